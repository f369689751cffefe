// Stand-in for androidx.appcompat.view.ActionMode under the name FilterProcessor's library kind uses.
package actionmode;

/** A support action mode. */
public abstract class ActionModeBase extends androidx.appcompat.view.ActionMode {
}
