/*
 * Checks SortComparator's two date orders on three DocumentItems built by pdf: kind 2 puts the
 * newest lastModified first and kind 3 puts the oldest first.
 */
package sorting;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import app.model.DocumentItem;

/** The Files tab's date orders, as DocumentLoadTask sorts the PDFs it found (newest or oldest first). */
public class SortComparatorTest {

    private static DocumentItem pdf(String name, long lastModified) {
        DocumentItem item = new DocumentItem();
        item.name = name;
        item.path = "/Download/DocumentScanner/" + name;
        item.lastModified = lastModified;
        return item;
    }

    private static List<String> sorted(int kind) {
        List<DocumentItem> files = new ArrayList<>(Arrays.asList(
                pdf("b.pdf", 2_000L), pdf("c.pdf", 3_000_000_000_000L), pdf("a.pdf", 1_000L)));
        Collections.sort(files, new SortComparator(kind));
        List<String> names = new ArrayList<>();
        for (DocumentItem file : files) {
            names.add(file.name);
        }
        return names;
    }

    @Test
    public void descendingDatePutsTheNewestFirst() {
        // The expected order follows 3,000,000,000,000 > 2,000 > 1,000.
        assertEquals(Arrays.asList("c.pdf", "b.pdf", "a.pdf"), sorted(2));
    }

    @Test
    public void ascendingDatePutsTheOldestFirst() {
        assertEquals(Arrays.asList("a.pdf", "b.pdf", "c.pdf"), sorted(3));
    }
}
