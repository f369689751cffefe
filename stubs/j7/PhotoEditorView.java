// Stand-in for PhotoEditor's PhotoEditorView (ja.burhanrashid52.photoeditor, not served): the
// picture being edited with the drawing view over it.
package j7;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The source picture (fit-centre) and the drawing view over it.
 */
public class PhotoEditorView extends FrameLayout {
    private final ImageView source;
    private final c_2 drawingView;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new ImageView(context);
        source.setScaleType(ImageView.ScaleType.FIT_CENTER);
        source.setAdjustViewBounds(true);
        addView(source, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        drawingView = new c_2(context);
        addView(drawingView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ImageView getSource() {
        return source;
    }

    public c_2 getDrawingView() {
        return drawingView;
    }
}
