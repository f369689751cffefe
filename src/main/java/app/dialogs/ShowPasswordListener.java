/*
 * Unmasks the password field when tapped and swaps the icons, the reverse of HidePasswordListener.
 */
package app.dialogs;

import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class ShowPasswordListener implements View.OnClickListener {

    public final ImageView showIcon;
    public final ImageView hideIcon;
    public final EditText passwordField;

    public ShowPasswordListener(final ImageView showIcon, final ImageView hideIcon, final EditText passwordField) {
        this.showIcon = showIcon;
        this.hideIcon = hideIcon;
        this.passwordField = passwordField;
    }

    @Override
    public void onClick(View view) {
        // The show icon goes and the hide icon appears, so only the option to mask again is
        // offered.
        this.showIcon.setVisibility(8);
        this.hideIcon.setVisibility(0);
        this.passwordField.setTransformationMethod(new HideReturnsTransformationMethod());
        // Moves the cursor to the end of the text after the display change.
        this.passwordField.setSelection(this.passwordField.getText().length());
    }
}
