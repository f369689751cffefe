// Stand-in for the Facebook SDK (not served): the task that persists the hashed user data.
package appevents;

/** Persists the hashed user data given as JSON; no caller reads it back, so nothing is written. */
public final class UserDataWriter implements Runnable {
    public UserDataWriter(String json) {
    }

    @Override
    public void run() {
    }
}
