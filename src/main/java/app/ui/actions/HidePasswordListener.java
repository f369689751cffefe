/*
 * Click handler for the password hide icon that brings back the show icon, hides this icon, and
 * returns its field to dotted password display.
 */
package app.ui.actions;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class HidePasswordListener implements View.OnClickListener {
    public final ImageView toggleOnIcon;
    public final ImageView toggleOffIcon;
    public final EditText passwordField;

    public HidePasswordListener(ImageView toggleOnIcon, ImageView toggleOffIcon, EditText passwordField) {
        this.toggleOnIcon = toggleOnIcon;
        this.toggleOffIcon = toggleOffIcon;
        this.passwordField = passwordField;
    }

    @Override
    public void onClick(View view) {
        toggleOnIcon.setVisibility(View.VISIBLE);
        toggleOffIcon.setVisibility(View.GONE);
        PasswordTransformationMethod passwordTransformationMethod = new PasswordTransformationMethod();
        passwordField.setTransformationMethod(passwordTransformationMethod);
        // Selecting at the text length puts the cursor after the last character; for empty text
        // that is position 0.
        passwordField.setSelection(passwordField.getText().length());
    }
}
