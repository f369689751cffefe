// Stand-in for Firebase components / dependency injection (not served).
package components;

/** A value a provider hands out. */
public class ProvidedComponent {
}
