// Stand-in for a library operation completed by a merged runnable (library unknown): only a library kind of m_2 uses it.
package operations;

/** An operation that can be completed. */
public class PendingOperation {
    public void complete() {
    }
}
