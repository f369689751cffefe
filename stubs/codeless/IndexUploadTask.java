// Stand-in for the Facebook SDK (not served): the upload step of its codeless view indexer.
package codeless;

/** Uploads the view index; without a network there is nothing to do. */
public class IndexUploadTask {
    public void perform() {
    }
}
