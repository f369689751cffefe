// Stand-in for the AdMob SDK (not served): the counts of a content fetch.
package app.content;

/** Texts and views found. */
public class FetchCounts {
    public int textCount;
    public int viewCount;
}
