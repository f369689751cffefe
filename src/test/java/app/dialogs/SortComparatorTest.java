package app.dialogs;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.DocumentItem;
import app.scan.AppState;

/**
 * The name orders of both lists, as the load tasks sort them: the Files tab (kind 0, by file name)
 * and the Documents tab (kind 1, by document name), case ignored, for the order the fragment holds.
 */
@RunWith(RobolectricTestRunner.class)
public class SortComparatorTest {

    /**
     * Only name and path are set; every other field keeps its default.
     */
    private static DocumentItem item(String name, String path) {
        DocumentItem item = new DocumentItem();
        item.name = name;
        item.path = path;
        return item;
    }

    private static List<String> names(List<DocumentItem> items) {
        List<String> names = new ArrayList<>();
        for (DocumentItem item : items) {
            names.add(item.name);
        }
        return names;
    }

    @Test
    public void filesTabOrdersPdfsByFileName() {
        DocumentListFragment fragment = new DocumentListFragment();
        List<DocumentItem> files = new ArrayList<>(Arrays.asList(
                item("beta.pdf", "/d/beta.pdf"), item("Alpha.pdf", "/d/Alpha.pdf"), item("gamma.pdf", "/d/gamma.pdf")));

        // The comparator reads sortBy when it is built or used, so the mode is set before each
        // sort.
        fragment.sortBy = "Ascending name";
        Collections.sort(files, new SortComparator(fragment, 0));
        assertEquals(Arrays.asList("Alpha.pdf", "beta.pdf", "gamma.pdf"), names(files));

        fragment.sortBy = AppState.descendingName;
        // The list is already in ascending order here, so this sort has to reverse it, not just
        // keep it.
        Collections.sort(files, new SortComparator(fragment, 0));
        assertEquals(Arrays.asList("gamma.pdf", "beta.pdf", "Alpha.pdf"), names(files));
    }

    @Test
    public void documentsTabOrdersDocumentsByTheirName() {
        DocumentsFragment fragment = new DocumentsFragment();
        // Each document's path is its cover image, named by when it was scanned.
        List<DocumentItem> documents = new ArrayList<>(Arrays.asList(
                item("Receipts", "/pages/IMG_1.jpg"), item("bills", "/pages/IMG_3.jpg"), item("Contract", "/pages/IMG_2.jpg")));

        fragment.sortBy = "Ascending name";
        Collections.sort(documents, new SortComparator(fragment, 1));
        // "bills" comes first only because case is ignored: by plain character codes 'C' (67) and
        // 'R' (82) sort before 'b' (98).
        assertEquals(Arrays.asList("bills", "Contract", "Receipts"), names(documents));

        fragment.sortBy = AppState.descendingName;
        Collections.sort(documents, new SortComparator(fragment, 1));
        assertEquals(Arrays.asList("Receipts", "Contract", "bills"), names(documents));
    }
}
