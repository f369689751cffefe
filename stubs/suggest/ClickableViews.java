// Stand-in for the Facebook SDK (not served): view-hierarchy helpers of its suggested events.
package suggest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/** Finds the clickable views under a root and reads their text. */
public final class ClickableViews {
    private ClickableViews() {
    }

    public static ArrayList<View> collect(View root) {
        ArrayList<View> clickable = new ArrayList<>();
        if (root.isClickable()) {
            clickable.add(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                clickable.addAll(collect(group.getChildAt(i)));
            }
        }
        return clickable;
    }

    public static String textOf(View view) {
        if (view instanceof TextView && ((TextView) view).getText() != null) {
            return ((TextView) view).getText().toString();
        }
        return "";
    }
}
