package app.ui.actions;

import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Unmasks the confirm field and swaps the show icon for the hide icon.
 */
public final class ConfirmPasswordUnmaskListener implements View.OnClickListener {

    public final ImageView showIcon;
    public final ImageView hideIcon;
    public final EditText confirmField;
    public final EditText passwordField;

    public ConfirmPasswordUnmaskListener(ImageView showIcon, ImageView hideIcon, EditText confirmField, EditText passwordField) {
        this.showIcon = showIcon;
        this.hideIcon = hideIcon;
        this.confirmField = confirmField;
        this.passwordField = passwordField;
    }

    @Override
    public void onClick(View view) {
        // Any exception is swallowed; steps done before the throw stay done.
        try {
            // Ends with the show icon gone and the hide icon visible, the reverse of
            // ConfirmPasswordMaskListener.
            showIcon.setVisibility(View.GONE);
            hideIcon.setVisibility(View.VISIBLE);
            // Shows the typed characters instead of dots; only the confirm field changes.
            confirmField.setTransformationMethod(new HideReturnsTransformationMethod());
            // The cursor goes to the end of the confirm field's own text.
            confirmField.setSelection(confirmField.getText().length());
        } catch (Exception e) {
            // ignore
        }
    }
}
