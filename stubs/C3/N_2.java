// Stand-in for Room (androidx.room, used by WorkManager; not in the pom): the result of a schema check.
package C3;

/** Whether a schema matched, with the mismatch message. */
public class N_2 {
    public final String message;
    public final boolean valid;

    public N_2(String message, boolean valid, int kind) {
        this.message = message;
        this.valid = valid;
    }
}
