// Stand-in for a Firebase components internal (a two-value holder): only
// StateHolder's component-factory kind reads it, and nothing in the app creates one.
package holders;

/** Two values held together. */
public class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
