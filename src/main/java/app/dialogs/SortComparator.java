package app.dialogs;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import app.scan.AppState;
import app.model.DocumentItem;

import java.io.File;
import java.util.Comparator;

// Kind 0 orders PDF files by file name, kind 1 documents by name, any other kind orders the
// buttons of a toggle group.
public final class SortComparator implements Comparator {
    public final int sortKind;
    public final Object target;

    public SortComparator(Object target, int sortKind) {
        this.sortKind = sortKind;
        this.target = target;
    }

    /**
     * Kind 0 compares the last path segments of the file paths, kind 1 the document names, ignoring
     * case. An unrecognised sort order makes every pair equal, so a stable sort keeps the input
     * order.
     */
    @Override
    public final int compare(Object o1, Object o2) {
        int result = 0;
        Object target = this.target;
        switch (this.sortKind) {
            case 0:
                DocumentItem listItem1 = (DocumentItem) o1;
                DocumentItem listItem2 = (DocumentItem) o2;
                DocumentListFragment fragment = (DocumentListFragment) target;
                if (fragment.sortBy.equals("Ascending name")) {
                    result = new File(listItem1.path).getName()
                            .compareToIgnoreCase(new File(listItem2.path).getName());
                } else if (fragment.sortBy.equals(AppState.descendingName)) {
                    // Descending swaps the operands instead of negating the result.
                    result = new File(listItem2.path).getName()
                            .compareToIgnoreCase(new File(listItem1.path).getName());
                }
                return result;

            case 1:
                DocumentItem docItem1 = (DocumentItem) o1;
                DocumentItem docItem2 = (DocumentItem) o2;
                DocumentsFragment documentsFragment = (DocumentsFragment) target;
                // A document's path is its cover image, so its name is what the name orders use.
                if (documentsFragment.sortBy.equals("Ascending name")) {
                    result = new File(docItem1.name).getName()
                            .compareToIgnoreCase(new File(docItem2.name).getName());
                } else if (documentsFragment.sortBy.equals(AppState.descendingName)) {
                    result = new File(docItem2.name).getName()
                            .compareToIgnoreCase(new File(docItem1.name).getName());
                }
                return result;

            default:
                MaterialButton button1 = (MaterialButton) o1;
                MaterialButton button2 = (MaterialButton) o2;
                // Buttons order by checked state with false first, then unpressed before pressed,
                // then by child index. The index breaks all remaining ties for buttons inside the
                // group.
                int order = Boolean.valueOf(button1.isChecked())
                        .compareTo(button2.isChecked());
                if (order == 0) {
                    order = Boolean.valueOf(button1.isPressed())
                            .compareTo(button2.isPressed());
                    if (order == 0) {
                        MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) target;
                        int index1 = group.indexOfChild(button1);
                        int index2 = group.indexOfChild(button2);
                        order = Integer.valueOf(index1)
                                .compareTo(index2);
                    }
                }

                return order;
        }
    }
}
