/*
 * Click listener that closes the dialog it was built with. Nothing else happens on click, and the
 * view passed in is ignored.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

public final class DismissListener implements View.OnClickListener{
    public final Dialog dialog;

    public DismissListener(Dialog dialog){
        this.dialog=dialog;
    }


    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }

}
