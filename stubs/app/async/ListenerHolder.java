// Stand-in for play-services-tasks' listener holders (zzg/zzi): only library kinds of TaskRunner use it.
package app.async;

/** A listener and the lock it is called under. */
public class ListenerHolder {

    public final Object lock = new Object();
    public Object listener;
}
