/*
 * Handles a tap on a language row in the LanguageAct list: it stores the row's code in
 * LanguageAct's static selection and refreshes every row, so the selection marker moves to the
 * tapped language.
 */
package ui;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.LanguageAct;

public final class LanguageSelectClickListener implements View.OnClickListener {
    public final LanguageViewHolder holder;
    public final LanguageItem item;

    public LanguageSelectClickListener(LanguageViewHolder holder, LanguageItem languageItem) {
        this.holder = holder;
        this.item = languageItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        LanguageAct.selectedLanguageCode = this.item.code;
        this.item.getClass();
        this.holder.adapter.notifyDataSetChanged();
    }
}
