// Stand-in for takwolf's AspectRatioLayout (not served): a FrameLayout that keeps a width:height
// ratio.
package com.takwolf.android.aspectratiolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * FrameLayout whose height follows its width by the ratio q:r (width:height); no ratio when either
 * is zero.
 */
public class AspectRatioLayout extends FrameLayout {
    public float q;
    public float r;

    public AspectRatioLayout(Context context) {
        this(context, null);
    }

    public AspectRatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (q > 0 && r > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // Fits the ratio inside the space given: full width unless that is too tall.
            int ratioHeight = Math.round(width * r / q);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && ratioHeight > height && height > 0) {
                width = Math.round(height * q / r);
                ratioHeight = height;
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(ratioHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
