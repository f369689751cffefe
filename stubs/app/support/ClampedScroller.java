// Stand-in for androidx.core.widget.AutoScrollHelper.ClampedScroller (private in core): only a library kind of DispatchRunnable uses it.
package app.support;

/** The ramp of an auto-scroll. */
public class ClampedScroller {
    public long startTime;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    public int rampDownDuration;
    public float targetVelocity;

    /**
     * Always 0; library ramps.
     */
    public float valueAt(long time) {
        return 0.0f;
    }
}
