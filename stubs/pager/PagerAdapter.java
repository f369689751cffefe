// Stand-in for androidx.viewpager.widget.PagerAdapter under the name the app's page adapter uses.
package pager;

import android.view.ViewGroup;

/**
 * The real ViewPager PagerAdapter; the app's adapter removes a page knowing only its view, so the
 * three-argument callback hands on to the two-argument form it overrides.
 */
public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public abstract void destroyItem(ViewGroup container, Object object);

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        destroyItem(container, object);
    }
}
