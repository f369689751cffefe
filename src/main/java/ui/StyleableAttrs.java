/*
 * Holds four constant arrays of attribute resource ids. The order of entries within each array is
 * fixed by these initializers, so code reading them by index depends on that order.
 */
package ui;

public abstract class StyleableAttrs {
    public static final int[] primaryAttrs = {2130968695, 2130968906, 2130968968, 2130969909, 2130969910};
    public static final int[] secondaryAttrs = {2130968714, 2130968715, 2130968738, 2130969726, 2130969729};
    public static final int[] templateViewAttrs = {2130969177, 2130969178};
    public static final int[] quaternaryAttrs = {2130968668, 2130969051, 2130969589, 2130969590};
}
