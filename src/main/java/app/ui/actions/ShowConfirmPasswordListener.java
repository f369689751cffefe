/*
 * Click handler for the confirm-password show icon that shows its passwordField as plain text and
 * swaps the icons so the hide icon is visible. In the set-password dialog the confirm field is
 * passed in the passwordField slot, so that is the field it reveals.
 */
package app.ui.actions;

import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class ShowConfirmPasswordListener implements View.OnClickListener {
    public final ImageView toggleOnIcon;
    public final ImageView toggleOffIcon;
    public final EditText passwordField;
    public final EditText confirmField;

    public ShowConfirmPasswordListener(ImageView toggleOnIcon, ImageView toggleOffIcon, EditText passwordField, EditText confirmField) {
        this.toggleOnIcon = toggleOnIcon;
        this.toggleOffIcon = toggleOffIcon;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
    }

    @Override
    public void onClick(View view) {
        toggleOnIcon.setVisibility(View.GONE);
        toggleOffIcon.setVisibility(View.VISIBLE);
        HideReturnsTransformationMethod hideReturnsTransformationMethod = new HideReturnsTransformationMethod();
        passwordField.setTransformationMethod(hideReturnsTransformationMethod);
        // Puts the cursor after the last character of the now readable text, or at 0 when the
        // field is empty.
        passwordField.setSelection(passwordField.getText().length());

    }
}
