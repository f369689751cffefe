/*
 * Masks the password field again when tapped, showing the show icon and hiding the hide icon.
 */
package app.dialogs;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class HidePasswordListener implements View.OnClickListener {

    public final ImageView showIcon;
    public final ImageView hideIcon;
    public final EditText passwordField;

    public HidePasswordListener(final ImageView showIcon, final ImageView hideIcon, final EditText passwordField) {
        this.showIcon = showIcon;
        this.hideIcon = hideIcon;
        this.passwordField = passwordField;
    }

    @Override
    public void onClick(View view) {
        // 0 is View.VISIBLE and 8 is View.GONE, the reverse of the swap in ShowPasswordListener.
        this.showIcon.setVisibility(0);
        this.hideIcon.setVisibility(8);
        this.passwordField.setTransformationMethod(new PasswordTransformationMethod());
        // Moves the cursor to the end of the field's text after the masking change.
        this.passwordField.setSelection(this.passwordField.getText().length());
    }
}
