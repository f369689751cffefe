// Stand-in for androidx.activity.result.ActivityResultCallback under the obfuscated name ActionDispatcher implements: only library code uses it.
package f;

/** Hears an activity result. */
public interface b_2 {
    void g(Object result);
}
