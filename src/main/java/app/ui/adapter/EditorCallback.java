/*
 * Declares no members; ToolClickListener casts the options adapter's listener to this type before
 * using it as the editor activity.
 */
package app.ui.adapter;

public interface EditorCallback {
}
