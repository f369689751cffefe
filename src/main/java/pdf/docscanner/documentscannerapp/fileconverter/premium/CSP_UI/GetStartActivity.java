/*
 * Runs a walkthrough of five onboarding screens, then hands off to MainActivity. The field current
 * holds the step: next() advances it, and setStep redraws the dots, picture, texts and button
 * label for it. Step 3 is a permission gate. It asks for the permissions from permissionHelper, or
 * first shows a rationale dialog when Android wants one, and it is skipped once
 * AppSettings.isReady reports true. Permission results and onResume re-enter next() through
 * nextOnce, which advances only once until proceed() clears nextExecuted. performNext records
 * "is_started" in the app's private shared preferences and replaces this screen with MainActivity.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import dialogs.AlertDialogBuilder;

import compat.DialogParams;

import androidx.core.app.ActivityCompat;

import gestures.TouchListener;

import app.ui.actions.GetStartClickListener;
import app.ui.actions.GetStartDialogListener;

import app.scan.AppSettings;

import app.appset.CropIntentBuilder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

@SuppressLint({"WrongConstant"})
public class GetStartActivity extends ActivityBase {
    // Supplies the permission list that step 3 checks for a rationale and passes to both
    // requestPermissions calls.
    public CropIntentBuilder permissionHelper;
    public ImageView stepDot0;
    public ImageView stepDot1;
    public ImageView stepDot2;
    public ImageView stepDot3;
    public ImageView stepDot4;
    public ImageView stepImage;
    public TextView subtitleText;
    public TextView titleText;
    public Button btnNext;
    public TextView endText;
    public ImageView backButton;
    public ProgressBar progressBar;
    public LinearLayout touchArea;
    // Index of the onboarding step, starting at 0. setStep draws steps 0 to 4, and next() opens
    // MainActivity once this reaches 4 or more.
    public int current = 0;
    // Set by nextOnce and cleared only by proceed, so permission results and onResume can advance
    // at most once between clears.
    public boolean nextExecuted = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_start);
        LinearLayout layout = findViewById(R.id.layout_get_start_activity);
        this.btnNext = findViewById(R.id.btn_next);
        Guideline guideline = findViewById(R.id.guideline);
        this.backButton = findViewById(R.id.close_image);
        this.stepImage = findViewById(R.id.step_image);
        this.stepDot0 = findViewById(R.id.step0);
        this.stepDot1 = findViewById(R.id.step1);
        this.stepDot2 = findViewById(R.id.step2);
        this.stepDot3 = findViewById(R.id.step3);
        this.stepDot4 = findViewById(R.id.step4);
        this.endText = findViewById(R.id.end_text);
        this.progressBar = findViewById(R.id.progress_bar);
        this.touchArea = findViewById(R.id.touch);
        this.subtitleText = findViewById(R.id.subtitle);
        this.titleText = findViewById(R.id.header_text);
        this.endText = findViewById(R.id.end_text);
        getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE);
        this.permissionHelper = new CropIntentBuilder(this, 8);

        this.touchArea.setOnTouchListener(new TouchListener(this, this));

        this.backButton.setOnClickListener(new GetStartClickListener(this));
        // Draws the first screen, since current starts at 0.
        setStep(this.current);
    }

    // Resets all five dots to inactive first, so only the dot of the given step is lit afterward.
    // A step outside 0 to 4 returns early. It leaves every dot inactive and the other views as
    // they were, and it skips the endText change at the end.
    public final void setStep(int step) {
        this.stepDot0.setImageResource(R.drawable.dot_inactive);
        this.stepDot1.setImageResource(R.drawable.dot_inactive);
        this.stepDot2.setImageResource(R.drawable.dot_inactive);
        this.stepDot3.setImageResource(R.drawable.dot_inactive);
        this.stepDot4.setImageResource(R.drawable.dot_inactive);
        if (step == 0) {
            this.backButton.setVisibility(View.GONE);
            this.stepImage.setImageResource(R.drawable.onboarding_scan);
            this.titleText.setText(getString(R.string.onboarding_title_scan));
            this.subtitleText.setText(getString(R.string.onboarding_subtitle_scan));
            this.stepDot0.setImageResource(R.drawable.dot_active);
            this.btnNext.setText(getString(R.string.onboarding_next));
        } else if (step == 1) {
            this.backButton.setVisibility(View.GONE);
            this.stepImage.setImageResource(R.drawable.onboarding_edit);
            this.titleText.setText(getString(R.string.onboarding_title_edit));
            this.subtitleText.setText(getString(R.string.onboarding_subtitle_edit));
            this.stepDot1.setImageResource(R.drawable.dot_active);
            this.btnNext.setText(getString(R.string.onboarding_next));
        } else if (step != 2) {
            if (step == 3) {
                this.backButton.setVisibility(View.GONE);
                this.stepImage.setImageResource(R.drawable.onboarding_ready);
                this.titleText.setText(getString(R.string.onboarding_title_ready));
                // The step 3 subtitle is a format string, filled with the pdf_author string
                // resource.
                this.subtitleText.setText(getString(R.string.onboarding_subtitle_ready, getString(R.string.pdf_author)));
                this.stepDot3.setImageResource(R.drawable.dot_active);
                // Step 3 labels the button with the allow text, because pressing it there reaches
                // the permission request in next().
                this.btnNext.setText(getString(R.string.onboarding_allow));
            } else if (step == 4) {
                // Only step 4 shows the back arrow; the other steps hide it.
                this.backButton.setVisibility(View.VISIBLE);
                this.stepImage.setImageResource(R.drawable.onboarding_storage);
                this.titleText.setText(getString(R.string.onboarding_title_storage));
                this.subtitleText.setText(getString(R.string.onboarding_subtitle_storage));
                this.stepDot4.setImageResource(R.drawable.dot_active);
                this.btnNext.setText(getString(R.string.onboarding_get_started));
            } else {
                return;
            }
        } else {
            this.backButton.setVisibility(View.GONE);
            this.stepImage.setImageResource(R.drawable.onboarding_share);
            this.titleText.setText(getString(R.string.onboarding_title_share));
            this.subtitleText.setText(getString(R.string.onboarding_subtitle_share));
            this.stepDot2.setImageResource(R.drawable.dot_active);
            this.btnNext.setText(getString(R.string.onboarding_next));
        }
        // INVISIBLE keeps the space of endText in the layout while hiding it.
        this.endText.setVisibility(View.INVISIBLE);
    }

    // Advances through next() only the first time it is called, and once more after each new
    // request that proceed() makes.
    public final void nextOnce() {
        if (!this.nextExecuted) {
            this.nextExecuted = true;
            next();
        }
    }

    // The labeled block decides whether current moves. Outside step 3 it always increments. At
    // step 3 it increments only when AppSettings.isReady is true. Otherwise current stays at 3,
    // and either a rationale dialog opens or all permissions are requested with code 111.
    public final void next() {
        permissionCheck:
        {
            if (this.current == 3) {
                AppSettings.getInstance();
                if (!AppSettings.isReady(this)) {
                    AppSettings.getInstance();
                    if (AppSettings.isReady(this)) {
                        nextOnce();
                    } else {
                        // The first permission for which Android wants a rationale opens the
                        // dialog and leaves the block. That call makes no request, and at most one
                        // dialog opens per call.
                        for (String permission : this.permissionHelper.getPermissions()) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
                                String title = getString(R.string.permission_needed_title);
                                DialogParams alertParams = (DialogParams) alertDialogBuilder.params;
                                alertParams.title = title;
                                alertParams.message = getString(R.string.permission_needed_message);
                                alertParams.cancelable = false;
                                String continueText = getString(R.string.continue_action);
                                // The continue and exit buttons get the same listener class, told
                                // apart by 0 and 1.
                                GetStartDialogListener continueListener = new GetStartDialogListener(this, 0);
                                alertParams.positiveText = continueText;
                                alertParams.positiveListener = continueListener;
                                String exitText = getString(R.string.exit_action);
                                GetStartDialogListener exitListener = new GetStartDialogListener(this, 1);
                                alertParams.negativeText = exitText;
                                alertParams.negativeListener = exitListener;
                                alertDialogBuilder.create().show();
                                break permissionCheck;
                            }
                        }
                        // Reached only when no permission needs a rationale. The answer arrives in
                        // onRequestPermissionsResult under the same code 111.
                        ActivityCompat.requestPermissions(this, this.permissionHelper.getPermissions(), 111);
                    }
                } else {
                    this.current++;
                }
            } else {
                this.current++;
            }
        }
        // Example: from step 2 a press makes current 3. If AppSettings.isReady is already true, it
        // becomes 4 here and the permission screen is never drawn.
        if (this.current == 3) {
            AppSettings.getInstance();
            if (AppSettings.isReady(this)) {
                this.current++;
            }
        }
        int step = this.current;
        // Trace: a current of 1, 2 or 3 redraws that step and returns. While current stays at 3
        // after a request, setStep(3) redraws the same screen. At 4, performNext(false) opens
        // MainActivity without drawing step 4. At 5 or more, setStep returns early and
        // performNext(true) runs.
        if (step != 4) {
            setStep(step);
            int nextStep = this.current;
            if (nextStep != 3) {
                if (nextStep >= 5) {
                    performNext(true);
                    return;
                }
                return;
            }
            return;
        }
        performNext(false);
    }

    // showInApp is passed to MainActivity as "showInApp". The "is_started" flag is written with apply,
    // which returns before the write reaches disk, and finish removes this screen so back from
    // MainActivity does not return here.
    public final void performNext(boolean showInApp) {
        // The progress bar becomes visible just before MainActivity is started and this activity
        // finishes.
        this.progressBar.setVisibility(View.VISIBLE);
        SharedPreferences.Editor editor = getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE).edit();
        editor.putBoolean("is_started", true);
        editor.apply();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("showInApp", showInApp);
        startActivity(intent);
        finish();
    }

    // The rationale dialog's Continue: asks for the permissions, as next() does without a dialog.
    // The answer to this new request may advance once more, so a grant here moves on.
    public final void proceed() {
        this.nextExecuted = false;
        ActivityCompat.requestPermissions(this, this.permissionHelper.getPermissions(), 111);
    }

    // Calls next() directly, so each call here advances or re-asks without passing the
    // nextExecuted guard.
    public void GetStarted(View view) {
        next();
    }

    @Override
    public final void onBackPressed() {
        // finishAffinity closes this activity and those below it in the same task, so back leaves
        // the app instead of returning to an earlier step.
        finishAffinity();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 111, the code both requests in this class use, leads on. The grant results are
        // not read here, because next() re-checks AppSettings.isReady at step 3 and asks again or
        // shows the rationale if still not ready.
        if (requestCode == 111) {
            nextOnce();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Readiness gained while the activity was paused moves step 3 on when it resumes. The move
        // goes through nextOnce, so it cannot add to an advance already made for the same request.
        if (this.current == 3) {
            AppSettings.getInstance();
            if (AppSettings.isReady(this)) {
                nextOnce();
            }
        }
    }
}
