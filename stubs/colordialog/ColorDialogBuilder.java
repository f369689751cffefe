// Stand-in for the QuadFlask colour picker's ColorPickerDialogBuilder (not served): an alert
// dialog (dialogs.AlertDialogBuilder) showing the colour wheel.
package colordialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import colorview.ColorWheelView;
import dialogs.AlertDialogBuilder;

/**
 * Colour dialog: title and buttons go in dialogBuilder.params, the wheel starts on initialColors[0].
 */
public class ColorDialogBuilder {
    public final AlertDialogBuilder dialogBuilder;
    public final Integer[] initialColors = {null, null, null, null, null};
    public final ColorWheelView pickerView;

    private ColorDialogBuilder(Context context) {
        dialogBuilder = new AlertDialogBuilder(context);
        pickerView = new ColorWheelView(context);
    }

    public static ColorDialogBuilder with(Context context) {
        return new ColorDialogBuilder(context);
    }

    public Dialog build() {
        Integer initial = initialColors[0];
        pickerView.setInitialColor(initial != null ? initial : Color.WHITE);
        FrameLayout frame = new FrameLayout(pickerView.getContext());
        int margin = (int) (16 * pickerView.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        frame.addView(pickerView, params);
        dialogBuilder.params.view = frame;
        return dialogBuilder.create();
    }
}
