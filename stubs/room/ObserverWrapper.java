// Stand-in for Room (androidx.room, used by WorkManager; not in the pom): a registered table observer.
package room;

/** A table observer. */
public class ObserverWrapper {
}
