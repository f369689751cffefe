/*
 * Builds a fixed list of fourteen languages; each call returns a new list.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium;

import java.util.ArrayList;

import ui.LanguageItem;

/**
 * The languages both language screens offer, as rows for ui.ItemAdapter.
 */
final class LanguageList {

    /**
     * Private constructor: the class only holds the static all().
     */
    private LanguageList() {
    }

    static ArrayList<LanguageItem> all() {
        ArrayList<LanguageItem> items = new ArrayList<>();
        // Row order is display order; "en" matches the code both screens fall back to when
        // lan_code is unset.
        items.add(new LanguageItem("English", "en", 0));
        items.add(new LanguageItem("Hindi", "hi", 0));
        items.add(new LanguageItem("Spanish", "es", 0));
        items.add(new LanguageItem("French", "fr", 0));
        items.add(new LanguageItem("German", "de", 0));
        items.add(new LanguageItem("Portuguese", "pt", 0));
        items.add(new LanguageItem("Italian", "it", 0));
        items.add(new LanguageItem("Russian", "ru", 0));
        items.add(new LanguageItem("Arabic", "ar", 0));
        items.add(new LanguageItem("Turkish", "tr", 0));
        items.add(new LanguageItem("Indonesian", "in", 0));
        items.add(new LanguageItem("Japanese", "ja", 0));
        items.add(new LanguageItem("Korean", "ko", 0));
        items.add(new LanguageItem("Chinese", "zh", 0));
        return items;
    }
}
