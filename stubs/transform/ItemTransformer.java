// Stand-in for DiscreteScrollView's ScaleTransformer (not served): items shrink as they move away
// from the centre.
package transform;

import android.view.View;

import pivot.Pivot;

/**
 * Scales an item from minScale at one item's distance from centre to minScale + maxScaleDiff at
 * the centre, around its pivots.
 */
public class ItemTransformer {
    public Pivot pivotX;
    public Pivot pivotY;
    public float minScale = 0.8f;
    public float maxScaleDiff = 0.2f;

    /** position: the item's distance from the centre in item widths, -1 to 1 (clamped). */
    public void transformItem(View item, float position) {
        if (pivotX != null) {
            pivotX.setOn(item);
        }
        if (pivotY != null) {
            pivotY.setOn(item);
        }
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + maxScaleDiff * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
