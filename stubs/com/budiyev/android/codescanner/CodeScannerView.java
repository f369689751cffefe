// Stand-in for budiyev's CodeScannerView (not served): the frame the code scanner's camera
// preview goes in; the app only looks it up.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Preview frame of the code scanner.
 */
public class CodeScannerView extends FrameLayout {

    public CodeScannerView(Context context) {
        this(context, null);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
