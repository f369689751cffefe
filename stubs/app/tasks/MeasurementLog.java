// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

import U3.K_2;

/** Measurement log with its writers; nothing is kept. */
public class MeasurementLog {
    public final K_2 infoLog = new K_2();
    public final K_2 debugLog = new K_2();
    public final K_2 errorLog = new K_2();
    public final K_2 verboseLog = new K_2();
    public final K_2 warnLog = new K_2();
    public final K_2 warning = new K_2();
    public final K_2 warnings = new K_2();
    public final K_2 notices = new K_2();
    public final K_2 verbose = new K_2();
    public final K_2 errors = new K_2();
    public final K_2 error = new K_2();
    public final K_2 info = new K_2();
    public final K_2 alert = new K_2();
}
