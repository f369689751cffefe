// Stand-in for the AdMob SDK (not served): AdView.
package d3;

import android.content.Context;

/** The banner view the app creates. */
public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
