// Stand-in for Firebase Sessions (not served).
package tasks;

import app.tasks.MeasurementLog;

/** Session controller of the measurement sessions. */
public class SessionController {
    public Object service;
    private final SessionSettings settings = new SessionSettings();
    private final MeasurementLog log = new MeasurementLog();
    private final SessionEventLogger eventLogger = new SessionEventLogger();

    public SessionController(Object service) {
        this.service = service;
    }

    public void ensureReady() {
    }

    public void ensureInitialized() {
    }

    public SessionSettings getSettings() {
        return settings;
    }

    public MeasurementLog getLogger() {
        return log;
    }

    public SessionEventLogger getEventLogger() {
        return eventLogger;
    }
}
