package app.scan;

/**
 * Tells the user about a finished scan result: DispatchRunnable kind 0 shows the "scanned text"
 * toast on the owner's host activity. No screen creates one in the present code.
 */
public class ResultNotifier {
    public final Owner owner;

    public ResultNotifier(Owner owner) {
        this.owner = owner;
    }

    /** The part of a screen that holds the activity the toast is shown on. */
    public static class Owner {
        /**
         * Held as Object, so any host can be stored; nothing here checks its type.
         */
        public final Object host;

        public Owner(Object host) {
            this.host = host;
        }
    }
}
