// Stand-in for a page-selection callback interface (ViewPager-like) under the name ActionRouter implements.
package pager;

/** Hears a selected page. */
public interface PageSelectionListener {
    void selectPage(int page);
}
