// Stand-in for the AdMob SDK (not served): a background task (merged class; kind 21 runs the given work).
package app.tasks;

/** Kind 21 runs the runnable it was given for its owner. */
public class BackgroundTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Runnable work;

    public BackgroundTask(int kind, Object owner, Runnable work, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.work = work;
    }

    @Override
    public void run() {
        work.run();
    }
}
