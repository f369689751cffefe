package app.ui.actions;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Masks the password field and swaps the icons to show the show icon.
 */
public final class ShowPasswordCursorListener implements View.OnClickListener {

    public final ImageView showIcon;
    public final ImageView hideIcon;
    public final EditText passwordField;
    public final EditText sourceField;

    public ShowPasswordCursorListener(ImageView showIcon, ImageView hideIcon, EditText passwordField, EditText sourceField) {
        this.showIcon = showIcon;
        this.hideIcon = hideIcon;
        this.passwordField = passwordField;
        this.sourceField = sourceField;
    }

    @Override
    public void onClick(View view) {
        EditText edit_password = this.passwordField;
        try {
            showIcon.setVisibility(View.VISIBLE);
            hideIcon.setVisibility(View.GONE);
            edit_password.setTransformationMethod(new PasswordTransformationMethod());
            // The cursor is placed at the end of the password field's own text.
            edit_password.setSelection(edit_password.getText().length());
        } catch (Exception e) {
            // ignore
        }
    }
}
