// Stand-in for Room (androidx.room, used by WorkManager; not in the pom): the result of a schema check.
package C3;

/** Whether a schema matched, with the mismatch message. */
public class ValidationResult {
    public final String message;
    public final boolean valid;

    public ValidationResult(String message, boolean valid, int kind) {
        this.message = message;
        this.valid = valid;
    }
}
