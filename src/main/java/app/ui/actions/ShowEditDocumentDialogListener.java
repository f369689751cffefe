package app.ui.actions;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedEditDocumentActivity;

/**
 * Replaces the current dialog with one that asks for a password and its confirmation before the
 * document is locked.
 */
public final class ShowEditDocumentDialogListener implements View.OnClickListener {
    public final SavedEditDocumentActivity activity;
    public final Dialog dialog;

    public ShowEditDocumentDialogListener(SavedEditDocumentActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SavedEditDocumentActivity activity = this.activity;


        Dialog editlockDialog = new Dialog(activity, R.style.PauseDialogAnimationfor_layout);
        editlockDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editlockDialog.setContentView(R.layout.set_password_lay);
        // Full width, content height; the transparent background lets the layout draw its own
        // shape.
        editlockDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        editlockDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog closes only through its lock or cancel buttons.
        editlockDialog.setCancelable(false);
        editlockDialog.setCanceledOnTouchOutside(false);


        EditText passwordField = editlockDialog.findViewById(R.id.et_password);

        ImageView toggleOnIcon = editlockDialog.findViewById(R.id.iv_Show_pass);
        ImageView toggleOffIcon = editlockDialog.findViewById(R.id.iv_Hide_pass);
        EditText confirmField = editlockDialog.findViewById(R.id.confirm_password);
        ImageView toggleConfirmOnIcon = editlockDialog.findViewById(R.id.confirm_Show_pass);
        ImageView toggleConfirmOffIcon = editlockDialog.findViewById(R.id.confirm_Hide_pass);
        // Both fields start masked.
        passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The typeface is set after the input type because switching to a password type can reset
        // the typeface.
        Typeface interMediumTypeface = Typeface.createFromAsset(
                activity.getAssets(),
                "inter_medium.ttf"
        );
        passwordField.setTypeface(interMediumTypeface);
        confirmField.setTypeface(interMediumTypeface);


        toggleOnIcon.setOnClickListener(new ShowPasswordListener(toggleOnIcon, toggleOffIcon, passwordField));


        toggleOffIcon.setOnClickListener(new HidePasswordListener(toggleOnIcon, toggleOffIcon, passwordField));


        // These listeners take the confirm field as their third argument, so they toggle the
        // confirm field.
        toggleConfirmOnIcon.setOnClickListener(new ShowConfirmPasswordListener(toggleConfirmOnIcon, toggleConfirmOffIcon, confirmField, passwordField));


        toggleConfirmOffIcon.setOnClickListener(new HideConfirmPasswordListener(toggleConfirmOnIcon, toggleConfirmOffIcon, confirmField, passwordField));


        editlockDialog.findViewById(R.id.lock_btn).setOnClickListener(
                new PasswordValidateListener(activity, passwordField, confirmField, editlockDialog));
        editlockDialog.findViewById(R.id.cencel_btn).setOnClickListener(
                new CloseDialogListener(editlockDialog));

        editlockDialog.show();
        // The calling dialog is dismissed only after the new one is showing.
        dialog.dismiss();


    }
}
