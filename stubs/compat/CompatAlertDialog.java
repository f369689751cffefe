// Stand-in for androidx.appcompat.app.AlertDialog under the name the code imports.
package compat;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

/**
 * The real AppCompat AlertDialog with the {@link DialogController} the splash writes its message
 * through.
 */
public class CompatAlertDialog extends AlertDialog {

    public final DialogController controller = new DialogController(this);

    public CompatAlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (controller.message != null) {
            setMessage(controller.message);
        }
        super.onCreate(savedInstanceState);
        controller.messageView = findViewById(android.R.id.message);
    }
}
