/*
 * Checks the address typed in the email dialog. When it passes, the item's PDF is offered through
 * the system chooser as a send intent addressed to it, with the item's tag as the subject. An
 * empty field or a failed match shows a toast and keeps the dialog open for another try; only a
 * sent intent closes it.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.model.DocumentItem;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ActivityBase;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

public final class EmailFileListener implements View.OnClickListener {

    public final DocumentListFragment fragment;
    public final EditText emailField;
    public final DocumentItem item;
    public final Dialog dialog;

    public EmailFileListener(DocumentListFragment documentListFragment, EditText emailField, DocumentItem item, Dialog dialog) {
        this.fragment = documentListFragment;
        this.emailField = emailField;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The text is not trimmed, so a leading or trailing space makes an otherwise good address
        // fail the match.
        String emailAddress = this.emailField.getText().toString().toString();
        if (emailAddress.equals("")) {
            Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.enterEmailAddress), Toast.LENGTH_SHORT).show();
        } else {
            // The domain is one or more dot-separated labels of letters, digits and hyphens in any
            // case, such as mail.example-1.co.uk, ending in a label of letters.
            final String EMAIL_REGEX = "[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]+";
            if (emailAddress.matches(EMAIL_REGEX)) {
                // The content URI for the item's path comes from ActivityBase.uriForFile with the
                // fragment's activity, so the fragment must still be attached.
                Uri fileUri = ActivityBase.uriForFile(this.fragment.getActivity(), this.item.path);
                Intent emailIntent = new Intent();
                emailIntent.setAction("android.intent.action.SEND");
                emailIntent.setType("application/pdf");
                emailIntent.putExtra("android.intent.extra.STREAM", fileUri);
                emailIntent.putExtra("android.intent.extra.SUBJECT", this.item.tag);
                // EXTRA_EMAIL takes an array of addresses; here it holds just the one entered.
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{emailAddress});
                emailIntent.setFlags(1);
                // A null title leaves the chooser with its default heading.
                this.fragment.startActivity(Intent.createChooser(emailIntent, (CharSequence) null));
                this.dialog.dismiss();
            } else {
                Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.invalidEmail), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
