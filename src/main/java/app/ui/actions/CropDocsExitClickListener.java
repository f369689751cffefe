/*
 * Closes the crop screen from a confirmation dialog. When a group document is being added rather
 * than edited, it first reopens the group screen for the active group.
 */
package app.ui.actions;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.scan.AppState;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.CropDocsActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;

public final class CropDocsExitClickListener implements View.OnClickListener {
    public final CropDocsActivity activity;
    public final Dialog dialog;

    public CropDocsExitClickListener(CropDocsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // All four conditions must hold: the group-document flag is set, currentGroup is neither
        // null nor empty, and isEditing is false. While editing, no group screen is started.
        if (AppState.isGroupDoc && GroupDocumentActivity.currentGroup != null && !GroupDocumentActivity.currentGroup.equals("") && !this.activity.isEditing) {
            this.activity.groupName = GroupDocumentActivity.currentGroup;
            Intent intent = new Intent(this.activity, GroupDocumentActivity.class);
            intent.putExtra("current_group", this.activity.groupName);
            this.activity.startActivity(intent);
        }
        // This runs on every path, so the crop screen closes whether or not the group screen was
        // started.
        this.activity.finish();
    }
}
