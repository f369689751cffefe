package model;

/**
 * A row of an options list: label, icon resource and the option's id passed to the listener.
 */
public class ToolItem {
    public final String label;
    public final int iconRes;
    public final int type;

    public ToolItem(String label, int iconRes, int type) {
        this.label = label;
        this.iconRes = iconRes;
        this.type = type;
    }
}
