/*
 * Handles a tap on a language row in the LanguageActivity list: it records the tapped language's
 * code in LanguageActivity's static selection and refreshes the whole list.
 */
package ui;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.LanguageActivity;

public final class LanguageActivitySelectClickListener implements View.OnClickListener {
    public final LanguageActivityViewHolder holder;
    public final LanguageItem item;

    public LanguageActivitySelectClickListener(LanguageActivityViewHolder holder, LanguageItem languageItem) {
        this.holder = holder;
        this.item = languageItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        LanguageActivity.selectedLanguageCode = this.item.code;
        this.item.getClass();
        // A full refresh is needed because the old selected row and the new one both have to be
        // rebound; the adapter recomputes each row's marker from the static code.
        this.holder.adapter.notifyDataSetChanged();
    }
}
