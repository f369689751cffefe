// Stand-in for the irshulx editor's RenderType (not served): editing or read-only rendering.
package richtext;

/**
 * Whether the editor edits or only renders.
 */
public enum RenderType {
    Editor,
    Renderer
}
