// Stand-in for a page-selection callback interface (ViewPager-like; library unsure) under the name StateHolder and PendingTask implement.
package widgets;

/** Hears a selected position. */
public interface SelectionListener {
    void onSelected(int position);
}
