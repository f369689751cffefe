// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** DMA consent settings as stored text. */
public class DmaConsentSettings {
    /** Precedence of the source the settings came from; 100 means none. */
    public final int source;
    public final String serialized;

    public DmaConsentSettings(int source, String serialized) {
        this.source = source;
        this.serialized = serialized;
    }

    /** Reads "source:rest"; null or unreadable text gives the lowest precedence. */
    public static DmaConsentSettings parse(String text) {
        if (text != null) {
            int colon = text.indexOf(':');
            try {
                return new DmaConsentSettings(Integer.parseInt(colon < 0 ? text : text.substring(0, colon)), text);
            } catch (NumberFormatException e) {
                // falls through to the default
            }
        }
        return new DmaConsentSettings(100, null);
    }

    @Override
    public String toString() {
        return String.valueOf(serialized);
    }
}
