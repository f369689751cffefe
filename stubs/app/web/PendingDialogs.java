// Stand-in for the Facebook SDK (not served): the pending entries of its web dialogs.
package app.web;

import java.util.ArrayList;
import java.util.Collection;

/** Web dialogs waiting to be shown; none ever are. */
public final class PendingDialogs {
    public static final Collection<Object> entries = new ArrayList<>();

    private PendingDialogs() {
    }
}
