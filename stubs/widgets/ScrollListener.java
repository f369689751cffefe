// Stand-in for a page-scroll callback interface (ViewPager-like; library unsure) under the name StateHolder implements.
package widgets;

/** Hears page scrolling. */
public interface ScrollListener {
    void onScrolled(int position, float offset);
}
