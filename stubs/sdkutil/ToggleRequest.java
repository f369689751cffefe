// Stand-in for the Facebook SDK (not served): a feature check waiting for its answer.
package sdkutil;

/** A feature to check and the listener that gets the answer. */
public final class ToggleRequest {
    public final String feature;
    public final Listener listener;

    public ToggleRequest(String feature, Listener listener) {
        this.feature = feature;
        this.listener = listener;
    }

    /** Gets whether the feature is on. */
    public interface Listener {
        void onResult(boolean enabled);
    }
}
