/*
 * Screen for the files in the scanner folder under the Downloads directory of external storage,
 * with search by path. onCreateView finds the views and reads the "mypref" preferences. It builds
 * the database helper and progress dialog, picks one or two columns from the saved view mode, then
 * calls loadDocuments, which hands the folder to DocumentLoadTask. filterDocuments narrows the
 * adapter's items from the documents field without changing that field. onActivityResult opens a
 * picked file in PDFViewerActivity.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.scan.AppSettings;
import app.ui.adapter.DocumentAdapter;
import app.database.DocumentDatabase;
import app.model.DocumentItem;
import text.FileNameBuilder;

import java.io.File;
import java.util.ArrayList;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PDFViewerActivity;

@SuppressLint("WrongConstant")
public class DocumentListFragment extends Fragment {
    /**
     * Static, so one list is shared by every instance and outlives the fragment; the static block
     * creates it once when the class loads.
     */
    public static ArrayList sharedDocs;
    public static boolean filesChanged;
    static {
        DocumentListFragment.sharedDocs = new ArrayList();
    }

    /**
     * Read by SortComparator kind 0: "Ascending name" sorts file names A to Z,
     * AppState.descendingName sorts them Z to A, and any other value makes every pair equal.
     */
    public String sortBy;
    public LinearLayout bottomBar;
    public RecyclerView recyclerView;
    /** Shown instead of the list when the folder holds no PDF. */
    public LinearLayout emptyView;
    public SharedPreferences.Editor prefsEditor;
    /**
     * SaveImagesTask in mode 0 creates groups and page rows through this helper, so onCreateView
     * must have set it before that task runs.
     */
    public DocumentDatabase dbHelper;
    /**
     * Not cancelable by back press or outside tap; SaveImagesTask mode 0 dismisses it in
     * onPostExecute.
     */
    public ProgressDialog progressDialog;
    public String viewMode;
    public SharedPreferences preferences;
    /** The PDFs found by the last load, the full set that filterDocuments searches. */
    public ArrayList documents;
    public ImageView menuButton;
    /**
     * filterDocuments swaps this adapter's item list; if the adapter is null the resulting
     * exception is swallowed there.
     */
    public DocumentAdapter adapter;
    public ImageView sortButton;
    /**
     * Two columns when viewMode is "Grid", one otherwise.
     */
    public GridLayoutManager layoutManager;

    public DocumentListFragment() {
        this.documents = new ArrayList();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Case-insensitive substring match on the file path; null items are skipped. A null or empty
     * documents list leaves the adapter as it was. Any exception, such as from a null query, is
     * swallowed.
     */
    public final void filterDocuments(String query) {
        try {
            if (this.documents == null) {
                return;
            }
            if (this.documents.size() > 0) {
                ArrayList filtered = new ArrayList();
                for (DocumentItem item : (ArrayList<DocumentItem>) this.documents) {
                    if (item != null && item.path.toLowerCase().contains(query.toLowerCase())) {
                        filtered.add(item);
                    }
                }
                // Only the adapter's list is replaced. documents stays whole, so the next query
                // filters the full set.
                this.adapter.items = filtered;
                // null placeholder entry at position 2
                if (filtered.size() >= 2) {
                    // With three matches a, b, c the list becomes a, b, null, c. With exactly two
                    // matches the null is appended at the end, since index 2 equals the size. A
                    // single match gets no null.
                    this.adapter.items.add(2, null);
                }
                this.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    public final void loadDocuments() {
        // Any exception while building the path or starting the task is swallowed.
        try {
            AppSettings.getInstance().getClass();
            String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            // The folder name comes from FileNameBuilder with the Downloads directory name and
            // "/DocumentScanner", resolved against the external storage root.
            File rootDir = new File(storagePath,
                    FileNameBuilder.build(new StringBuilder(),
                            Environment.DIRECTORY_DOWNLOADS, "/DocumentScanner"));

            if (!rootDir.exists()) {
                // mkdir makes only the last path level, and its result is not checked before the
                // task starts.
                rootDir.mkdir();
            }
            File scannerDir = new File(rootDir.getAbsolutePath());

            // Scanning runs in DocumentLoadTask with this fragment and the folder; execute is
            // given an empty argument array.
            DocumentLoadTask task = new DocumentLoadTask(this, scannerDir);
            task.execute(new String[0]);
        } catch (Exception ex) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1010 with RESULT_OK (-1) is handled; a null intent or URI throws inside the
        // try and is ignored.
        if (requestCode == 1010) {
            if (resultCode == -1) {
                try {
                    Intent viewIntent = new Intent(requireContext(), PDFViewerActivity.class);
                    // The title is the last segment of the URI string, e.g. a URI ending in
                    // /files/report.pdf gives report.pdf; the full string is passed as pdf_path.
                    viewIntent.putExtra("title",
                            new File(data.getData().toString()).getName());
                    viewIntent.putExtra("pdf_path", data.getData().toString());
                    // Started for result 5500, which this method does not handle, so that result
                    // only reaches super.
                    startActivityForResult(viewIntent, 5500);
                } catch (Exception localException) {
                }
            }
        }
        // super runs for every request, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater            , ViewGroup parent, Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(2131558511, parent, false);
        this.menuButton = (ImageView) rootView.findViewById(2131362078);
        this.bottomBar = (LinearLayout) rootView.findViewById(2131362411);
        this.emptyView = (LinearLayout) rootView.findViewById(2131362495);
        this.recyclerView = (RecyclerView) rootView.findViewById(2131362643);
        this.sortButton = (ImageView) rootView.findViewById(2131362776);
        TextView title = (TextView) rootView.findViewById(2131362891);
        this.preferences = requireContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        this.prefsEditor = this.preferences.edit();
        this.dbHelper = new DocumentDatabase(this.requireContext(), 0);
        Context context = this.requireContext();
        context.getSharedPreferences(context.getApplicationContext().getPackageName(),
                Context.MODE_PRIVATE);
        // The dialog is indeterminate, and the two cancel settings below keep back presses and
        // outside taps from closing it.
        this.progressDialog = new ProgressDialog(this.requireContext(), 2132017453);
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setMessage(getString(2131952036));
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        // For example, a stored "Grid" gives two columns, while "List", a missing key or any other
        // text gives one.
        this.viewMode = this.preferences.getString("ViewMode", "List");
        if (this.viewMode.equals("Grid")) {
            this.requireActivity();
            this.layoutManager = new GridLayoutManager(requireContext(), 2);
        } else {
            this.requireActivity();
            this.layoutManager = new GridLayoutManager(requireContext(), 1);
        }

        // Loading starts before the click listeners are attached and runs on every view creation.
        this.loadDocuments();

        // Sort clicks go to FileSortDialogOpenListener and menu clicks to
        // OverflowMenuClickListener, each holding this fragment.
        this.sortButton.setOnClickListener(new FileSortDialogOpenListener(this));

        this.menuButton.setOnClickListener(new OverflowMenuClickListener(this));

        return rootView;
    }
}
