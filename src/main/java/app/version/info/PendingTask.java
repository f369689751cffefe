/*
 * Defines one multi-purpose callback object: the int type fixed at construction selects how target
 * is read, and most methods cast target to the class they expect. UI callbacks launch screens,
 * show gallery-or-scan bottom sheets, apply picked colors or report web-to-PDF print results. The
 * content builder methods delegate to a ContentInfo.Builder, accept sends a one-way binder call,
 * and the session methods read and update SessionController settings and log session events.
 * Callers must pair a constructor and type with the methods that match the stored target, since a
 * mismatch fails with ClassCastException.
 */
package app.version.info;

import actions.WebPdfPrintCallback;

import ads.SplashAdScreenCallback;
import ads.AfterAdAction;

import async.TaskSource;

import binder.BinderProxy;
import binder.ParcelHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import callbacks.Callback;
import colorlisteners.ColorPickedCallback;

import client.RemoteClient;
import client.RemoteService;

import common.ContentInfoHelper;
import common.ParcelablePayload;
import common.ServiceClient;

import components.ProvidedComponent;

import app.core.ActionDispatcher;

import app.dialogs.DocumentListFragment;
import app.dialogs.DocumentsFragment;
import app.dialogs.GalleryOptionClickListener;
import app.dialogs.ImportImageClickListener;
import app.dialogs.ToolsWebToPdfClickListener;
import app.dialogs.ToolsSignImageClickListener;
import dialogs.ToolsScanOptionClickListener;
import app.dialogs.ToolsSettingsClickListener;
import app.dialogs.ImportPdfClickListener;
import app.dialogs.ToolsGalleryOptionClickListener;
import app.dialogs.SaveImagesTask;
import dialogs.ScanOptionClickListener;
import app.dialogs.ToolsFragment;

import app.support2.FilterProcessor;

import inject.InstanceSource;

import listeners.EventListener;

import metrics.FrameMetricsListener;

import operations.Operation;

import app.pdf.core.AppPreferences;

import results.ResultListener;

import app.task.TaskRunnable;

import app.scan.AppState;
import app.scan.BitmapsCallback;

import selection.SelectionListener;

import app.tasks.ServiceBridge;
import tasks.SessionController;
import tasks.SessionSettings;
import tasks.SessionType;
import tasks.SessionTypeParser;

import app.imaging.BitmapUtils;

import viewcompat.ContentBuilder;
import viewcompat.ContentPayload;
import viewcompat.InsetsControllerImpl;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.ads.Al;
import com.google.android.gms.internal.ads.Pr;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.SplashActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_Frag.SettingActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ActivityBase;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.DocumentEditorActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ExitActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.IDCardPreviewActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.MainActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PDFViewerActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.WebToPDFActivity;

public class PendingTask implements WebPdfPrintCallback, EventListener, ResultListener, AfterAdAction, BitmapsCallback, SelectionListener, Operation, Callback, ContentBuilder, InstanceSource, ColorPickedCallback {
    /**
     * Shared static slot, declared volatile so that a write on one thread is seen by reads on
     * other threads.
     */
    public static volatile PendingTask instance;
    /**
     * Chooses the branch taken by run, get, onBitmapsReady and toString. The constructors set it
     * and, being final, it never changes.
     */
    public final int type;
    /**
     * Receiver whose concrete class depends on type. Methods cast it without checks, so it must
     * match the methods callers invoke.
     */
    public Object target;

    /**
     * Stores only the type and leaves target null, unlike PendingTask(int), which always fills
     * target.
     */
    public PendingTask(int type, boolean unused) {
        this.type = type;
    }

    /**
     * General form that wraps any receiver together with the type that decides how it is used.
     */
    public PendingTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Always type 22. Target becomes the builder that ContentInfoHelper creates from the clip data
     * and source, and build, setExtras, setLinkUri and setFlags cast it back to
     * ContentInfo.Builder.
     */
    public PendingTask(ClipData clipData, int source) {
        this.type = 22;
        this.target = ContentInfoHelper.createBuilder(clipData, source);
    }

    /**
     * Type 5 gets an Al(1) target, the shape removeFrameListener reads. Every other type gets an
     * empty HashSet.
     */
    public PendingTask(int type) {
        this.type = type;
        switch (type) {
            case 5:
                this.target = new Al(1);
                return;
            default:
                this.target = new HashSet();
                return;
        }
    }

    /**
     * Type 23, with a target chosen by API level. On Android R (API 30) and later it is an
     * InsetsControllerImpl bound to the view; on earlier versions it is an AppPreferences built
     * from the view.
     */
    public PendingTask(View view) {
        AppPreferences impl;
        this.type = 23;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            InsetsControllerImpl insetsControllerImpl = new InsetsControllerImpl(view, 19);
            impl = insetsControllerImpl;
            insetsControllerImpl.view = view;
        } else {
            impl = new AppPreferences(view, 19);
        }
        this.target = impl;
    }

    /**
     * Type 23 built from an existing controller: the impl gets a null view, and the controller is
     * stored on it instead.
     */
    public PendingTask(WindowInsetsController windowInsetsController) {
        this.type = 23;
        InsetsControllerImpl insetsControllerImpl = new InsetsControllerImpl(null, 19);
        insetsControllerImpl.controller = windowInsetsController;
        this.target = insetsControllerImpl;
    }

    /**
     * Only a string of exactly one character is parsed, through SessionTypeParser.fromChar. Null,
     * empty or longer strings give SessionType.UNINITIALIZED. The result is wrapped with type 27
     * through the (Object, int) constructor. Example: "a" is parsed from 'a', while "ab" gives
     * UNINITIALIZED.
     */
    public static PendingTask ofString(String str) {
        return new PendingTask(!TextUtils.isEmpty(str) && str.length() <= 1 ? SessionTypeParser.fromChar(str.charAt(0)) : SessionType.UNINITIALIZED, 27);
    }

    @Override
    public void run() {
        // Types 7, 9, 10, 11, 12 and 14 have their own branches. Any other type falls to default,
        // which expects a MainActivity target and opens ExitActivity.
        switch (this.type) {
            case 7:
                // Type 7: the target is an ImportImageClickListener. Its fragment shows a bottom
                // sheet with gallery and scan options, and each option gets a listener built with
                // the fragment and the sheet dialog.
                DocumentsFragment documentsFragment = ((ImportImageClickListener) this.target).fragment;
                // getClass() is called only to throw NullPointerException early if the fragment is
                // null, before any view work starts.
                documentsFragment.getClass();
                Context context = documentsFragment.requireContext();
                BottomSheetDialog bottomSheetMenu = new BottomSheetDialog(context);
                View sheetView = View.inflate(documentsFragment.requireContext(), R.layout.sheet_gallery_or_scan, null);
                ((RelativeLayout) sheetView.findViewById(R.id.sheet_gallery_option)).setOnClickListener(new GalleryOptionClickListener(documentsFragment, bottomSheetMenu));
                ((RelativeLayout) sheetView.findViewById(R.id.sheet_scan_option)).setOnClickListener(new ScanOptionClickListener(documentsFragment, bottomSheetMenu));
                // The inflated layout must become the sheet's content before show is called, or it
                // is not displayed.
                bottomSheetMenu.setContentView(sheetView);
                bottomSheetMenu.show();
                return;
            case 9:
                // Type 9 opens the system document picker, limited to openable PDF files. The
                // result comes back to this fragment's onActivityResult with request code 456.
                Fragment pdfFragment = ((ImportPdfClickListener) this.target).fragment;
                pdfFragment.getClass();
                SplashAdScreenCallback activityLauncher = SplashActivity.launcher;
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                pdfFragment.startActivityForResult(intent, 456);
                return;
            // Type 10: the target is the settings screen, and it is closed.
            case 10:
                ((SettingActivity) this.target).finish();
                return;
            case 11:
                // Type 11 starts WebToPDFActivity for a result with request code 7800, which is
                // delivered back to this fragment.
                Fragment webFragment = ((ToolsWebToPdfClickListener) this.target).fragment;
                webFragment.getClass();
                webFragment.startActivityForResult(new Intent(webFragment.requireContext(), WebToPDFActivity.class), 7800);
                return;
            case 12:
                // Type 12 shows the same gallery-or-scan sheet as type 7, but for ToolsFragment
                // and with the Tools listener classes.
                ToolsFragment toolsFragment = ((ToolsSignImageClickListener) this.target).fragment;
                toolsFragment.getClass();
                Context toolsContext = toolsFragment.requireContext();
                BottomSheetDialog bottomSheetMenu2 = new BottomSheetDialog(toolsContext);
                View sheetView2 = View.inflate(toolsFragment.requireContext(), R.layout.sheet_gallery_or_scan, null);
                ((RelativeLayout) sheetView2.findViewById(R.id.sheet_gallery_option)).setOnClickListener(new ToolsGalleryOptionClickListener(toolsFragment, bottomSheetMenu2));
                ((RelativeLayout) sheetView2.findViewById(R.id.sheet_scan_option)).setOnClickListener(new ToolsScanOptionClickListener(toolsFragment, bottomSheetMenu2));
                bottomSheetMenu2.setContentView(sheetView2);
                bottomSheetMenu2.show();
                return;
            case 14:
                // Type 14 starts SettingActivity from the fragment's host activity, and no result
                // is expected.
                ToolsSettingsClickListener toolsSettingsClickListener = (ToolsSettingsClickListener) this.target;
                toolsSettingsClickListener.fragment.startActivity(new Intent(toolsSettingsClickListener.fragment.requireActivity(), SettingActivity.class));
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.startActivity(new Intent(mainActivity, ExitActivity.class));
                return;
        }
    }

    @Override
    public void onFailure() {
        // Print failure path: shows a short toast and dismisses the progress dialog. Unlike
        // onSuccess, it leaves the activity open.
        WebToPDFActivity webToPDFActivity = (WebToPDFActivity) this.target;
        Toast.makeText(webToPDFActivity, "Printing failed", Toast.LENGTH_SHORT).show();
        webToPDFActivity.progressDialog.dismiss();
    }

    @Override
    public ContentPayload build() {
        // Finishes the ContentInfo builder, then wraps the result first in ActionDispatcher and
        // then in ContentPayload.
        return new ContentPayload(new ActionDispatcher(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void onColorSelected(int color) {
        // Stores the chosen pen color on the editor and also applies it to the drawing view, so
        // the stored value and the view stay in step.
        DocumentEditorActivity documentEditorActivity = (DocumentEditorActivity) this.target;
        documentEditorActivity.penColor = color;
        documentEditorActivity.drawingView.setPenColor(color);
    }

    @Override
    public void setExtras(Bundle bundle) {
        // Valid only for the type 22 constructor, whose target is the builder. The same holds for
        // setLinkUri, setFlags and build.
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public void onColorPicked(int color) {
        // Records the picked color as the preview's default and paints both the rotate button and
        // the toolbar with it.
        IDCardPreviewActivity iDCardPreviewActivity = (IDCardPreviewActivity) this.target;
        iDCardPreviewActivity.defaultColor = color;
        iDCardPreviewActivity.rotateButton.setBackgroundColor(color);
        iDCardPreviewActivity.toolbarLayout.setBackgroundColor(color);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public Object get() {
        // Type 24 takes the primary member of a FilterProcessor target and passes it to
        // BitmapUtils.checkNotNull before returning it. Any other type returns target as is, which
        // is null for the (int, boolean) constructor.
        switch (this.type) {
            case 24:
                ProvidedComponent component = (ProvidedComponent) ((FilterProcessor) this.target).primary;
                BitmapUtils.checkNotNull(component);
                return component;
            default:
                return this.target;
        }
    }

    @Override
    public void onSuccess() {
        // Success path of the web-to-PDF print. It notifies the user, sets RESULT_OK with the
        // output file's absolute path under "path", raises the shared filesChanged flag, tries to
        // open the saved PDF in PDFViewerActivity, and then finishes.
        WebToPDFActivity webToPDFActivity = (WebToPDFActivity) this.target;
        String message = webToPDFActivity.getString(R.string.web_page_pdf_saved);
        Toast.makeText(webToPDFActivity, message, Toast.LENGTH_SHORT).show();
        webToPDFActivity.progressDialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("path", webToPDFActivity.outputFile.getAbsolutePath());
        webToPDFActivity.setResult(Activity.RESULT_OK, intent);
        DocumentListFragment.filesChanged = true;
        ArrayList arrayList = GroupDocumentActivity.documents;
        webToPDFActivity.outputFile.getAbsolutePath();
        String title = webToPDFActivity.fileName;
        try {
            // The viewer URI is built from the public Downloads folder, the scanner_folder_name
            // string and fileName, not from outputFile. Any exception while building it or
            // starting the viewer is shown as a toast.
            Uri uri = ActivityBase.uriForFile(webToPDFActivity, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + webToPDFActivity.getResources().getString(R.string.scanner_folder_name) + "/" + webToPDFActivity.fileName);
            Intent viewerIntent = new Intent(webToPDFActivity, PDFViewerActivity.class);
            viewerIntent.putExtra("title", title);
            viewerIntent.putExtra("pdf_path", uri.toString());
            webToPDFActivity.startActivity(viewerIntent);
        } catch (Exception e) {
            Toast.makeText(webToPDFActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // finish runs after both the success and the exception branch, so the activity closes
        // whether or not the viewer started.
        webToPDFActivity.finish();
    }

    @Override
    public void accept(Object client, Object source) {
        try {
            ServiceClient serviceClient = (RemoteClient) client;
            TaskSource taskSource = (TaskSource) source;
            BinderProxy service = (RemoteService) serviceClient.getService();
            Parcel data = Parcel.obtain();
            // The interface token is written first, so the receiving binder can check the
            // descriptor before it reads the arguments.
            data.writeInterfaceToken(service.descriptor);
            int i = ParcelHelper.flags;
            ParcelablePayload payload = (ParcelablePayload) this.target;
            // Writes a presence marker: 0 for a null payload, or 1 followed by the payload's own
            // parcel data.
            if (payload == null) {
                data.writeInt(0);
            } else {
                data.writeInt(1);
                payload.writeToParcel(data, 0);
            }
            try {
                // FLAG_ONEWAY makes transact return without waiting for the remote side, so no
                // reply parcel is passed.
                service.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                // The request parcel is recycled even when transact throws.
                data.recycle();
            }
            // The result is set only after transact returns. A failure skips this step and goes to
            // the catch.
            taskSource.setResult(null);
        } catch (Throwable th) {
            // Any Throwable, including the checked RemoteException from transact, is rethrown
            // unchanged through sneakyThrow. In that case the task source is left without a
            // result.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onConfigLoaded(Pr pr) {
        // Takes the "fbAppID" value from the loaded config as a String. It passes the value, with
        // this object, to a type 2 TaskRunnable posted on the main looper with a 400 ms delay.
        String appId = (String) pr.f("fbAppID").m(String.class);
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(2, this, appId, false), 400);
    }

    @Override
    public void onBitmapsReady(ArrayList bitmaps) {
        // Type 8 expects a DocumentsFragment target, and any other type expects a ToolsFragment.
        // Both branches follow the same steps.
        switch (this.type) {
            case 8:
                DocumentsFragment documentsFragment = (DocumentsFragment) this.target;
                if (bitmaps != null) {
                    try {
                        if (bitmaps.size() > 0) {
                            // The first bitmap is prepared on its own and kept in
                            // AppState.currentBitmap. Then every bitmap, the first one included,
                            // is prepared into a new list that goes to SaveImagesTask, with the
                            // current bitmap as the execute argument. Example: three bitmaps give
                            // four prepareBitmap calls.
                            AppState.currentBitmap = BitmapUtils.prepareBitmap((Bitmap) bitmaps.get(0));
                            ArrayList prepared = new ArrayList();
                            Iterator it = bitmaps.iterator();
                            while (it.hasNext()) {
                                prepared.add(BitmapUtils.prepareBitmap((Bitmap) it.next()));
                            }
                            new SaveImagesTask(documentsFragment, prepared, false).execute(AppState.currentBitmap);
                            // Returning here means the dismiss and toast below run only on the
                            // failure path.
                            return;
                        }
                    } catch (Exception unused) {
                    }
                }
                // Reached for a null or empty list, or when preparing or starting the save throws.
                // The loading dialog closes and the processing_images message is shown.
                documentsFragment.loadingDialog.dismiss();
                Toast.makeText(documentsFragment.requireContext(), documentsFragment.getString(R.string.processing_images), Toast.LENGTH_SHORT).show();
                return;
            default:
                ToolsFragment toolsFragment = (ToolsFragment) this.target;
                if (bitmaps != null) {
                    try {
                        if (bitmaps.size() > 0) {
                            AppState.currentBitmap = BitmapUtils.prepareBitmap((Bitmap) bitmaps.get(0));
                            ArrayList prepared2 = new ArrayList();
                            Iterator it2 = bitmaps.iterator();
                            while (it2.hasNext()) {
                                prepared2.add(BitmapUtils.prepareBitmap((Bitmap) it2.next()));
                            }
                            new SaveImagesTask(toolsFragment, prepared2, false).execute(AppState.currentBitmap);
                            return;
                        }
                    } catch (Exception unused2) {
                    }
                }
                // Same failure handling as the type 8 branch, except that ToolsFragment closes its
                // progressDialog.
                toolsFragment.progressDialog.dismiss();
                Toast.makeText(toolsFragment.requireContext(), toolsFragment.getString(R.string.processing_images), Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, flags);
    }

    /**
     * Needs the type 5 target. It removes the first weak reference that points at this activity
     * from the ArrayList read from the target's t field. It then unregisters the listener held in
     * u from the activity's window, even when no reference matched.
     */
    public void removeFrameListener(Activity activity) {
        Al al = (Al) this.target;
        ArrayList references = (ArrayList) al.t;
        Iterator it = references.iterator();
        while (it.hasNext()) {
            Reference reference = (WeakReference) it.next();
            // Identity comparison: only this exact activity instance matches. A cleared reference
            // returns null and never matches.
            if (reference.get() == activity) {
                references.remove(reference);
                // Breaking right after the removal matters, because the next iterator call after a
                // list removal would throw ConcurrentModificationException.
                break;
            }
        }
        activity.getWindow().removeOnFrameMetricsAvailableListener((FrameMetricsListener) al.u);
    }

    /**
     * Tests the stored session for expiry at the current wall-clock time. On expiry it flags a
     * pending start, but it starts a session at once only when the process is in the foreground.
     * Otherwise the flag stays set, and a later onSessionUpdate acts on it.
     */
    public void checkSession() {
        SessionController sessionController = (SessionController) this.target;
        sessionController.ensureReady();
        SessionSettings settings = sessionController.getSettings();
        ServiceBridge serviceBridge = (ServiceBridge) sessionController.service;
        // getClass() on clock only forces a null check. The time itself comes from
        // System.currentTimeMillis.
        serviceBridge.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        if (settings.isSessionExpired(currentTimeMillis)) {
            sessionController.getSettings().pendingSessionStart.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            // getMyMemoryState fills the passed object with this process's state, including the
            // importance read below.
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                sessionController.getLogger().info.log("Detected application was in foreground");
                serviceBridge.clock.getClass();
                // The time is read again here instead of reusing the earlier value, so the session
                // starts at the moment of the foreground check.
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * Stores timestampMillis as the latest update time. It then starts a session if one is
     * pending, whether the start was flagged by an expiry found here or earlier by checkSession.
     */
    public void onSessionUpdate(boolean unused, long timestampMillis) {
        SessionController sessionController = (SessionController) this.target;
        sessionController.ensureReady();
        sessionController.ensureInitialized();
        // After expiry the tracker is reset and the start flagged before the timestamp is updated,
        // so the later pending check starts a new session at timestampMillis.
        if (sessionController.getSettings().isSessionExpired(timestampMillis)) {
            sessionController.getSettings().pendingSessionStart.set(true);
            ((ServiceBridge) sessionController.service).getSessionTracker().resetSession();
        }
        sessionController.getSettings().sessionTimestamp.set(timestampMillis);
        if (sessionController.getSettings().pendingSessionStart.get()) {
            startSession(timestampMillis);
        }
    }

    /**
     * Does nothing when the service bridge is disabled. Otherwise it stores the timestamp and
     * derives the session id. It saves the id as the "_sid" user property and in settings, clears
     * the pending flag, and logs an "_s" event carrying the id. When a referrer is stored, it also
     * logs an "_ssr" event.
     */
    public void startSession(long timestampMillis) {
        SessionController sessionController = (SessionController) this.target;
        sessionController.ensureReady();
        ServiceBridge serviceBridge = (ServiceBridge) sessionController.service;
        if (!serviceBridge.isEnabled()) {
            return;
        }
        sessionController.getSettings().sessionTimestamp.set(timestampMillis);
        serviceBridge.clock.getClass();
        Long elapsed = Long.valueOf(SystemClock.elapsedRealtime());
        sessionController.getLogger().info.log("Session started, time", elapsed);
        // Integer division truncates to whole seconds: 12345678 ms gives session id 12345.
        Long sessionId = Long.valueOf(timestampMillis / 1000);
        sessionController.getEventLogger().setUserProperty(timestampMillis, sessionId, "auto", "_sid");
        sessionController.getSettings().sessionId.set(sessionId.longValue());
        // With the flag cleared, a later onSessionUpdate starts no second session unless an expiry
        // sets the flag again.
        sessionController.getSettings().pendingSessionStart.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId.longValue());
        sessionController.getEventLogger().logEvent(timestampMillis, bundle, "auto", "_s");
        String referrer = sessionController.getSettings().referrer.get();
        // The "_ssr" event is skipped when the stored referrer is null or empty.
        if (!TextUtils.isEmpty(referrer)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("_ffr", referrer);
            sessionController.getEventLogger().logEvent(timestampMillis, bundle2, "auto", "_ssr");
        }
    }

    @Override
    public String toString() {
        // Type 21 expects a String target and wraps it in angle brackets, so "abc" gives "<abc>".
        // Any other type uses Object.toString.
        switch (this.type) {
            case 21:
                return "<" + ((String) this.target) + ">";
            default:
                return super.toString();
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
