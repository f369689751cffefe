// Stand-in for the Firebase Realtime Database (not served).
package database;

/** Where a repository's server is. */
public class RepoInfo {
    public String host;
    public String namespace;
    public boolean secure;
}
