package model;

/**
 * A row of the image editor's tool list: label, icon resource and the tool's type code.
 */
public class EditorToolItem {
    public final String label;
    public final int iconRes;
    public final int type;

    public EditorToolItem(String label, int iconRes, int type) {
        this.label = label;
        this.iconRes = iconRes;
        this.type = type;
    }
}
