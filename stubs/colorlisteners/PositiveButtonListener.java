// Stand-in for the QuadFlask colour picker's positive-button listener (not served): hands the
// wheel's colour to the callback.
package colorlisteners;

import android.content.DialogInterface;

import colordialog.ColorDialogBuilder;

/**
 * Positive button of the colour dialog.
 */
public class PositiveButtonListener implements DialogInterface.OnClickListener {
    public final ColorDialogBuilder builder;
    public final int kind;
    public final ColorPickedCallback callback;

    public PositiveButtonListener(ColorDialogBuilder builder, int kind, ColorPickedCallback callback) {
        this.builder = builder;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onColorPicked(builder.pickerView.getSelectedColor());
        dialog.dismiss();
    }
}
