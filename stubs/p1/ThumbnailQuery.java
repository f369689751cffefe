// Stand-in for Glide's ThumbnailQuery (a Glide internal): only the fields of
// p1.ResolverBundle, which nothing creates, name it.
package p1;

/** Named only as a field and parameter type. */
public interface ThumbnailQuery {
}
