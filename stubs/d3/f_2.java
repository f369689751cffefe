// Stand-in for the AdMob SDK (not served): AdView.
package d3;

import android.content.Context;

/** The banner view the app creates. */
public class f_2 extends h_2 {
    public f_2(Context context) {
        super(context);
    }
}
