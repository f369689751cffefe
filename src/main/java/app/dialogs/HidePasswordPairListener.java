package app.dialogs;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Masks the first field again; the confirm field is not changed.
 */
public final class HidePasswordPairListener implements View.OnClickListener {

    public final ImageView showIcon;
    public final ImageView hideIcon;
    public final EditText passwordField;
    public final EditText confirmField;

    public HidePasswordPairListener(
            final ImageView showIcon,
            final ImageView hideIcon,
            final EditText passwordField,
            final EditText confirmField
    ) {
        this.showIcon = showIcon;
        this.hideIcon = hideIcon;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
    }

    @Override
    public void onClick(View view) {
        this.showIcon.setVisibility(0);
        this.hideIcon.setVisibility(8);
        this.passwordField.setTransformationMethod(new PasswordTransformationMethod());
        // The cursor goes to the end of this field's own text.
        this.passwordField.setSelection(this.passwordField.getText().length());
    }
}
