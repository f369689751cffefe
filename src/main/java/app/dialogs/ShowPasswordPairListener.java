package app.dialogs;

import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class ShowPasswordPairListener implements View.OnClickListener {

    public final ImageView showIcon;
    public final ImageView hideIcon;
    public final EditText passwordField;
    public final EditText confirmField;

    public ShowPasswordPairListener(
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

    /**
     * Reveals only the first field; the confirm field keeps its masking.
     */
    @Override
    public void onClick(View view) {
        this.showIcon.setVisibility(8);
        this.hideIcon.setVisibility(0);
        this.passwordField.setTransformationMethod(new HideReturnsTransformationMethod());
        // The cursor goes to the end of this field's own text.
        this.passwordField.setSelection(this.passwordField.getText().length());
    }
}
