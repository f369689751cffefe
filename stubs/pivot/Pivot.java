// Stand-in for DiscreteScrollView's Pivot (not served): where on an item its scale is centred.
package pivot;

import android.view.View;

/**
 * Pivot of one axis (0 = X, 1 = Y); point -1 means the item's centre, else a pixel offset.
 */
public class Pivot {
    public final int axis;
    public final int point;
    public final int kind;

    public Pivot(int axis, int point, int kind) {
        this.axis = axis;
        this.point = point;
        this.kind = kind;
    }

    public void setOn(View view) {
        if (axis == 0) {
            view.setPivotX(point == -1 ? view.getWidth() * 0.5f : point);
        } else {
            view.setPivotY(point == -1 ? view.getHeight() * 0.5f : point);
        }
    }
}
