package app.ui.actions;

/**
 * Switch map of the editor tool bar: indexed by the ordinal of a tool type (v.EnumCodes.ordinal), gives the
 * case of ToolClickListener that opens its panel (1 filters, 2 adjust, 3 draw, 4 unused, 5 crop,
 * 6 signature, 7 text, 8 effects, 9 overlays).
 */
public final class ToolMapping {
    /**
     * Identity shift: ordinal n gives case n + 1, so ordinal 0 gives 1 and ordinal 8 gives 9.
     */
    public static final int[] switchMap = {1, 2, 3, 4, 5, 6, 7, 8, 9};

    private ToolMapping() {
    }
}
