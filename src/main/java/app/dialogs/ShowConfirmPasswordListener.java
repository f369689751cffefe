/*
 * Reveals the text of a confirm-password field when its show icon is tapped, swapping the show and
 * hide icons; HideConfirmPasswordListener does the reverse.
 */
package app.dialogs;

import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class ShowConfirmPasswordListener implements View.OnClickListener {

    public final ImageView showIcon;
    public final ImageView hideIcon;
    public final EditText confirmField;
    public final EditText passwordField;

    public ShowConfirmPasswordListener(
            final ImageView showIcon,
            final ImageView hideIcon,
            final EditText confirmField,
            final EditText passwordField
    ) {
        this.showIcon = showIcon;
        this.hideIcon = hideIcon;
        this.confirmField = confirmField;
        this.passwordField = passwordField;
    }

    /**
     * Reveals only the confirm field; the password field keeps its masking.
     */
    @Override
    public void onClick(View view) {
        // 8 is View.GONE and 0 is View.VISIBLE, so the show icon disappears and the hide icon
        // takes its place.
        this.showIcon.setVisibility(8);
        this.hideIcon.setVisibility(0);
        // HideReturnsTransformationMethod displays the characters as typed and replaces the
        // masking set by PasswordTransformationMethod.
        this.confirmField.setTransformationMethod(new HideReturnsTransformationMethod());
        // The cursor goes to the end of this field's own text.
        this.confirmField.setSelection(this.confirmField.getText().length());
    }
}
