package app.ui.actions;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Masks the confirm field and swaps the icons to show the show icon.
 */
public final class ConfirmPasswordMaskListener implements View.OnClickListener {

    public final ImageView showIcon;
    public final ImageView hideIcon;
    public final EditText confirmField;
    public final EditText passwordField;

    public ConfirmPasswordMaskListener(ImageView showIcon, ImageView hideIcon, EditText confirmField, EditText passwordField) {
        this.showIcon = showIcon;
        this.hideIcon = hideIcon;
        this.confirmField = confirmField;
        this.passwordField = passwordField;
    }

    @Override
    public void onClick(View view) {
        // Any exception is swallowed, so a click never crashes; steps done before the throw stay
        // done.
        try {
            // Ends with the show icon visible and the hide icon gone, the reverse of what
            // ConfirmPasswordUnmaskListener sets.
            showIcon.setVisibility(View.VISIBLE);
            hideIcon.setVisibility(View.GONE);
            // Only the confirm field is masked; the password field keeps its current
            // transformation.
            confirmField.setTransformationMethod(new PasswordTransformationMethod());
            // The cursor is placed at the end of the confirm field's own text.
            confirmField.setSelection(confirmField.getText().length());
        } catch (Exception e) {
            // ignore
        }
    }
}
