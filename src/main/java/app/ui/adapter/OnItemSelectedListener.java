/*
 * Callback that receives the type code of the chosen editor tool.
 */
package app.ui.adapter;

public interface OnItemSelectedListener {
    void onItemSelected(int toolType);
}
