// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

import U3.LogWriter;

/** Measurement log with its writers; nothing is kept. */
public class MeasurementLog {
    public final LogWriter infoLog = new LogWriter();
    public final LogWriter debugLog = new LogWriter();
    public final LogWriter errorLog = new LogWriter();
    public final LogWriter verboseLog = new LogWriter();
    public final LogWriter warnLog = new LogWriter();
    public final LogWriter warning = new LogWriter();
    public final LogWriter warnings = new LogWriter();
    public final LogWriter notices = new LogWriter();
    public final LogWriter verbose = new LogWriter();
    public final LogWriter errors = new LogWriter();
    public final LogWriter error = new LogWriter();
    public final LogWriter info = new LogWriter();
    public final LogWriter alert = new LogWriter();
}
