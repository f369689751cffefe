/*
 * Click handler that masks the password field: it shows showIcon, hides hideIcon and puts a
 * password transformation on the text.
 */
package app.ui.actions;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class PasswordVisibilityListener implements View.OnClickListener {
    public final ImageView showIcon;
    public final ImageView hideIcon;
    public final EditText passwordField;

    public PasswordVisibilityListener(ImageView showIcon, ImageView hideIcon, EditText passwordField) {
        this.showIcon = showIcon;
        this.hideIcon = hideIcon;
        this.passwordField = passwordField;
    }

    @Override
    public final void onClick(View view) {
        this.showIcon.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the hidden icon takes no layout space.
        this.hideIcon.setVisibility(View.GONE);
        PasswordTransformationMethod passwordMethod = new PasswordTransformationMethod();
        EditText passwordField = this.passwordField;
        passwordField.setTransformationMethod(passwordMethod);
        // The cursor goes after the last character so typing continues at the end; an empty field
        // puts it at 0.
        passwordField.setSelection(passwordField.getText().length());
    }
}
