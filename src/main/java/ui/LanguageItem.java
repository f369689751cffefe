/*
 * Immutable description of one selectable language: its display name, its code, and the drawable
 * resource of its flag. The list adapter compares code case-insensitively with the selected code.
 */
package ui;

public final class LanguageItem {
    public final String code;
    public final int flagRes;
    public final String name;

    public LanguageItem(String name, String code, int flagRes) {
        this.name = name;
        this.code = code;
        this.flagRes = flagRes;
    }
}
