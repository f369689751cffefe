/*
 * Click handler that masks the password field again: it shows the show icon, hides the hide icon,
 * applies a password transformation and puts the cursor after the last character.
 */
package app.ui.actions;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class PasswordMaskListener implements View.OnClickListener {

    public final ImageView showIcon;
    public final ImageView hideIcon;
    public final EditText passwordField;

    public PasswordMaskListener(ImageView showIcon, ImageView hideIcon, EditText passwordField) {
        this.showIcon = showIcon;
        this.hideIcon = hideIcon;
        this.passwordField = passwordField;
    }

    @Override
    public void onClick(View view) {
        try {
            showIcon.setVisibility(View.VISIBLE);
            hideIcon.setVisibility(View.GONE);
            passwordField.setTransformationMethod(new PasswordTransformationMethod());
            // The selection goes to the end of the field's own text, so typing resumes after the
            // last character.
            passwordField.setSelection(passwordField.getText().length());
        } catch (Exception e) {
            // ignore
        }
    }
}
