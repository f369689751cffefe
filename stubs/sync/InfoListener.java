// Stand-in for the Firebase Realtime Database (not served).
package sync;

import repo.Repository;

/** Listens for ".info" changes of a repository. */
public class InfoListener {
    public final Repository repository;

    public InfoListener(Repository repository) {
        this.repository = repository;
    }
}
