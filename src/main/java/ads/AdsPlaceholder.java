/*
 * Empty final class with no members; it holds no state and does nothing.
 */
package ads;

public final class AdsPlaceholder {
}
