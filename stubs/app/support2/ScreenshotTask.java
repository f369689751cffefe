// Stand-in for the Facebook SDK (not served): the screenshot task of its codeless view indexer.
package app.support2;

/** The indexing job a view indexer schedules; it holds the indexer it belongs to. */
public final class ScreenshotTask {
    public final Object indexer;

    public ScreenshotTask(Object indexer) {
        this.indexer = indexer;
    }
}
