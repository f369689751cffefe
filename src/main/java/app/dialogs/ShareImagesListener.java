/*
 * Shares the pages of the current tag as images. It fetches them from the fragment's database
 * helper, turns each page path into a content URI, and sends the whole list in one SEND_MULTIPLE
 * intent through the system chooser, with the tag as subject. The dialog closes after the chooser
 * starts.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import app.database.DocumentDatabase;
import app.model.DocumentItem;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ActivityBase;

public final class ShareImagesListener implements View.OnClickListener {

    public final DocumentsFragment fragment;
    public final String currentTag;
    public final Dialog dialog;

    public ShareImagesListener(DocumentsFragment documentsFragment, String tag, Dialog dialog) {
        this.fragment = documentsFragment;
        this.currentTag = tag;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        DocumentDatabase databaseHelper = this.fragment.databaseHelper;
        // Every space is removed before the lookup, so a tag shown as My Scan is queried as
        // MyScan, while the subject below keeps the spaces.
        String lookupTag = currentTag.replace(" ", "");
        ArrayList<DocumentItem> filteredDocsList = databaseHelper.getDocumentsByTag(lookupTag);
        ArrayList<Uri> uriList = new ArrayList<>();
        // The pages keep the order getDocumentsByTag returns; with none, the intent still goes out
        // with an empty list.
        Iterator iterator = filteredDocsList.iterator();

        while (iterator.hasNext()) {
            DocumentItem doc = (DocumentItem) iterator.next();
            String name = doc.path;
            // Each URI is built from the page's image path.
            Uri imageUri = ActivityBase.uriForFile(this.fragment.getActivity(), name);
            uriList.add(imageUri);
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND_MULTIPLE");
        // The wildcard image type lets the chooser offer any app that accepts images of any
        // format.
        shareIntent.setType("image/*");
        shareIntent.putExtra("android.intent.extra.STREAM", uriList);
        shareIntent.putExtra("android.intent.extra.SUBJECT", this.currentTag);
        shareIntent.setFlags(1);
        this.fragment.startActivity(Intent.createChooser(shareIntent, (CharSequence) null));
        this.dialog.dismiss();
    }
}
