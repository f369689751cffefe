/*
 * Drives the Tools tab of MainActivity under Robolectric: each test taps a tool's button, reads
 * the Intent started next, and for picking tools answers that picker with files built in the cache
 * directory (PDFs written with PDFBox, solid blue PNGs). It then checks the screen started
 * afterwards, the pages stored in DocumentDatabase, or the files written to the Downloads folder.
 * Work that finishes off the main thread is awaited by polling the started-activity queue. Tools
 * change static fields, so the @After method puts them back so that later tests do not inherit one
 * test's settings. Native graphics mode gives real bitmap pixels to compress and crop.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import ads.AdFlow;
import app.database.DocumentDatabase;
import app.scan.AppState;
import app.ui.adapter.OptionsAdapter;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_Frag.SettingActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.CropDocsActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.DocumentEditorActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ImageToTextActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.MainActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedEditDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.TextToPDFActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.WebToPDFActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import scanning.ScanMode;
import start.PhoneMediaStore;

/** The Tools tab, opened from the home screen's third tab: each tool and what it hands over. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsFragmentTest {

    /**
     * Set anew before each test by openToolsTab.
     */
    private Application app;
    private MainActivity main;
    private ToolsFragment tools;

    @Before
    public void openToolsTab() {
        app = RuntimeEnvironment.getApplication();
        // Granted before MainActivity is set up, so any storage permission check during the test
        // passes.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Clicking lnRecnt puts ToolsFragment into fragment_container; the idle lets that
        // transaction commit before the lookup below.
        main.findViewById(R.id.lnRecnt).performClick();
        idle();
        tools = (ToolsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertNotNull(tools);
    }

    @After
    public void resetStatics() {
        // The values restored here are the ones the tests themselves or the tapped tools change.
        OptionsAdapter.selectedIndex = 1;
        ScanMode.current = 1;
        AdFlow.pendingAction = 0;
        AppState.currentBitmap = null;
        GroupDocumentActivity.isPickingPdf = false;
    }

    private void idle() {
        // Advances the paused main looper by 500 ms, running queued tasks and any posted with a
        // delay inside that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Returns null when the tap started nothing; getNextStartedActivity removes the Intent from
     * the queue, so each started screen is returned only once.
     */
    private Intent tap(int id) {
        tools.requireView().findViewById(id).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Answers the picker the app opened last with {@code data}. */
    private void answer(Intent picker, Intent data) {
        // Delivers the result to main as the reply to the request that started picker, which is
        // how the tool's result handling is reached.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, data);
        idle();
    }

    /** Waits (bounded) for the background work to start the next screen. */
    private Intent awaitStart() throws InterruptedException {
        ShadowActivity shadow = shadowOf(main);
        // At most 100 rounds of 100 ms, about ten seconds; peek leaves the Intent queued so the
        // get below can take it, and null is returned if nothing started in time.
        for (int i = 0; i < 100 && shadow.peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        return shadow.getNextStartedActivity();
    }

    /**
     * Builds a PDF of the given page count, 60 text lines per page, so page counts and file sizes
     * can be checked afterwards.
     */
    private File pdf(String name, int pages) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (PDDocument doc = new PDDocument()) {
            for (int p = 0; p < pages; p++) {
                PDPage page = new PDPage();
                doc.addPage(page);
                // Uncompressed content, so a compressing writer has something to shrink.
                try (PDPageContentStream text = new PDPageContentStream(doc, page, PDPageContentStream.AppendMode.APPEND, false)) {
                    text.beginText();
                    text.setFont(PDType1Font.HELVETICA, 10);
                    // Text starts 740 points up; 60 lines of 12 points step down 720 points,
                    // ending at 20, still inside the default page.
                    text.newLineAtOffset(40, 740);
                    for (int line = 0; line < 60; line++) {
                        text.showText("Page " + (p + 1) + " line " + line + " of the test document");
                        text.newLineAtOffset(0, -12);
                    }
                    text.endText();
                }
            }
            doc.save(file);
        }
        return file;
    }

    private Uri image(String name) throws Exception {
        // 120 by 160 pixels; the crop test relies on this size when it keeps a 60-pixel-wide
        // strip.
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void settingsButtonOpensSettings() {
        assertEquals(SettingActivity.class.getName(), className(tap(R.id.settingsButton)));
    }

    @Test
    public void scanButtonsOpenTheScannerInTheirPresetMode() {
        // The book and business-card scans are normal scans, even after a text recognition.
        ScanMode.current = 5;
        assertEquals(PhotoScannerActivity.class.getName(), className(tap(R.id.scanPhotoButton)));
        // Photo scan selects option 2 and split selects option 3, and each one resets the mode of
        // 5 set just before it back to 1.
        assertEquals(2, OptionsAdapter.selectedIndex);
        assertEquals(1, ScanMode.current);
        ScanMode.current = 5;
        assertEquals(PhotoScannerActivity.class.getName(), className(tap(R.id.splitButton)));
        assertEquals(3, OptionsAdapter.selectedIndex);
        assertEquals(1, ScanMode.current);
        // Compress and e-sign preset modes 4 and 5, and a new document goes back to mode 1.
        assertEquals(PhotoScannerActivity.class.getName(), className(tap(R.id.compressButton)));
        assertEquals(4, ScanMode.current);
        assertEquals(PhotoScannerActivity.class.getName(), className(tap(R.id.eSignButton)));
        assertEquals(5, ScanMode.current);
        assertEquals(PhotoScannerActivity.class.getName(), className(tap(R.id.newDocumentButton)));
        assertEquals(1, ScanMode.current);
        // A new document also sets the app-wide scan mode to "Group".
        assertEquals("Group", AppState.scanMode);
    }

    @Test
    public void textToPdfHandsOverToItsEditor() {
        assertEquals(TextToPDFActivity.class.getName(), className(tap(R.id.groupButton)));
    }

    @Test
    public void webPageToPdfHandsOverToItsScreen() {
        assertEquals(WebToPDFActivity.class.getName(), className(tap(R.id.printButton)));
    }

    @Test
    public void pickedPdfBecomesANewDocumentWithItsPages() throws Exception {
        Intent picker = tap(R.id.convertButton);
        // A single-PDF pick, answered with the file in the data Uri instead of ClipData.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        answer(picker, new Intent().setData(Uri.fromFile(pdf("three.pdf", 3))));

        Intent group = awaitStart();
        assertEquals(GroupDocumentActivity.class.getName(), className(group));
        String name = group.getStringExtra("current_group");
        // Three pages in the picked file must give three documents in the group named by the
        // current_group extra.
        assertEquals(3, new DocumentDatabase(app, 0).getGroupDocuments(name).size());
    }

    @Test
    public void severalPdfsMergeIntoOneDocument() throws Exception {
        Intent picker = tap(R.id.signButton);
        // Several-file pick; the two PDFs of 2 and 1 pages must merge into one group of 3.
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent data = new Intent();
        ClipData clip = ClipData.newRawUri("pdfs", Uri.fromFile(pdf("a.pdf", 2)));
        clip.addItem(new ClipData.Item(Uri.fromFile(pdf("b.pdf", 1))));
        data.setClipData(clip);
        answer(picker, data);

        Intent group = awaitStart();
        assertEquals(GroupDocumentActivity.class.getName(), className(group));
        assertEquals(3, new DocumentDatabase(app, 0).getGroupDocuments(group.getStringExtra("current_group")).size());
    }

    @Test
    public void watermarkOpensTheEditorWithThePickedImage() throws Exception {
        Intent picker = tap(R.id.importFileButton);
        // Answered with a single image; the editor is started during the idle inside answer, so no
        // polling is needed.
        assertEquals("image/*", picker.getType());
        answer(picker, new Intent().setData(image("mark.png")));

        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(DocumentEditorActivity.class.getName(), className(editor));
        assertEquals("waterMark", editor.getStringExtra("TAG"));
        // The picked image reaches the editor through the static AppState.currentBitmap, not
        // through the Intent.
        assertNotNull(AppState.currentBitmap);
    }

    @Test
    public void galleryImagesBecomeOneDocument() throws Exception {
        Intent picker = tap(R.id.imagesToPdfButton);
        // Two images in the ClipData must give one group of two pages, opened in
        // SavedEditDocumentActivity.
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent data = new Intent();
        ClipData clip = ClipData.newRawUri("images", image("one.png"));
        clip.addItem(new ClipData.Item(image("two.png")));
        data.setClipData(clip);
        answer(picker, data);

        Intent edit = awaitStart();
        assertEquals(SavedEditDocumentActivity.class.getName(), className(edit));
        // Only one screen may start for the whole pick, not one per image.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(2, new DocumentDatabase(app, 0).getGroupDocuments(edit.getStringExtra("edit_doc_group_name")).size());

        // Back from that document, a later pick makes a document of its own images only.
        answer(edit, null);
        Thread.sleep(1000); // documents are named by the second
        data = new Intent();
        data.setClipData(ClipData.newRawUri("images", image("three.png")));
        // The tool is tapped again and its new picker is answered with a single image.
        answer(tap(R.id.imagesToPdfButton), data);
        edit = awaitStart();
        assertEquals(1, new DocumentDatabase(app, 0).getGroupDocuments(edit.getStringExtra("edit_doc_group_name")).size());
    }

    @Test
    @Config(shadows = PhoneMediaStore.class)
    public void aPickedFileThatIsNoPictureIsLeftOutOfTheNewDocument() throws Exception {
        File notes = new File(app.getCacheDir(), "notes.txt");
        // A text file first in the pick, then two images: only the two images must become pages.
        Files.write(notes.toPath(), "not a picture".getBytes());
        Intent data = new Intent();
        ClipData clip = ClipData.newRawUri("images", Uri.fromFile(notes));
        clip.addItem(new ClipData.Item(image("one.png")));
        clip.addItem(new ClipData.Item(image("two.png")));
        data.setClipData(clip);
        answer(tap(R.id.imagesToPdfButton), data);

        Intent edit = awaitStart();
        String group = edit.getStringExtra("edit_doc_group_name");
        assertNotNull(group);
        assertEquals(2, new DocumentDatabase(app, 0).getGroupDocuments(group).size());
        // The edit screen must be opened at position 0.
        assertEquals(0, edit.getIntExtra("position", -1));
    }

    @Test
    public void compressingAPdfWritesASmallerOneWithTheSamePages() throws Exception {
        File source = pdf("big.pdf", 4);
        Intent picker = tap(R.id.compressPdfButton);
        // The compress tool asks for PDFs only.
        assertEquals("application/pdf", picker.getType());
        answer(picker, new Intent().setData(Uri.fromFile(source)));

        // Output goes to the app's folder inside public Downloads, and only files whose names
        // start with Compressed_ are counted.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), app.getString(R.string.folder_name));
        File[] written = folder.listFiles((dir, name) -> name.startsWith("Compressed_"));
        assertEquals(1, written.length);
        // The source was written uncompressed, so a compressing writer produces a smaller file
        // while keeping all 4 pages.
        assertTrue(written[0].length() < source.length());
        try (PDDocument out = PDDocument.load(written[0])) {
            assertEquals(4, out.getNumberOfPages());
        }
    }

    @Test
    public void aPdfThatCannotBeOpenedIsReportedAndNothingWritten() throws Exception {
        File locked = pdf("locked.pdf", 1);
        try (PDDocument doc = PDDocument.load(locked)) {
            // A user password means the file cannot be opened without it; the encryption takes
            // effect when the document is saved.
            doc.protect(new StandardProtectionPolicy("owner", "user", new AccessPermission()));
            doc.save(locked);
        }
        answer(tap(R.id.compressPdfButton), new Intent().setData(Uri.fromFile(locked)));

        // The failure shows the generic error toast, and no Compressed_ file may be left behind.
        assertEquals(app.getString(R.string.error_generic), ShadowToast.getTextOfLatestToast());
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), app.getString(R.string.folder_name));
        assertEquals(0, folder.listFiles((dir, name) -> name.startsWith("Compressed_")).length);
    }

    @Test
    public void aCroppedGalleryImageGoesOnToTextRecognition() throws Exception {
        Intent picker = tap(R.id.cropToTextButton);
        assertEquals("image/*", picker.getType());
        answer(picker, new Intent().setData(image("crop.png")));

        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals(CropDocsActivity.class.getName(), className(crop));
        CropDocsActivity cropScreen = Robolectric.buildActivity(CropDocsActivity.class, crop).setup().get();
        // Four corners of the left half of the 120 by 160 image, a strip 60 pixels wide and 160
        // tall.
        cropScreen.cropImageView.setCropPoints(new Point[] {new Point(0, 0), new Point(60, 0), new Point(60, 160), new Point(0, 160)});
        cropScreen.findViewById(R.id.crop_docs_apply).performClick();
        cropScreen.findViewById(R.id.crop_docs_save).performClick();
        // The crop screen was built on its own, so its result code is handed to main by hand, as
        // the system would on return.
        shadowOf(main).receiveResult(crop, shadowOf(cropScreen).getResultCode(), null);
        idle();

        assertEquals(ImageToTextActivity.class.getName(), className(shadowOf(main).getNextStartedActivity()));
        // 60 is the crop width, 60 minus 0, which shows the cropped bitmap, not the original, went
        // on to text recognition.
        assertEquals(60, AppState.currentBitmap.getWidth());
    }
}
