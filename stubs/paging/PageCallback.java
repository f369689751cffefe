// Stand-in for a page scroll-state callback interface (ViewPager-like; library unsure) under the name StateHolder implements.
package paging;

/** Hears the scroll state of a pager. */
public interface PageCallback {
    void onStateChanged(int state);
}
