// Stand-in for play-services-base (GMS client internals, not served).
package loader;

/** Thread that loads dynamite modules. */
public class DynamiteThread extends Thread {
    public DynamiteThread(ThreadGroup group, String name) {
        super(group, name);
    }
}
