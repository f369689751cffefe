// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package U3;

/** Measurement log with one writer per level. */
public class MeasurementLogger {
    public final LogWriter w = new LogWriter();
    public final LogWriter x = new LogWriter();
    public final LogWriter y = new LogWriter();
    public final LogWriter z = new LogWriter();
    public final LogWriter A = new LogWriter();
    public final LogWriter B = new LogWriter();
    public final LogWriter C = new LogWriter();
    public final LogWriter D = new LogWriter();
    public final LogWriter E = new LogWriter();
}
