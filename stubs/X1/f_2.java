// Stand-in for play-services-tasks' Tasks helper under its renamed name X1.f_2: only library kinds of the merged classes use it.
package X1;

import java.util.Collection;

import Y3.n_2;

/** Makes finished tasks. */
public final class f_2 {

    private f_2() {
    }

    /** forException(exception) */
    public static n_2 e(Exception exception) {
        return new n_2(null, exception);
    }

    /** whenAllComplete(tasks): here the tasks are handed back as the result. */
    public static n_2 f(Collection tasks) {
        return new n_2(tasks, null);
    }
}
