// Stand-in for the irshulx editor's indent styles (not served).
package textformat;

/**
 * Direction of an indent change of a paragraph.
 */
public enum IndentDirection {
    INDENT,
    OUTDENT
}
