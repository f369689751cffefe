// Stand-in for the irshulx editor's EditorTextStyle (not served): the paragraph styles applied by
// the text-to-PDF toolbar.
package richtext;

/**
 * Paragraph style: bold, or a heading level.
 */
public enum TextStyle {
    BOLD,
    H1,
    H2,
    H3
}
