// Stand-in for an R8-merged holder class filed under androidx.lifecycle (its uses are Firebase RTDB value holders): only library code uses it.
package androidx.lifecycle;

/** Holds one value. */
public class D_2 {
    public Object r;

    public D_2(Object value, int kind) {
    }

    public D_2(int kind, boolean flag) {
    }
}
