// Stand-in for play-services-appset (not served).
package app.core;

/** App-set id with a fallback client. */
public class AppSetIdFallback {
    public Object fallbackClient;
}
