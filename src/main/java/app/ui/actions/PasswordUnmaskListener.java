/*
 * Click handler that shows its password field as plain text and swaps the eye icons, hiding the
 * show icon and showing the hide icon.
 */
package app.ui.actions;

import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class PasswordUnmaskListener implements View.OnClickListener {
    public final ImageView toggleOnIcon;
    public final ImageView toggleOffIcon;
    public final EditText passwordField;

    public PasswordUnmaskListener(ImageView toggleOnIcon, ImageView toggleOffIcon, EditText passwordField) {
        this.toggleOnIcon = toggleOnIcon;
        this.toggleOffIcon = toggleOffIcon;
        this.passwordField = passwordField;
    }

    @Override
    public void onClick(View view) {
        // Any exception from these steps is caught and dropped, so the click ends quietly with
        // whatever steps had already run.
        try {
            toggleOnIcon.setVisibility(View.GONE);
            toggleOffIcon.setVisibility(View.VISIBLE);
            HideReturnsTransformationMethod hideReturnsTransformationMethod = new HideReturnsTransformationMethod();
            passwordField.setTransformationMethod(hideReturnsTransformationMethod);
            // Puts the cursor after the last character of the now readable text, or at 0 when the
            // field is empty.
            passwordField.setSelection(passwordField.getText().length());

        } catch (Exception e) {

        }
    }
}
