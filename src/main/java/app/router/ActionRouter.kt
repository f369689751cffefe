/*
 * ActionRouter is one class that serves many unrelated callback interfaces. It picks its behavior
 * from the integer kind and casts the untyped delegate to whatever object that kind expects. Some
 * constructors fix the pair themselves (20 for an app-events logger, 21 for a gesture detector, 22
 * for a node provider, 24 for a measurement service, 26 for an upload task), while the (delegate,
 * kind) constructor lets callers choose any pair. Methods that switch on kind send every unlisted
 * kind to their default branch, and the other methods cast delegate without looking at kind, so a
 * mismatched pair fails with a ClassCastException at the first cast. Besides dispatch, the class
 * holds XML and JSON writers, crash-report and breadcrumb forwarding, PDF unlocking, document
 * preview sheets and trace-to-proto conversion.
 */
package app.router

import accessibility.NodeInfo
import accessibility.NodeProviderApi26
import accessibility.NodeProviderLegacy
import app.ui.actions.DocumentListTabClickListener
import actions.PdfWebViewClient
import app.ui.actions.TextToPdfSaveListener
import analyticsevents.AnalyticsEventListener
import P1.AppEventsLoggerImpl
import appevents.HashedUserDataStore
import appevents.UserDataWriter
import app.imaging.BitmapUtils
import breadcrumbs.BreadcrumbSource
import ads.ActionCallback
import common.Preconditions
import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams as CoordinatorParams
import safety.TaskErrorHandler
import crashreport.BreadcrumbReceiver
import crashreport.CrashController
import crashreport.LogWriteTask
import crashreport.TaskUtils
import crashreport.UncaughtExceptionTask
import encoders.JsonEncoderConfig
import encoders.JsonEncoderContext
import flow.AbstractFlow
import flow.FlowCollector
import flowimpl.SafeCollector
import app.dialogs.DeleteDocumentDialogListener
import app.dialogs.ShareOptionsDialogListener
import app.dialogs.ExecuteTaskClickListener
import fragments.DocPrintClickListener
import app.dialogs.RenameDocumentDialogListener
import app.dialogs.SaveAsPdfOptionsListener
import app.dialogs.MoveToFolderDialogListener
import app.dialogs.DocumentAsyncTask
import app.dialogs.SaveImagesTask
import app.dialogs.DocumentsFragment
import app.dialogs.ToolsWatermarkClickListener
import app.dialogs.ShowDeleteDialogListener
import app.dialogs.EmailFileDialogListener
import app.dialogs.EmailDocumentDialogListener
import app.dialogs.OpenFileListener
import app.dialogs.DocumentLoadTask
import app.dialogs.DocumentListFragment
import app.dialogs.ToolsPdfPagesClickListener
import fragments.PdfPrintClickListener
import app.dialogs.RenameFileDialogListener
import app.dialogs.ShareFileClickListener
import app.dialogs.CameraScanClickListener
import app.dialogs.ToolsImageToTextClickListener
import app.dialogs.ToolsFreeCropClickListener
import app.dialogs.ToolsFragment
import imaging.ImageCache
import app.scan.BitmapsCallback
import imaging.PdfPageRenderer
import scan.PdfPasswordRequest
import app.model.DocumentItem
import layouts.InsetsLayout
import measurement.EventErrorReporter
import measurement.EventLogger
import measurement.HttpResponseListener
import measurement.MeasurementService
import measurement.UploadTask
import pager.PageSelectionListener
import pdfio.PasswordPdfReader
import perfmetrics.PerfCounter
import perfproto.TraceMetricProto
import perfsession.PerfSessionInfo
import app.task.TaskRunnable
import scanning.ScanMode
import settings.SettingsProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import streams.StreamCopier
import app.web.Utility
import viewcompat.InsetsListener
import viewcompat.WindowInsetsInfo
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import com.facebook.UserSettingsManager
import com.facebook.FacebookSdk
import com.google.android.gms.internal.clearcut.V_2
import com.google.firebase.perf.metrics.Trace
import org.json.JSONException
import org.json.JSONObject
import org.w3c.dom.Attr
import org.w3c.dom.Document
import org.w3c.dom.DocumentType
import org.w3c.dom.NamedNodeMap
import org.w3c.dom.Node
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeoutException
import java.util.regex.Pattern
import kotlin.coroutines.coroutineContext
import pdf.docscanner.documentscannerapp.fileconverter.premium.R
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ActivityBase
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.DocumentEditorActivity
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PDFViewerActivity
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.TextToPDFActivity

/**
 * Implements nine interfaces at once, but the instance can only serve the methods whose cast
 * matches the delegate its constructor stored.
 */
class ActionRouter : InsetsListener, BitmapsCallback, ActionCallback, AbstractFlow, PageSelectionListener,
    HttpResponseListener, EventErrorReporter, BreadcrumbSource, AnalyticsEventListener {
    
    /**
     * Selects the branch in each method that switches on it; it must agree with the runtime type
     * of delegate, because those branches cast without checking.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Untyped target of every action; setAnalyticsReceiver may replace it later without changing
     * kind.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Builds an accessibility node provider for kind 22, choosing the API 26 implementation on
     * Android O and later and the legacy one below it; both receive this router as their argument.
     */
    constructor() {
        kind = 22
        delegate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NodeProviderApi26(this) else NodeProviderLegacy(this)
    }

    /**
     * Leaves delegate null, so before it is set only methods that never read delegate, or that
     * assign it first such as setAnalyticsReceiver, can run.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Preconditions.checkNotNull is called on the service before it is stored under kind 24, the
     * delegate that this router's measurement callbacks cast back.
     */
    constructor(service: MeasurementService) {
        kind = 24
        Preconditions.checkNotNull(service)
        delegate = service
    }

    /**
     * The string argument is ignored; only the upload task is kept, under kind 26, and
     * onHttpFailure casts it back.
     */
    constructor(task: UploadTask, unused: String?) {
        kind = 26
        delegate = task
    }

    /**
     * Wraps an app-events logger created for the context with a null second argument, under kind
     * 20, which is the delegate logFirebaseEvent expects.
     */
    constructor(context: Context) : this(AppEventsLoggerImpl(context, null), 20)

    /**
     * Kind 21 owns a GestureDetector built from the context and listener with a null handler.
     */
    constructor(context: Context, listener: GestureDetector.OnGestureListener) {
        kind = 21
        delegate = GestureDetector(context, listener, null)
    }

    /**
     * Same as the Context form, but the logger is created for the activity with the given string.
     */
    constructor(activity: FragmentActivity, s: String?) : this(AppEventsLoggerImpl(activity, s), 20)

    /**
     * General form used by outside callers and by buildTraceProto for subtraces (kind 23); nothing
     * checks that the kind matches the delegate's type.
     */
    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Handles clicks routed from scan and tools screens. Kinds 6, 8 and 12 set ScanMode.current to
     * 1, 5 or 4 before starting the fragment's capture or scan, so the mode is in place when the
     * scan starts. Kinds 9 and 10 open system pickers whose results return to the fragment under
     * request codes 456 and 9066. Kind 15 swaps in a new document list. Any other kind renders the
     * text editor's HTML in an offscreen WebView.
     */
    override fun runAction() {
        when (kind) {
            6 -> {
                ScanMode.current = 1
                (delegate as CameraScanClickListener).fragment.startCapture()
            }
            8 -> {
                ScanMode.current = 5
                (delegate as ToolsImageToTextClickListener).fragment.startScan()
            }
            9 -> {
                val fragment = (delegate as ToolsPdfPagesClickListener).fragment
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                // CATEGORY_OPENABLE limits the picker to documents that can be opened as a stream,
                // and the MIME type limits it to PDFs.
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.setType("application/pdf")
                fragment.startActivityForResult(intent, 456)
            }
            10 -> {
                val fragment = (delegate as ToolsWatermarkClickListener).fragment
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                // setAction replaces the ACTION_PICK given to the constructor, so the chooser is
                // started as ACTION_GET_CONTENT.
                intent.setAction(Intent.ACTION_GET_CONTENT)
                intent.setType("image/*")
                fragment.startActivityForResult(intent, 9066)
            }
            12 -> {
                ScanMode.current = 4
                (delegate as ToolsFreeCropClickListener).fragment.startScan()
            }
            15 -> (delegate as DocumentListTabClickListener).activity.showFragment(DocumentListFragment())
            else -> {
                // Default branch for every kind not listed above, so delegate must be a
                // TextToPdfSaveListener here.
                val exportAction = delegate as TextToPdfSaveListener
                val view = WebView(exportAction.activity)
                view.settings.allowFileAccess = true
                val activity: TextToPDFActivity = exportAction.activity
                // The client receives this WebView's load callbacks; the view itself is never
                // added to a layout.
                view.webViewClient = PdfWebViewClient(activity, 0)
                view.loadDataWithBaseURL(
                    "file://" + File(activity.cacheDir.toString() + "/HtmlData") + "/",
                    "<style> img { display: block; margin-left: auto; margin-right: auto; } blockquote{ background-color: #e7f3fe;border-left: 6px solid #2196F3;  margin-bottom: 15px;   padding: 4px 12px;} .editor-image-subtitle{text-align: center;}</style>"
                            + activity.editor.getContentAsHTML(),
                    "text/html; charset=utf-8", "UTF-8", null
                )
            }
        }
    }

    /**
     * Receives decoded bitmaps. Kinds 5 and 11 save them through SaveImagesTask for the documents
     * or tools fragment, and every other kind appends them to the scanner activity's captured
     * pages. For the two fragment kinds, a null list, an empty list or an exception while
     * preparing falls through to dismissing that fragment's dialog and showing the generic error
     * toast.
     */
    override fun onBitmapsReady(images: ArrayList<Bitmap>?) {
        when (kind) {
            5 -> { // DocumentsFragment
                val fragment = delegate as DocumentsFragment
                if (images != null) {
                    try {
                        if (images.size > 0) {
                            // The first image is prepared once for the shared preview and again
                            // inside the loop, so three images give three prepared bitmaps in the
                            // list plus one separate preview.
                            ImageCache.previewBitmap = BitmapUtils.prepare(images[0])
                            val prepared: ArrayList<Bitmap> = ArrayList()
                            for (bitmap in images) {
                                prepared.add(BitmapUtils.prepare(bitmap))
                            }
                            // The true flag separates this caller from ToolsFragment, which passes
                            // false. Returning here skips the error path below, so the loading
                            // dialog is still showing when this method returns.
                            SaveImagesTask(fragment, prepared, true).execute(ImageCache.previewBitmap)
                            return
                        }
                    } catch (e: Exception) {
                    }
                }
                // Reached on a null or empty list or a swallowed preparing failure; this toast is
                // the only sign of any of them.
                fragment.loadingDialog.dismiss()
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.error_generic), Toast.LENGTH_SHORT).show()
            }
            11 -> { // ToolsFragment
                val fragment = delegate as ToolsFragment
                if (images != null) {
                    try {
                        if (images.size > 0) {
                            ImageCache.previewBitmap = BitmapUtils.prepare(images[0])
                            val prepared: ArrayList<Bitmap> = ArrayList()
                            for (bitmap in images) {
                                prepared.add(BitmapUtils.prepare(bitmap))
                            }
                            // Same flow as kind 5, except false is passed as the task's flag and
                            // progressDialog is dismissed on failure instead of loadingDialog.
                            SaveImagesTask(fragment, prepared, false).execute(ImageCache.previewBitmap)
                            return
                        }
                    } catch (e: Exception) {
                    }
                }
                fragment.progressDialog.dismiss()
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.error_generic), Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Every kind other than 5 and 11 expects a PhotoScannerActivity delegate.
                val activity = delegate as PhotoScannerActivity
                activity.enableCameraControls()
                activity.loadingSpin.visibility = View.GONE
                // A null or empty list leaves the captured list unchanged and only shows an error;
                // re-enabling the controls and hiding the spinner above happen in both cases.
                if (images != null && images.size > 0) {
                    // The shared imagesAdded flag is set only when at least one image arrived.
                    ImageCache.imagesAdded = true
                    for (bitmap in images) {
                        // Pages are appended, not replaced, so the count below is a running total;
                        // for example, 2 earlier pages plus 3 new ones show 5.
                        activity.capturedPages.add(BitmapUtils.prepare(bitmap))
                    }
                    activity.llDone.visibility = View.VISIBLE
                    activity.countTxt.text = "" + activity.capturedPages.size
                    activity.thumbnailImg.setImageBitmap(V_2.j(1, images) as Bitmap)
                    // Done is shown and llShow hidden only on success; the failure branch leaves
                    // both as they were.
                    activity.llShow.visibility = View.GONE
                } else {
                    Toast.makeText(activity, activity.getString(R.string.error_generic), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Kind 1 copies the left, right and bottom insets into an InsetsLayout and asks it to reapply
     * them; the top inset is not copied. Any other kind treats delegate as a CoordinatorLayout.
     * Both branches return the insets object exactly as received.
     */
    override fun onApplyWindowInsets(view: View?, insets: WindowInsetsInfo): WindowInsetsInfo {
        when (kind) {
            1 -> { // InsetsLayout
                val left: Int = insets.getLeftInset()
                val layout = delegate as InsetsLayout
                layout.leftInset = left
                layout.rightInset = insets.getRightInset()
                layout.bottomInset = insets.getBottomInset()
                // applyInsets runs only after all three fields are assigned, so it works from one
                // consistent set.
                layout.applyInsets()
                return insets
            }
            else -> { // CoordinatorLayout
                val owner = delegate as CoordinatorLayout
                // Repeated identical insets are skipped, so requestLayout only runs when the
                // insets actually change.
                // The layout keeps its own last insets and status-bar flag (private to it); they are
                // compared through the public getter here.
                if (!Objects.equals(owner.getLastWindowInsets(), insets)) {
                    val topInset = insets.getTopInset() > 0
                    // With no top inset and no background, the layout has nothing of its own to
                    // draw, so setWillNotDraw(true) lets the framework skip its drawing pass.
                    owner.setWillNotDraw(!topInset && (owner.getBackground() == null))

                    val impl = insets.impl
                    // Children are walked in index order only while the insets are not consumed.
                    // The walk stops early at a child that fits system windows and has a Behavior
                    // in its CoordinatorLayout params, once the insets report consumed.
                    if (!impl.isConsumed()) {
                        var i: Int = 0
                        val childCount: Int = owner.getChildCount()
                        while (i < childCount) {
                            val child: View = owner.getChildAt(i)
                            if (child.getFitsSystemWindows()) {
                                if (((child.getLayoutParams() as CoordinatorParams).behavior != null) && impl.isConsumed()) {
                                    break
                                }
                            }
                            i++
                        }
                    }
                    // Runs for every changed inset value, consumed or not, so the children are
                    // laid out again against the new insets.
                    owner.requestLayout()
                }
                return insets
            }
        }
    }

    /**
     * delegate must be the AppEventsLoggerImpl stored by the Context or FragmentActivity
     * constructors (kind 20); any other delegate fails the cast once the check passes.
     */
    fun logFirebaseEvent(event: String?, bundle: Bundle?) {
        // Events are forwarded only when the check on UserSettingsManager passes; otherwise they are dropped
        // silently.
        if (UserSettingsManager.getAutoLogAppEventsEnabled()) {
            (delegate as AppEventsLoggerImpl).logEvent(event, bundle)
        }
    }

    /**
     * Returns null for any index; it reads no state and never touches delegate.
     */
    fun createEmptyResult(i: Int): NodeInfo? {
        return null
    }

    /**
     * Like createEmptyResult, returns null for every index.
     */
    fun resolveEmpty(i: Int): NodeInfo? {
        return null
    }

    /**
     * Runs the block stored in delegate against a SafeCollector that wraps the caller's collector
     * and the current coroutine context. The finally clause releases the wrapper whether the block
     * finishes, throws or is cancelled.
     */
    override suspend fun invokeBlock(collector: FlowCollector) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (delegate as suspend (FlowCollector) -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.release()
        }
    }

    /**
     * Replaces delegate with the receiver, so logBreadcrumb forwards to it from now on; kind keeps
     * its old value. The debug line is written only when the FirebaseCrashlytics tag is loggable
     * at DEBUG.
     */
    override fun setAnalyticsReceiver(receiver: BreadcrumbReceiver) {
        delegate = receiver
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * The cast happens first, so a wrong delegate type fails before the reason is checked. Any
     * non-empty reason throws; only a null or empty reason logs, passing "auto" and "_err", the
     * extras, two true flags and the current time. The description is never used.
     */
    override fun reportEventError(maybeReason: String?, maybeDescription: String?, extras: Bundle?) {
        val logger = delegate as EventLogger
        if (!(TextUtils.isEmpty(maybeReason))) {
            throw IllegalStateException("Unexpected call on client side")
        }
        logger.logEvent("auto", "_err", extras, true, true, System.currentTimeMillis())
    }

    /**
     * Drops the breadcrumb when no receiver is registered. Otherwise it serializes the name and
     * extras to JSON, prefixes the text with $A$:, and hands a write task to the controller's
     * worker, timestamped relative to the core's startTime. For example, a startTime of 1000 and a
     * current time of 1500 give 500.
     */
    override fun logBreadcrumb(breadcrumb: String, extras: Bundle) {
        val analyticsReceiver = delegate as BreadcrumbReceiver?
        if (analyticsReceiver != null) {
            try {
                val serializedEvent: String = "\$A\$:" + buildEventName(breadcrumb, extras)
                val core = analyticsReceiver.core
                val timestamp = System.currentTimeMillis() - core.startTime
                val controller = core.controller
                val writeTask = LogWriteTask(controller, timestamp, serializedEvent)
                // The write runs as a task on the controller's worker, not inline in this method.
                controller.worker.submit(writeTask)
            } catch (e: JSONException) {
                // Only serialization failures are caught; the breadcrumb is then dropped and a
                // warning is logged.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Holding the controller's lock for the whole call makes concurrent uncaught exceptions take
     * turns. Each one submits an UncaughtExceptionTask with its own timestamp and blocks in
     * TaskUtils.await until the task ends or the wait fails. Timeouts and other exceptions from
     * the wait are logged, not rethrown.
     */
    fun handleUncaughtException(settingsProvider: SettingsProvider, thread: Thread, ex: Throwable) {
        val controller = delegate as CrashController
        synchronized(controller) {
            val verbose = "Handling uncaught exception \"" + ex + "\" from thread " + thread.getName()
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", verbose, null)
            }

            val timestamp: Long = System.currentTimeMillis()
            val task = controller.worker.submitTask(UncaughtExceptionTask(controller, timestamp, ex, thread, settingsProvider))
            try {
                TaskUtils.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * Returns false for every command, whatever the arguments.
     */
    fun onCommandUnhandled(command: Int, trayResId: Int, extras: Bundle?): Boolean {
        return false
    }

    // Copies the source through the password stream into the output file, then renders its pages
    fun unlockPdf(password: String) {
        // Kind 18 wraps FileLoader's password runnable: its primary holds the waiting loader.
        val request = delegate as TaskRunnable
        val handler = request.primary as PdfPasswordRequest
        // The runnable carries no output file, so the decrypted copy goes to the cache folder.
        val outputFile = request.secondary as File? ?: File((handler.loader.hostActivity as Activity).cacheDir, "unlocked.pdf")
        // pages starts empty and is what the callback receives, so a failure anywhere below
        // delivers only the bitmaps collected before it, possibly none.
        val pages = ArrayList<Bitmap>()
        try {
            val state = handler.loader
            // Only the loader's first URI is unlocked. An empty list throws here, the outer catch
            // swallows it, and the callback still runs with no pages.
            val uri = state.uris[0]
            val absolutePath: String = outputFile.absolutePath
            try {
                // The password is turned into bytes with Kotlin's toByteArray(), which encodes as
                // UTF-8.
                val input = PasswordPdfReader(
                    (state.hostActivity as Activity).contentResolver.openInputStream(uri), password.toByteArray()
                )
                StreamCopier(input, FileOutputStream(absolutePath)).copy()
            } catch (e: Exception) {
                // A wrong password or an unreadable source leaves no copy, so no earlier or
                // partial copy is rendered: the caller gets no pages.
                outputFile.delete()
            }
            // Rendering reads the file just written, through a file URI, not the original source.
            val renderer = PdfPageRenderer(handler.loader.hostActivity as Activity, Uri.fromFile(outputFile))
            renderer.open()
            var i = 0
            // Pages whose render returns null are skipped, so the list can be shorter than the
            // page count; for example, 4 pages with page 2 failing give 3 bitmaps.
            while (i < renderer.getPageCount()) {
                val bitmap: Bitmap? = renderer.renderPage(i)
                if (bitmap != null) {
                    pages.add(bitmap)
                }
                i++
            }
        } catch (e: Exception) {
        }
        // The callback is read again from request.primary after all the work; a null callback
        // means the pages are discarded.
        val finalState = (request.primary as PdfPasswordRequest).loader
        val callback = finalState.callback as BitmapsCallback?
        if (callback != null) {
            callback.onBitmapsReady(pages)
        }
    }

    // Xml writer utility methods

    fun writeNode(node: Node?) {
        // Recursively prints a DOM subtree to the PrintWriter held in delegate. A document prints
        // an XML declaration, then its doctype and root element. An element prints its sorted
        // attributes, its children in order, then its closing tag. Other node types get fixed
        // wrappers, and unknown types print nothing. A null node, such as a document without a
        // doctype, returns before anything is written.
        var firstChild: Node? = null
        if (node == null) return
        val writer = delegate as PrintWriter
        val type: Short = node.nodeType
        when (type) {
            Node.DOCUMENT_NODE -> {
                val doc: Document = node as Document
                writer.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
                writer.flush()
                writeNode(doc.doctype)
                writeNode(doc.documentElement)
            }
            Node.DOCUMENT_TYPE_NODE -> {
                val docType: DocumentType = node as DocumentType
                writer.print("<!DOCTYPE ")
                writer.print(docType.getName())
                val publicId: String? = docType.publicId
                val systemId: String? = docType.systemId
                // A public ID selects the PUBLIC form with both IDs in single quotes, so public P
                // and system S print PUBLIC 'P' 'S'. With only a system ID the SYSTEM form is
                // used, and with neither, nothing follows the name.
                if (publicId != null) {
                    writer.print(" PUBLIC '")
                    writer.print(publicId)
                    writer.print("' '")
                    writer.print(systemId)
                    writer.print('\'')
                } else if (systemId != null) {
                    writer.print(" SYSTEM '")
                    writer.print(systemId)
                    writer.print('\'')
                }
                val internalSubset: String? = docType.internalSubset
                if (internalSubset != null) {
                    // The internal subset is printed verbatim between brackets, with a line break
                    // after the opening bracket.
                    writer.println(" [")
                    writer.print(internalSubset)
                    writer.print(']')
                }
                writer.println('>')
            }
            Node.ELEMENT_NODE -> {
                writer.print('<')
                writer.print(node.getNodeName())
                val attrs: NamedNodeMap? = node.getAttributes()
                val len: Int = attrs?.getLength() ?: 0
                // Attributes are copied into an array because a NamedNodeMap keeps no particular
                // order; sorting them makes the output stable.
                val attrarray: Array<Attr?> = arrayOfNulls<Attr?>(len)
                for (i in 0 until len) {
                    val attr: Attr = attrs!!.item(i) as Attr
                    attrarray[i] = attr
                }
                // Sort attributes by name
                for (i in 0 until len - 1) {
                    // Selection sort: each pass finds the smallest remaining name by
                    // String.compareTo, which compares UTF-16 code units so upper case sorts
                    // before lower case, and swaps it into place. For example, b, A, a becomes A,
                    // a, b.
                    var name: String = attrarray[i]!!.getNodeName()
                    var index = i
                    for (j in i + 1 until len) {
                        val curName: String = attrarray[j]!!.getNodeName()
                        if (curName.compareTo(name) < 0) {
                            name = curName
                            index = j
                        }
                    }
                    if (index != i) {
                        val temp: Attr? = attrarray[i]
                        attrarray[i] = attrarray[index]
                        attrarray[index] = temp
                    }
                }
                for (i in 0 until len) {
                    val attr: Attr = attrarray[i]!!
                    writer.print(' ')
                    writer.print(attr.getNodeName())
                    writer.print("=\"")
                    // Attribute mode escapes quotes, tabs and newlines as well as the markup
                    // characters.
                    writeEscapedText(attr.getNodeValue(), true)
                    writer.print('"')
                }
                // The start tag is always closed with > and the end tag is added after the
                // children, so an empty element prints as <x></x>, never <x/>.
                writer.print('>')
                writer.flush()
                firstChild = node.getFirstChild()
                while (firstChild != null) {
                    writeNode(firstChild)
                    firstChild = firstChild.getNextSibling()
                }
            }
            Node.ENTITY_REFERENCE_NODE -> {
                // Entity references are printed by name, not expanded.
                writer.print('&')
                writer.print(node.getNodeName())
                writer.print(';')
                writer.flush()
            }
            Node.CDATA_SECTION_NODE -> {
                writer.print("<![CDATA[")
                // CDATA content is written unescaped.
                writer.print(node.getNodeValue())
                writer.print("]]>")
                writer.flush()
            }
            Node.TEXT_NODE -> {
                // Text mode turns &, < and > into entities and \r into &#xD;, but leaves quotes,
                // tabs and newlines literal.
                writeEscapedText(node.getNodeValue(), false)
                writer.flush()
            }
            Node.PROCESSING_INSTRUCTION_NODE -> {
                writer.print("<?")
                writer.print(node.getNodeName())
                val data = node.getNodeValue()
                if (data != null && data.length > 0) {
                    writer.print(' ')
                    writer.print(data)
                }
                writer.print("?>")
                writer.flush()
            }
            Node.COMMENT_NODE -> {
                writer.print("<!--")
                val comment = node.getNodeValue()
                if (comment != null && comment.length > 0) {
                    writer.print(comment)
                }
                writer.print("-->")
                writer.flush()
            }
            else -> {}
        }
        // Placed after the when so that the closing tag follows the recursive child writes above;
        // only elements get one.
        if (type == Node.ELEMENT_NODE) {
            writer.print("</")
            writer.print(node.getNodeName())
            writer.print('>')
            writer.flush()
        }
    }

    /** Writes an object. */
    fun toXmlString(obj: Any?): String {
        // Encodes obj with a JsonEncoderContext built from the encoder configuration in delegate,
        // which covers object and value encoders, a default encoder and the skip-nulls flag. It
        // returns the text collected in a StringWriter.
        val writer = StringWriter()
        try {
            val config = delegate as JsonEncoderConfig
            val serializer = JsonEncoderContext(
                writer, config.objectEncoders, config.valueEncoders, config.defaultEncoder, config.skipNulls
            )
            serializer.write(obj)
            serializer.close()
            serializer.writer.flush()
        } catch (e: IOException) {
            // this shouldn't happen on a StringWriter
        }
        // If the encoders throw an IOException, it is swallowed and whatever text was written
        // before the failure is returned.
        return writer.toString()
    }

    fun writeEscapedText(s: String?, isAttrValue: Boolean) {
        // Escapes s one character at a time; a null s writes nothing. For example, in attribute
        // mode a"b<tab>c becomes a&quot;b&#x9;c, while text mode keeps the quote and the tab
        // literal. Each escape ends with continue, so the plain print at the bottom runs only for
        // characters that were not escaped.
        val len = s?.length ?: 0
        for (i in 0 until len) {
            val c = s!![i]
            // delegate is cast for each character, so a delegate that is not a PrintWriter only
            // fails when s is non-empty.
            val writer = delegate as PrintWriter
            when (c) {
                '\r' -> {
                    writer.print("&#xD;")
                    continue
                }
                '\n', '\t' -> // for attribute values, else fall through
                    if (isAttrValue) {
                        writer.print("&#x")
                        // Builds upper-case hex entities, for example a tab becomes &#x9; and a
                        // newline &#xA;.
                        writer.print(Integer.toHexString(c.code).uppercase(Locale.getDefault()))
                        writer.print(";")
                        continue
                    }
                '&' -> {
                    writer.print("&amp;")
                    continue
                }
                '<' -> {
                    writer.print("&lt;")
                    continue
                }
                '>' -> {
                    writer.print("&gt;")
                    continue
                }
                '"' -> {
                    writer.print(if (isAttrValue) "&quot;" else "\"")
                    continue
                }
            }
            // Reached for characters with no escape, and for tab or newline in text mode, where
            // the attribute-mode test above is false.
            writer.print(c)
        }
    }
    
    /**
     * Kind 4 opens the item's file in PDFViewerActivity through a URI from
     * ActivityBase.uriForFile, with the file name as title. Every other kind opens
     * GroupDocumentActivity for the item's name. Results return to the fragment under request
     * codes 5500 and 1155.
     */
    fun openDocument(item: DocumentItem) {
        when (kind) {
            4 -> {
                val fragment = (delegate as DocumentLoadTask).host as DocumentListFragment
                val pdfFile = item.path
                val uri: Uri = ActivityBase.uriForFile(fragment.requireActivity(), pdfFile)
                val intent = Intent(fragment.requireContext(), PDFViewerActivity::class.java)
                intent.putExtra("title", File(pdfFile).name)
                // The URI travels as a string extra, so the viewer receives text rather than a Uri
                // object.
                intent.putExtra("pdf_path", uri.toString())
                fragment.startActivityForResult(intent, 5500)
            }
            else -> {
                val fragment = (delegate as DocumentAsyncTask).target as DocumentsFragment
                val group = item.name
                val intent = Intent(fragment.requireContext(), GroupDocumentActivity::class.java)
                intent.putExtra("current_group", group)
                fragment.startActivityForResult(intent, 1155)
            }
        }
    }

    /**
     * Builds the same item_preview_dialog bottom sheet for both kinds but wires different actions.
     * Kind 4 hides the PDF-share, image and email rows and attaches file-level listeners that
     * receive the DocumentItem. The other kind hides the open-pages row and attaches listeners
     * keyed by itemName. Every listener also receives the sheet.
     */
    fun showPreviewDialog(item: DocumentItem, itemName: String, date: String) {
        when (kind) {
            4 -> {
                val fragment = (delegate as DocumentLoadTask).host as DocumentListFragment
                val sheet = BottomSheetDialog(fragment.requireContext())
                val sheetView = View.inflate(fragment.requireContext(), R.layout.item_preview_dialog, null)
                val title = sheetView.requireViewById<TextView>(R.id.heading)
                title.text = itemName
                val date_tv = sheetView.requireViewById<TextView>(R.id.sub_heading)
                date_tv.text = date
                val parent_share = sheetView.requireViewById<RelativeLayout>(R.id.parent_share)
                val parent_rename = sheetView.requireViewById<RelativeLayout>(R.id.parent_rename)
                val parent_delete = sheetView.requireViewById<RelativeLayout>(R.id.parent_delete)
                val iv_preview = sheetView.requireViewById<ImageView>(R.id.iv_preview)
                val tvShare = sheetView.requireViewById<TextView>(R.id.share)
                tvShare.text = fragment.getString(R.string.share_file)
                // Removes all compound drawables from both share labels.
                tvShare.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                val tv_share = sheetView.requireViewById<TextView>(R.id.tv_share)
                tv_share.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                val iv_image = sheetView.requireViewById<ImageView>(R.id.iv_image)
                iv_image.setImageResource(R.drawable.ic_preview_ic_export_doc_white_24dp)
                val parent_pdf = sheetView.requireViewById<RelativeLayout>(R.id.parent_sharepdf)
                parent_pdf.visibility = View.GONE
                val parent_img = sheetView.requireViewById<RelativeLayout>(R.id.parent_img)
                parent_img.visibility = View.GONE
                sheetView.requireViewById<RelativeLayout>(R.id.parent_email_pdf).visibility = View.GONE
                val thumbnail: Bitmap? = item.bitmap
                // Without a thumbnail, the preview keeps whatever image the inflated layout gives
                // it.
                if (thumbnail != null) {
                    iv_preview.setImageBitmap(thumbnail)
                }
                parent_share.setOnClickListener(ShareFileClickListener(fragment, item, sheet))
                parent_rename.setOnClickListener(RenameFileDialogListener(fragment, item, sheet))
                val parent_print = sheetView.requireViewById<RelativeLayout>(R.id.print)
                parent_print.setOnClickListener(PdfPrintClickListener(fragment, item, sheet))
                parent_delete.setOnClickListener(ShowDeleteDialogListener(fragment, item, sheet))
                val parent_export = sheetView.requireViewById<RelativeLayout>(R.id.parent_export)
                parent_export.setOnClickListener(EmailFileDialogListener(fragment, item, sheet))
                sheetView.requireViewById<RelativeLayout>(R.id.parent_open_pages).setOnClickListener(OpenFileListener(fragment, item, sheet))
                sheet.setContentView(sheetView)
                sheet.show()
            }
            else -> {
                val fragment = (delegate as DocumentAsyncTask).target as DocumentsFragment
                val sheet = BottomSheetDialog(fragment.requireContext())
                val sheetView = View.inflate(fragment.requireContext(), R.layout.item_preview_dialog, null)
                val title = sheetView.requireViewById<TextView>(R.id.heading)
                title.text = itemName
                val date_tv = sheetView.requireViewById<TextView>(R.id.sub_heading)
                date_tv.text = date
                val parent_share = sheetView.requireViewById<RelativeLayout>(R.id.parent_share)
                val parent_rename = sheetView.requireViewById<RelativeLayout>(R.id.parent_rename)
                val parent_img = sheetView.requireViewById<RelativeLayout>(R.id.parent_img)
                val parent_delete = sheetView.requireViewById<RelativeLayout>(R.id.parent_delete)
                val parent_pdf = sheetView.requireViewById<RelativeLayout>(R.id.parent_sharepdf)
                val parent_email = sheetView.requireViewById<RelativeLayout>(R.id.parent_email_pdf)
                sheetView.requireViewById<RelativeLayout>(R.id.parent_open_pages).visibility = View.GONE
                val iv_preview = sheetView.requireViewById<ImageView>(R.id.iv_preview)
                val previewPath = item.path
                // A null path leaves every row visible, and a non-empty path loads the preview
                // from it as a URI. An empty path hides every action row except print and export
                // and shows a fixed placeholder image.
                if (previewPath != null) {
                    if (!previewPath.isEmpty()) {
                        iv_preview.setImageURI(Uri.parse(item.path))
                    } else {
                        parent_share.visibility = View.GONE
                        parent_rename.visibility = View.GONE
                        parent_img.visibility = View.GONE
                        parent_delete.visibility = View.GONE
                        parent_pdf.visibility = View.GONE
                        parent_email.visibility = View.GONE
                        iv_preview.setImageResource(R.drawable.emailmobile)
                    }
                }
                // Listeners are attached even to rows hidden above; a hidden row cannot be
                // clicked, so its listener stays idle.
                parent_pdf.setOnClickListener(MoveToFolderDialogListener(fragment, item, sheet))
                // The share listener is the only one that also receives the title TextView.
                parent_share.setOnClickListener(SaveAsPdfOptionsListener(fragment, itemName, title, sheet))
                parent_rename.setOnClickListener(RenameDocumentDialogListener(fragment, itemName, sheet))
                val parent_print = sheetView.requireViewById<RelativeLayout>(R.id.print)
                parent_print.setOnClickListener(DocPrintClickListener(fragment, itemName, sheet))
                parent_img.setOnClickListener(ExecuteTaskClickListener(fragment, itemName, sheet))
                parent_delete.setOnClickListener(DeleteDocumentDialogListener(fragment, itemName, sheet))
                val parent_export = sheetView.requireViewById<RelativeLayout>(R.id.parent_export)
                parent_export.setOnClickListener(ShareOptionsDialogListener(fragment, itemName, sheet))
                parent_email.setOnClickListener(EmailDocumentDialogListener(fragment, itemName, sheet))
                sheet.setContentView(sheetView)
                sheet.show()
            }
        }
    }


    /**
     * Every HTTP failure finishes the upload task with true as its first argument, plus the
     * response code, exception and body; the header string and response headers are ignored.
     */
    override fun onHttpFailure(header: String?, responseCode: Int, throwable: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        (delegate as UploadTask).finish(true, responseCode, throwable, body)
    }

    override fun selectPage(page: Int) {
        val activity = delegate as DocumentEditorActivity
        // The page is stored as current before openPage runs, and pageItems is read from
        // DocumentEditorActivity's companion rather than from this activity instance.
        activity.currentPage = page
        activity.openPage(page, DocumentEditorActivity.pageItems, activity.pageView)
    }

    /**
     * Returns a [TraceMetricProto] built from the delegate [Trace].
     */
    fun buildTraceProto(): TraceMetricProto {
        // Converts the delegate Trace into a TraceMetricProto. It sets the name, start time and
        // duration, adds one entry per counter, and builds one nested proto per subtrace
        // recursively through a new ActionRouter of kind 23. It then copies the attribute map and
        // the non-null sessions.
        val traceBuilder = TraceMetricProto.newBuilder()
        traceBuilder.setName((delegate as Trace).t)
        traceBuilder.setStartTime((delegate as Trace).A.micros)
        val trace = delegate as Trace
        traceBuilder.setDuration(trace.A.durationUntil(trace.B))
        @Suppress("UNCHECKED_CAST")
        for (counter in (delegate as Trace).u.values as Collection<PerfCounter>) {
            val name = counter.name
            // Each counter's value is read with get() while the proto is built, so later
            // increments do not appear in this proto.
            traceBuilder.putCounter(counter.count.get(), name)
        }

        val subtraces =
            (delegate as Trace).x
        if (!subtraces.isEmpty()) {
            @Suppress("UNCHECKED_CAST")
            for (subTrace in subtraces as ArrayList<Trace>) {
                // Each subtrace level builds its complete proto before it is added, so recursion
                // depth follows how deeply subtraces nest.
                traceBuilder.addSubtrace(ActionRouter(subTrace, 23).buildTraceProto())
            }
        }

        val attributes: Map<String, String> = (delegate as Trace).getAttributes()
        // copyOnWrite is called before each direct change to the builder's instance, so the
        // attributes and sessions are written into the builder's own copy.
        traceBuilder.copyOnWrite()
        TraceMetricProto.getMutableAttributes(traceBuilder.instance as TraceMetricProto).putAll(attributes)
        val sessionsOwner = delegate as Trace
        // The copy is made while holding the monitor of the list being iterated; null entries are
        // dropped and the result is returned unmodifiable.
        val sessionList: List<PerfSessionInfo> = synchronized(sessionsOwner.w) {
            val list = ArrayList<PerfSessionInfo>()
            @Suppress("UNCHECKED_CAST")
            for (session in sessionsOwner.w as List<PerfSessionInfo?>) {
                if (session != null) {
                    list.add(session)
                }
            }
            Collections.unmodifiableList(list)
        }
        val perfSessions = PerfSessionInfo.toProtos(sessionList)
        // When toProtos returns null, no sessions are added.
        if (perfSessions != null) {
            val sessionProtos = Arrays.asList(*perfSessions)
            traceBuilder.copyOnWrite()
            TraceMetricProto.addAllSessions(traceBuilder.instance as TraceMetricProto, sessionProtos)
        }
        return traceBuilder.build() as TraceMetricProto
    }

    companion object {
        /**
         * Shared slot that nothing in this class reads or writes.
         */
        @JvmField
        var instance: ActionRouter? = null

        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventName(eventName: String?, parameters: Bundle): String {
            // Builds {"name": eventName, "parameters": {...}} with each extra copied under its
            // key; for example, "open" with extras {id=3} gives
            // {"name":"open","parameters":{"id":3}}. Because JSONObject.put removes a key when the
            // value is null, a null name leaves the name key out.
            val json = JSONObject()
            val bundleJson = JSONObject()
            for (key in parameters.keySet()) {
                bundleJson.put(key, parameters.get(key))
            }
            json.put("name", eventName)
            json.put("parameters", bundleJson)
            return json.toString()
        }

        @JvmStatic
        fun observeAppEvent(userData: HashMap<*, *>) {
            // Returns at once when HashedUserDataStore is in TaskErrorHandler's flagged objects.
            if (TaskErrorHandler.flaggedObjects.contains(HashedUserDataStore::class.java)) {
                return
            }
            try {
                // Initializes the store on first use only.
                if (!HashedUserDataStore.initialized.get()) {
                    HashedUserDataStore.initialize()
                }
                for (entry in userData.entries) {
                    val hashedUserData = HashedUserDataStore.hashedUserData
                    val key = entry.key as String
                    // Each value is trimmed, normalized for its key and then hashed, so only the
                    // hash is stored.
                    var value: String = Utility.hash(
                        HashedUserDataStore.normalize(key, (userData[key] as String).trim())
                    )
                    if (hashedUserData.containsKey(key)) {
                        val previousValue = hashedUserData[key] as String?
                        val previousValues: Array<String> =
                            if (previousValue != null) Pattern.compile(",").split(previousValue) else arrayOf()
                        val valueSet: HashSet<String> = HashSet(Arrays.asList(*previousValues))
                        if (valueSet.contains(value)) {
                            return
                        }
                        // Stored entries are comma-separated hashes. The new hash is appended and
                        // at most five are kept by dropping the oldest: stored h1,h2,h3,h4,h5 plus
                        // new h6 gives h2,h3,h4,h5,h6, while h1,h2 plus h6 gives h1,h2,h6.
                        val valueString = StringBuilder()
                        if (previousValues.size != 0) {
                            if (previousValues.size >= 5) {
                                for (i in 1 until 5) {
                                    valueString.append(previousValues[i])
                                    valueString.append(",")
                                }
                                valueString.append(value)
                                valueSet.remove(previousValues[0])
                            } else {
                                valueString.append(previousValue)
                                valueString.append(",")
                                valueString.append(value)
                            }
                        } else {
                            valueString.append(value)
                        }
                        value = valueString.toString()
                    }
                    hashedUserData.put(key, value)
                }
                // The whole store is serialized after the loop and handed to the SDK executor as a
                // UserDataWriter task.
                val json = Utility.mapToJson(HashedUserDataStore.hashedUserData)
                // The flag is checked again before the write is scheduled.
                if (TaskErrorHandler.flaggedObjects.contains(HashedUserDataStore::class.java)) {
                    return
                }
                try {
                    FacebookSdk.getExecutor().execute(UserDataWriter(json))
                } catch (th: Throwable) {
                    // Failures scheduling the write, like failures anywhere above, go to
                    // TaskErrorHandler.handle with the store's class.
                    TaskErrorHandler.handle(HashedUserDataStore::class.java, th)
                }
            } catch (th: Throwable) {
                TaskErrorHandler.handle(HashedUserDataStore::class.java, th)
            }
        }
    }
}
