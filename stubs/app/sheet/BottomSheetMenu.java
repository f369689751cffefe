// Stand-in for Material's BottomSheetDialog under the name the app's sheets use.
package app.sheet;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The bottom sheet the app's menus open: the real Material BottomSheetDialog under the name the
 * code imports (also imported as app.menu, sheet and bottomsheet BottomSheetMenu and as
 * sheets.SheetDialog, whose callers point here).
 */
public class BottomSheetMenu extends BottomSheetDialog {

    public BottomSheetMenu(Context context) {
        super(context);
    }
}
