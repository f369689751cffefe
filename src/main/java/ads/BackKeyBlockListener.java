/*
 * Dialog key listener that consumes the Back key, in one of two ways chosen by keyAction.
 */
package ads;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyBlockListener implements DialogInterface.OnKeyListener {

    public final int keyAction;

    public BackKeyBlockListener(int keyAction) {
        this.keyAction = keyAction;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (this.keyAction) {
            // Mode 0 consumes only the Back key-up event; Back key-down and every other key pass
            // through.
            case 0:
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                return true;
            // Any other mode consumes every Back event, down and up alike.
            default:
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
        }
    }
}
