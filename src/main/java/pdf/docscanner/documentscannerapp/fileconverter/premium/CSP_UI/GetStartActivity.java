package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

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
        setContentView(2131558430);
        LinearLayout layout = (LinearLayout) findViewById(2131361957);
        this.btnNext = (Button) findViewById(2131361971);
        Guideline guideline = (Guideline) findViewById(2131362155);
        this.ivBack = (ImageView) findViewById(2131362233);
        this.StepImage = (ImageView) findViewById(2131362286);
        this.Step0 = (ImageView) findViewById(2131362289);
        this.Step1 = (ImageView) findViewById(2131362290);
        this.Step2 = (ImageView) findViewById(2131362291);
        this.Step3 = (ImageView) findViewById(2131362292);
        this.Step4 = (ImageView) findViewById(2131362293);
        this.endText = (TextView) findViewById(2131362627);
        this.progressBar = (ProgressBar) findViewById(2131362629);
        this.touch = (LinearLayout) findViewById(2131362813);
        this.Subtitle = (TextView) findViewById(2131362885);
        this.Title = (TextView) findViewById(2131362905);
        this.endText = (TextView) findViewById(2131362627);
        getSharedPreferences(getApplicationContext().getPackageName(), 0);
        this.cropIntentBuilder = new CropIntentBuilder(this, 8);

        this.touch.setOnTouchListener(new TouchListener(this, this));

        this.ivBack.setOnClickListener(new GetStartClickListener(this));
        setStep(this.current);
    }

    // Every indicator is reset to the same image first so only the current step stays highlighted.
    // Values outside 0 to 4 return after the reset, leaving all indicators plain and the rest of
    // the page as it was.
    public final void setStep(int i) {
        this.Step0.setImageResource(2131231060);
        this.Step1.setImageResource(2131231060);
        this.Step2.setImageResource(2131231060);
        this.Step3.setImageResource(2131231060);
        this.Step4.setImageResource(2131231060);
        if (i == 0) {
            this.ivBack.setVisibility(8);
            this.StepImage.setImageResource(2131231143);
            this.Title.setText(getString(2131952126));
            this.Subtitle.setText(getString(2131952122));
            this.Step0.setImageResource(2131231114);
            this.btnNext.setText(getString(2131951616));
        } else if (i == 1) {
            this.ivBack.setVisibility(8);
            this.StepImage.setImageResource(2131231144);
            this.Title.setText(getString(2131952127));
            this.Subtitle.setText(getString(2131952123));
            this.Step1.setImageResource(2131231114);
            this.btnNext.setText(getString(2131951616));
        } else if (i != 2) {
            if (i == 3) {
                this.ivBack.setVisibility(8);
                this.StepImage.setImageResource(2131231146);
                this.Title.setText(getString(2131952109));
                this.Subtitle.setText(getString(2131952019, getString(2131951656)));
                this.Step3.setImageResource(2131231114);
                this.btnNext.setText(getString(2131951653));
            } else if (i == 4) {
                // Only step 4 shows the back arrow; the other steps hide it with GONE (8).
                this.ivBack.setVisibility(0);
                this.StepImage.setImageResource(2131231147);
                this.Title.setText(getString(2131952129));
                this.Subtitle.setText(getString(2131952125));
                this.Step4.setImageResource(2131231114);
                this.btnNext.setText(getString(2131952106));
            } else {
                return;
            }
        } else {
            this.ivBack.setVisibility(8);
            this.StepImage.setImageResource(2131231145);
            this.Title.setText(getString(2131952128));
            this.Subtitle.setText(getString(2131952124));
            this.Step2.setImageResource(2131231114);
            this.btnNext.setText(getString(2131951616));
        }
        // INVISIBLE (4) keeps the space of endText in the layout while hiding it.
        this.endText.setVisibility(4);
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
                                String string = getString(2131952020);
                                DialogParams alertParams = (DialogParams) alertDialogBuilder.params;
                                alertParams.title = string;
                                alertParams.message = getString(2131952030);
                                alertParams.cancelable = false;
                                String string2 = getString(2131951990);
                                GetStartDialogListener getStartDialogListener = new GetStartDialogListener(this, 0);
                                alertParams.positiveText = string2;
                                alertParams.positiveListener = getStartDialogListener;
                                String string3 = getString(2131951682);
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
        this.progressBar.setVisibility(0);
        SharedPreferences.Editor edit = getSharedPreferences(getApplicationContext().getPackageName(), 0).edit();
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
