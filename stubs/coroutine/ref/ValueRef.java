// Stand-in for kotlin-stdlib's Ref.ObjectRef under the renamed name coroutine.ref.ValueRef: only library coroutine frames use it.
package coroutine.ref;

/** A mutable reference a lambda captures. */
public class ValueRef {

    public Object element;
}
