package app.ui.actions;

import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Unmasks the password field and hides the hide icon.
 */
public final class HidePasswordCursorListener implements View.OnClickListener {

    public final ImageView hideIcon;
    public final ImageView showIcon;
    public final EditText passwordField;
    public final EditText sourceField;

    public HidePasswordCursorListener(ImageView hideIcon, ImageView showIcon, EditText passwordField, EditText sourceField) {
        this.hideIcon = hideIcon;
        this.showIcon = showIcon;
        this.passwordField = passwordField;
        this.sourceField = sourceField;
    }

    @Override
    public void onClick(View view) {
        EditText edit_password = this.passwordField;
        try {
            hideIcon.setVisibility(View.GONE);
            showIcon.setVisibility(View.VISIBLE);
            edit_password.setTransformationMethod(new HideReturnsTransformationMethod());
            // The cursor goes to the end of the password field's own text.
            edit_password.setSelection(edit_password.getText().length());
        } catch (Exception e) {
            // ignore
        }
    }
}
