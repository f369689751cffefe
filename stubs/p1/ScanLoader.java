// Stand-in for a Glide internal (its thumbnail query, the name is the renamer's): only the fields of
// p1.ResolverBundle, which nothing creates, name it.
package p1;

/** Named only as a field and parameter type. */
public interface ScanLoader {
}
