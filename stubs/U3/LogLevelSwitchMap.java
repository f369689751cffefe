// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package U3;

/** Switch table from log level ordinal to writer slot. */
public class LogLevelSwitchMap {
    public static final int[] slots = new int[16];
}
