// Stand-in for play-services-tasks' listener holder: only a library kind of DispatchRunnable uses it.
package callbacks;

/** A listener and the lock it is called under. */
public class ListenerSlot {

    public final Object lock = new Object();
    public Object listener;
}
