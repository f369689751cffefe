package ads;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * keyAction 0 consumes the back key only on release. Any other value consumes every back key
 * event, so the dialog cannot be closed with back.
 */
public final class KeyDismissListener implements DialogInterface.OnKeyListener {

    public final int keyAction;

    public KeyDismissListener(int keyAction) {
        this.keyAction = keyAction;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int i, KeyEvent event) {
        switch (this.keyAction) {
            case 0:
                // 4 is KEYCODE_BACK and 1 is ACTION_UP.
                if (i != 4 || event.getAction() != 1) {
                    return false;
                }
                return true;
            default:
                if (i == 4) {
                    return true;
                }
                return false;
        }
    }
}
