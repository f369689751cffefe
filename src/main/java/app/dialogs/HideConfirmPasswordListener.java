package app.dialogs;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Masks the confirm field again; the password field is not changed.
 */
public final class HideConfirmPasswordListener implements View.OnClickListener {

    public final ImageView showIcon;
    public final ImageView hideIcon;
    public final EditText confirmField;
    public final EditText passwordField;

    public HideConfirmPasswordListener(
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

    @Override
    public void onClick(View view) {
        // The show icon comes back and the hide icon goes, which reverses revealing the field.
        this.showIcon.setVisibility(0);
        this.hideIcon.setVisibility(8);
        // Changing the transformation resets the cursor, which is why setSelection follows.
        this.confirmField.setTransformationMethod(new PasswordTransformationMethod());
        // The cursor goes to the end of this field's own text.
        this.confirmField.setSelection(this.confirmField.getText().length());
    }
}
