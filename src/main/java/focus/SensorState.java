package focus;

/**
 * Process-wide motion state of the camera preview (shared by every preview view): a counter of
 * readings, whether tracking is active and the time of the last reading.
 */
public final class SensorState {
    /**
     * Starts null; this class never creates the shared instance itself.
     */
    public static SensorState instance;

    public int counter;
    public boolean active;
    public long lastTime;
}
