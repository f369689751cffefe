/*
 * Click handler for the confirm-password hide icon that masks its passwordField again and swaps
 * the icons back, showing the show icon and hiding the hide icon. In the set-password dialog the
 * confirm field is passed in the passwordField slot, so that is the field it masks.
 */
package app.ui.actions;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class HideConfirmPasswordListener implements View.OnClickListener {
    public final ImageView toggleOnIcon;
    public final ImageView toggleOffIcon;
    public final EditText passwordField;
    public final EditText confirmField;

    public HideConfirmPasswordListener(ImageView toggleOnIcon, ImageView toggleOffIcon, EditText passwordField, EditText confirmField) {
        this.toggleOnIcon = toggleOnIcon;
        this.toggleOffIcon = toggleOffIcon;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
    }

    @Override
    public void onClick(View view) {
        toggleOnIcon.setVisibility(View.VISIBLE);
        toggleOffIcon.setVisibility(View.GONE);
        PasswordTransformationMethod passwordTransformationMethod = new PasswordTransformationMethod();
        passwordField.setTransformationMethod(passwordTransformationMethod);
        // Puts the cursor after the last character once the display has changed; for an empty
        // field that is position 0.
        passwordField.setSelection(passwordField.getText().length());

    }
}
