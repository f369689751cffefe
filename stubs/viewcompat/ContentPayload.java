// Stand-in for androidx.core.view.ContentInfoCompat as PendingTask's library kind builds it.
package viewcompat;

/** Content handed to a view, wrapping its platform form. */
public class ContentPayload {
    public final Object compat;

    public ContentPayload(Object compat) {
        this.compat = compat;
    }
}
