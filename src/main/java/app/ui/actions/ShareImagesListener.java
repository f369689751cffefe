/*
 * Share option on the group document screen. When the stored title equals the string resource, it
 * looks up the current group's documents in the database, turns each path into a Uri with
 * ActivityBase.uriForFile and sends them all in one SEND_MULTIPLE image intent; otherwise it sends
 * the single current file with SEND. Both go through a chooser with the group name as subject, and
 * the dialog is dismissed in every case.
 */
package app.ui.actions;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.DocumentItem;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ActivityBase;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;

/**
 * If title matches the string resource, it shares every file of the current group. Otherwise it
 * shares only activity.currentPath.
 */
public final class ShareImagesListener implements View.OnClickListener {
    public final Dialog dialog;
    public final String title;
    public final GroupDocumentActivity activity;

    public ShareImagesListener(Dialog dialog, String title, GroupDocumentActivity activity) {
        this.activity = activity;
        this.title = title;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        GroupDocumentActivity activity = this.activity;
        String title = activity.getString(2131951969);
        Intent shareIntent = null;
        if (this.title.equals(title)) {
            // Spaces are stripped from the group name before the lookup, so "My Scans" is queried
            // as "MyScans", while the subject below keeps the spaces.
            ArrayList filter = activity.database.getGroupDocuments(GroupDocumentActivity.currentGroup.replace(" ", ""));
            // An empty group only shows a toast; no intent is started and reloadOnResume is left
            // as it was.
            if (filter.size() <= 0) {
                Toast.makeText(activity, activity.getResources().getString(2131951975), Toast.LENGTH_SHORT).show();
            } else {
                ArrayList items = new ArrayList();
                Iterator it = filter.iterator();
                while (it.hasNext()) {
                    // The Uris keep the order in which the database returned the documents.
                    items.add(ActivityBase.uriForFile(activity, ((DocumentItem) it.next()).path));
                }
                activity.reloadOnResume = false;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND_MULTIPLE");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.STREAM", items);
                // The read grant lets the receiving app read the Uris.
                // setFlags replaces any earlier flags.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra("android.intent.extra.SUBJECT", GroupDocumentActivity.currentGroup);
                // A null chooser title leaves the system's default heading.
                shareIntent = Intent.createChooser(intent, (CharSequence) null);
                activity.startActivity(shareIntent);
            }
        } else {
            activity.reloadOnResume = false;
            Uri currentUri = ActivityBase.uriForFile(activity, activity.currentPath);
            Intent singleIntent = new Intent();
            singleIntent.setAction("android.intent.action.SEND");
            singleIntent.setType("image/*");
            singleIntent.putExtra("android.intent.extra.STREAM", currentUri);
            singleIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            singleIntent.putExtra("android.intent.extra.SUBJECT", GroupDocumentActivity.currentGroup);
            shareIntent = Intent.createChooser(singleIntent, (CharSequence) null);
            activity.startActivity(shareIntent);
        }
        // Reached on all three paths, including the empty-group toast.
        this.dialog.dismiss();
    }
}
