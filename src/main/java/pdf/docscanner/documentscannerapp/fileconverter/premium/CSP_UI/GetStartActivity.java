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
    public CropIntentBuilder cropIntentBuilder;
    public ImageView Step0;
    public ImageView Step1;
    public ImageView Step2;
    public ImageView Step3;
    public ImageView Step4;
    public ImageView StepImage;
    public TextView Subtitle;
    public TextView Title;
    public Button btnNext;
    public TextView endText;
    public ImageView ivBack;
    public ProgressBar progressBar;
    public LinearLayout touch;
    public int current = 0;
    public boolean nextExecuted = false;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_get_start);
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout_get_start_activity);
        this.btnNext = (Button) findViewById(R.id.btn_next);
        Guideline guideline = (Guideline) findViewById(R.id.guideline);
        this.ivBack = (ImageView) findViewById(R.id.close_image);
        this.StepImage = (ImageView) findViewById(R.id.step_image);
        this.Step0 = (ImageView) findViewById(R.id.step0);
        this.Step1 = (ImageView) findViewById(R.id.step1);
        this.Step2 = (ImageView) findViewById(R.id.step2);
        this.Step3 = (ImageView) findViewById(R.id.step3);
        this.Step4 = (ImageView) findViewById(R.id.step4);
        this.endText = (TextView) findViewById(R.id.end_text);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        this.touch = (LinearLayout) findViewById(R.id.touch);
        this.Subtitle = (TextView) findViewById(R.id.subtitle);
        this.Title = (TextView) findViewById(R.id.header_text);
        this.endText = (TextView) findViewById(R.id.end_text);
        getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE);
        this.cropIntentBuilder = new CropIntentBuilder(this, 8);

        this.touch.setOnTouchListener(new TouchListener(this, this));

        this.ivBack.setOnClickListener(new GetStartClickListener(this));
        setStep(this.current);
    }

    // Every indicator is reset to the same image first so only the current step stays highlighted.
    // Values outside 0 to 4 return after the reset, leaving all indicators plain and the rest of
    // the page as it was.
    public final void setStep(int i) {
        this.Step0.setImageResource(R.drawable.dot_inactive);
        this.Step1.setImageResource(R.drawable.dot_inactive);
        this.Step2.setImageResource(R.drawable.dot_inactive);
        this.Step3.setImageResource(R.drawable.dot_inactive);
        this.Step4.setImageResource(R.drawable.dot_inactive);
        if (i == 0) {
            this.ivBack.setVisibility(View.GONE);
            this.StepImage.setImageResource(R.drawable.onboarding_scan);
            this.Title.setText(getString(R.string.onboarding_title_scan));
            this.Subtitle.setText(getString(R.string.onboarding_subtitle_scan));
            this.Step0.setImageResource(R.drawable.dot_active);
            this.btnNext.setText(getString(R.string.onboarding_next));
        } else if (i == 1) {
            this.ivBack.setVisibility(View.GONE);
            this.StepImage.setImageResource(R.drawable.onboarding_edit);
            this.Title.setText(getString(R.string.onboarding_title_edit));
            this.Subtitle.setText(getString(R.string.onboarding_subtitle_edit));
            this.Step1.setImageResource(R.drawable.dot_active);
            this.btnNext.setText(getString(R.string.onboarding_next));
        } else if (i != 2) {
            if (i == 3) {
                this.ivBack.setVisibility(View.GONE);
                this.StepImage.setImageResource(R.drawable.onboarding_ready);
                this.Title.setText(getString(R.string.onboarding_title_ready));
                this.Subtitle.setText(getString(R.string.onboarding_subtitle_ready, getString(R.string.pdf_author)));
                this.Step3.setImageResource(R.drawable.dot_active);
                this.btnNext.setText(getString(R.string.onboarding_allow));
            } else if (i == 4) {
                // Only step 4 shows the back arrow; the other steps hide it.
                this.ivBack.setVisibility(View.VISIBLE);
                this.StepImage.setImageResource(R.drawable.onboarding_storage);
                this.Title.setText(getString(R.string.onboarding_title_storage));
                this.Subtitle.setText(getString(R.string.onboarding_subtitle_storage));
                this.Step4.setImageResource(R.drawable.dot_active);
                this.btnNext.setText(getString(R.string.onboarding_get_started));
            } else {
                return;
            }
        } else {
            this.ivBack.setVisibility(View.GONE);
            this.StepImage.setImageResource(R.drawable.onboarding_share);
            this.Title.setText(getString(R.string.onboarding_title_share));
            this.Subtitle.setText(getString(R.string.onboarding_subtitle_share));
            this.Step2.setImageResource(R.drawable.dot_active);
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

    // At step 3 the counter only moves once AppSettings.isReady passes; otherwise this asks for
    // the crop permissions and leaves current at 3, so the user stays on that page until a grant
    // arrives.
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
                        // One rationale dialog replaces the system request: the loop shows it for
                        // the first permission that needs an explanation and then leaves the whole
                        // permission block, so requestPermissions is not called in that pass.
                        for (String str : this.cropIntentBuilder.getPermissions()) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, str)) {
                                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
                                String string = getString(R.string.permission_needed_title);
                                DialogParams alertParams = (DialogParams) alertDialogBuilder.params;
                                alertParams.title = string;
                                alertParams.message = getString(R.string.permission_needed_message);
                                alertParams.cancelable = false;
                                String string2 = getString(R.string.continue_action);
                                GetStartDialogListener getStartDialogListener = new GetStartDialogListener(this, 0);
                                alertParams.positiveText = string2;
                                alertParams.positiveListener = getStartDialogListener;
                                String string3 = getString(R.string.exit_action);
                                GetStartDialogListener getStartDialogListener2 = new GetStartDialogListener(this, 1);
                                alertParams.negativeText = string3;
                                alertParams.negativeListener = getStartDialogListener2;
                                alertDialogBuilder.create().show();
                                break permissionCheck;
                            }
                        }
                        // Request code 111 must match the check in onRequestPermissionsResult,
                        // which is what resumes the flow after the user answers.
                        ActivityCompat.requestPermissions(this, this.cropIntentBuilder.getPermissions(), 111);
                    }
                } else {
                    this.current++;
                }
            } else {
                this.current++;
            }
        }
        // Re-checks readiness after the increment, so reaching step 3 with readiness already met
        // skips straight to 4 and finishes without showing the permission page.
        if (this.current == 3) {
            AppSettings.getInstance();
            if (AppSettings.isReady(this)) {
                this.current++;
            }
        }
        int i = this.current;
        // Step 4 is never shown through this path: reaching it hands off to performNext(false) at
        // once.
        if (i != 4) {
            setStep(i);
            int i2 = this.current;
            if (i2 != 3) {
                if (i2 >= 5) {
                    performNext(true);
                    return;
                }
                return;
            }
            return;
        }
        performNext(false);
    }

    // z is passed to MainActivity as "showInApp". The "is_started" flag is written with apply,
    // which returns before the write reaches disk, and finish removes this screen so back from
    // MainActivity does not return here.
    public final void performNext(boolean z) {
        this.progressBar.setVisibility(View.VISIBLE);
        SharedPreferences.Editor edit = getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE).edit();
        edit.putBoolean("is_started", true);
        edit.apply();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("showInApp", z);
        startActivity(intent);
        finish();
    }

    // The rationale dialog's Continue: asks for the permissions, as next() does without a dialog.
    // The answer to this new request may advance once more, so a grant here moves on.
    public final void proceed() {
        this.nextExecuted = false;
        ActivityCompat.requestPermissions(this, this.cropIntentBuilder.getPermissions(), 111);
    }

    public void GetStarted(View view) {
        next();
    }

    @Override
    public final void onBackPressed() {
        // Closes every activity of the task below this one too, so back exits the app instead of
        // stepping through the pages.
        finishAffinity();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Any answer to request 111, granted or denied, goes through nextOnce; a denial leaves
        // readiness unmet and next() asks again.
        if (i == 111) {
            nextOnce();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Covers the case where readiness is met outside this screen, for example in system
        // settings, while the user is on step 3.
        if (this.current == 3) {
            AppSettings.getInstance();
            if (AppSettings.isReady(this)) {
                nextOnce();
            }
        }
    }
}
