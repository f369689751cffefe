package app.version.info;

import actions.WebPdfPrintCallback;

import ads.SplashAdScreenCallback;
import ads.AfterAdAction;

import async.TaskSource;

import binder.BinderProxy;
import binder.ParcelHelper;

import app.sheet.BottomSheetMenu;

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
import app.dialogs.PickImageClickListener2;
import app.dialogs.ExportClickListener;
import app.dialogs.FragmentDeleteClickListener;
import app.dialogs.FragmentExportClickListener;
import dialogs.ToolsScanOptionClickListener;
import app.dialogs.FragmentImportClickListener;
import app.dialogs.TrialCheckClickListener;
import app.dialogs.PickImageClickListener;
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

/**
 * One class serving many callbacks: type picks the behaviour and decides what target must hold, so
 * each method casts target to the class its callers pair with that type.
 */
public class PendingTask implements WebPdfPrintCallback, EventListener, ResultListener, AfterAdAction, BitmapsCallback, SelectionListener, Operation, Callback, ContentBuilder, InstanceSource, ColorPickedCallback {
    public static volatile PendingTask instance;
    public final int type;
    public Object target;

    public PendingTask(int i, boolean z) {
        this.type = i;
    }

    public PendingTask(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Always type 22; target holds a ContentInfo.Builder, which build, setExtras, setLinkUri and
     * setFlags cast and use.
     */
    public PendingTask(ClipData clipData, int i) {
        this.type = 22;
        this.target = ContentInfoHelper.createBuilder(clipData, i);
    }

    /**
     * Type 5 holds an Al used by removeFrameListener; every other type starts with an empty
     * HashSet.
     */
    public PendingTask(int i) {
        this.type = i;
        switch (i) {
            case 5:
                this.target = new Al(1);
                return;
            default:
                this.target = new HashSet();
                return;
        }
    }

    public PendingTask(View view) {
        AppPreferences impl;
        this.type = 23;
        // The insets controller path needs API 30 or newer; older devices get the AppPreferences
        // fallback instead.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerImpl insetsControllerImpl = new InsetsControllerImpl(view, 19);
            impl = insetsControllerImpl;
            insetsControllerImpl.view = view;
        } else {
            impl = new AppPreferences(view, 19);
        }
        this.target = impl;
    }

    /**
     * Same type 23 as the View constructor, but wraps an already obtained controller with no view.
     */
    public PendingTask(WindowInsetsController windowInsetsController) {
        this.type = 23;
        InsetsControllerImpl insetsControllerImpl = new InsetsControllerImpl(null, 19);
        insetsControllerImpl.controller = windowInsetsController;
        this.target = insetsControllerImpl;
    }

    public static PendingTask ofString(String str) {
        // Only a string of exactly one character is parsed; null, empty or longer strings map to
        // SessionType.UNINITIALIZED.
        return new PendingTask(!TextUtils.isEmpty(str) && str.length() <= 1 ? SessionTypeParser.fromChar(str.charAt(0)) : SessionType.UNINITIALIZED, 27);
    }

    @Override
    public void run() {
        // Any type not listed falls to default and is treated as a MainActivity, so an unlisted
        // type paired with another target throws ClassCastException.
        switch (this.type) {
            case 7:
                DocumentsFragment documentsFragment = ((ExportClickListener) this.target).fragment;
                documentsFragment.getClass();
                Context context = documentsFragment.requireContext();
                BottomSheetMenu bottomSheetMenu = new BottomSheetMenu(context);
                // Types 7 and 12 inflate the same sheet layout and differ only in the listeners
                // wired to its two rows.
                View inflate = View.inflate(documentsFragment.requireContext(), 2131558508, null);
                ((RelativeLayout) inflate.findViewById(2131362666)).setOnClickListener(new PickImageClickListener2(documentsFragment, bottomSheetMenu));
                ((RelativeLayout) inflate.findViewById(2131362667)).setOnClickListener(new ScanOptionClickListener(documentsFragment, bottomSheetMenu));
                bottomSheetMenu.setContentView(inflate);
                bottomSheetMenu.show();
                return;
            case 9:
                Fragment pdfFragment = ((TrialCheckClickListener) this.target).fragment;
                pdfFragment.getClass();
                SplashAdScreenCallback activityLauncher = SplashActivity.launcher;
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("application/pdf");
                // The result arrives back in the fragment under request code 456.
                pdfFragment.startActivityForResult(intent, 456);
                return;
            case 10:
                ((SettingActivity) this.target).finish();
                return;
            case 11:
                Fragment webFragment = ((FragmentDeleteClickListener) this.target).fragment;
                webFragment.getClass();
                webFragment.startActivityForResult(new Intent(webFragment.requireContext(), WebToPDFActivity.class), 7800);
                return;
            case 12:
                ToolsFragment toolsFragment = ((FragmentExportClickListener) this.target).fragment;
                toolsFragment.getClass();
                Context toolsContext = toolsFragment.requireContext();
                BottomSheetMenu bottomSheetMenu2 = new BottomSheetMenu(toolsContext);
                View inflate2 = View.inflate(toolsFragment.requireContext(), 2131558508, null);
                ((RelativeLayout) inflate2.findViewById(2131362666)).setOnClickListener(new PickImageClickListener(toolsFragment, bottomSheetMenu2));
                ((RelativeLayout) inflate2.findViewById(2131362667)).setOnClickListener(new ToolsScanOptionClickListener(toolsFragment, bottomSheetMenu2));
                bottomSheetMenu2.setContentView(inflate2);
                bottomSheetMenu2.show();
                return;
            case 14:
                FragmentImportClickListener fragmentImportClickListener = (FragmentImportClickListener) this.target;
                fragmentImportClickListener.fragment.startActivity(new Intent(fragmentImportClickListener.fragment.requireActivity(), SettingActivity.class));
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.startActivity(new Intent(mainActivity, ExitActivity.class));
                return;
        }
    }

    @Override
    public void onFailure() {
        WebToPDFActivity webToPDFActivity = (WebToPDFActivity) this.target;
        Toast.makeText(webToPDFActivity, "Printing failed", 0).show();
        webToPDFActivity.progressDialog.dismiss();
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload(new ActionDispatcher(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void onColorSelected(int i) {
        DocumentEditorActivity documentEditorActivity = (DocumentEditorActivity) this.target;
        documentEditorActivity.penColor = i;
        documentEditorActivity.drawingView.setPenColor(i);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public void onColorPicked(int i) {
        IDCardPreviewActivity iDCardPreviewActivity = (IDCardPreviewActivity) this.target;
        iDCardPreviewActivity.defaultColor = i;
        iDCardPreviewActivity.rotateButton.setBackgroundColor(i);
        iDCardPreviewActivity.toolbarLayout.setBackgroundColor(i);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public Object get() {
        switch (this.type) {
            case 24:
                // Type 24 unwraps the value held by a FilterProcessor and checks it is not null
                // before returning; all other types return target unchanged.
                ProvidedComponent component = (ProvidedComponent) ((FilterProcessor) this.target).primary;
                BitmapUtils.checkNotNull(component);
                return component;
            default:
                return this.target;
        }
    }

    @Override
    public void onSuccess() {
        WebToPDFActivity webToPDFActivity = (WebToPDFActivity) this.target;
        String string = webToPDFActivity.getString(2131952065);
        Toast.makeText(webToPDFActivity, string, 0).show();
        webToPDFActivity.progressDialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("path", webToPDFActivity.outputFile.getAbsolutePath());
        webToPDFActivity.setResult(-1, intent);
        // Flags the document list to reload once the new PDF has been written.
        DocumentListFragment.isLoading = true;
        ArrayList arrayList = GroupDocumentActivity.documents;
        // Control then continues even if building the viewer Uri fails; the catch only shows the
        // error, and the activity is finished either way.
        webToPDFActivity.outputFile.getAbsolutePath();
        String str = webToPDFActivity.fileName;
        try {
            Uri uri = ActivityBase.uriForFile(webToPDFActivity, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + webToPDFActivity.getResources().getString(2131951655) + "/" + webToPDFActivity.fileName);
            Intent intent2 = new Intent(webToPDFActivity, PDFViewerActivity.class);
            intent2.putExtra("title", str);
            intent2.putExtra("pdf_path", uri.toString());
            webToPDFActivity.startActivity(intent2);
        } catch (Exception e2) {
            Toast.makeText(webToPDFActivity, e2.getMessage(), 0).show();
        }
        webToPDFActivity.finish();
    }

    @Override
    public void accept(Object obj, Object obj2) {
        try {
            ServiceClient serviceClient = (RemoteClient) obj;
            TaskSource taskSource = (TaskSource) obj2;
            BinderProxy service = (RemoteService) serviceClient.getService();
            Parcel obtain = Parcel.obtain();
            // The payload is written after the interface token with a 0/1 presence marker so the
            // receiving side can tell a null payload from a present one.
            obtain.writeInterfaceToken(service.descriptor);
            int i = ParcelHelper.flags;
            ParcelablePayload payload = (ParcelablePayload) this.target;
            if (payload == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                payload.writeToParcel(obtain, 0);
            }
            try {
                // Transaction code 1 with flag 1 is one-way, so no reply parcel is passed; the
                // parcel is recycled even if transact throws.
                service.remote.transact(1, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
            // The task completes with null straight after sending, since a one-way call returns no
            // reply.
            taskSource.setResult(null);
        } catch (Throwable th) {
            // Any failure, checked or not, is rethrown unchanged without being declared.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onConfigLoaded(Pr pr) {
        String str = (String) pr.f("fbAppID").m(String.class);
        // Work on the read ID is deferred 400 ms on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(2, this, str, false), 400);
    }

    @Override
    public void onBitmapsReady(ArrayList arrayList) {
        switch (this.type) {
            case 8:
                DocumentsFragment documentsFragment = (DocumentsFragment) this.target;
                // A null or empty list, or any exception while preparing bitmaps, falls through to
                // dismissing the dialog and showing the error toast.
                if (arrayList != null) {
                    try {
                        if (arrayList.size() > 0) {
                            // The first image also becomes the shared scan preview passed to the
                            // save task.
                            AppState.currentBitmap = BitmapUtils.prepareBitmap((Bitmap) arrayList.get(0));
                            ArrayList arrayList2 = new ArrayList();
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                arrayList2.add(BitmapUtils.prepareBitmap((Bitmap) it.next()));
                            }
                            new SaveImagesTask(documentsFragment, arrayList2, false).execute(AppState.currentBitmap);
                            return;
                        }
                    } catch (Exception unused) {
                    }
                }
                documentsFragment.loadingDialog.dismiss();
                Toast.makeText(documentsFragment.requireContext(), documentsFragment.getString(2131952036), 0).show();
                return;
            default:
                ToolsFragment toolsFragment = (ToolsFragment) this.target;
                if (arrayList != null) {
                    try {
                        if (arrayList.size() > 0) {
                            AppState.currentBitmap = BitmapUtils.prepareBitmap((Bitmap) arrayList.get(0));
                            ArrayList arrayList3 = new ArrayList();
                            Iterator it2 = arrayList.iterator();
                            while (it2.hasNext()) {
                                arrayList3.add(BitmapUtils.prepareBitmap((Bitmap) it2.next()));
                            }
                            new SaveImagesTask(toolsFragment, arrayList3, false).execute(AppState.currentBitmap);
                            return;
                        }
                    } catch (Exception unused2) {
                    }
                }
                toolsFragment.progressDialog.dismiss();
                Toast.makeText(toolsFragment.requireContext(), toolsFragment.getString(2131952036), 0).show();
                return;
        }
    }

    @Override
    public void setFlags(int i) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, i);
    }

    public void removeFrameListener(Activity activity) {
        Al al = (Al) this.target;
        // Removes only the first weak reference pointing at this activity; the loop breaks right
        // after removal so the iterator is never advanced past a modified list.
        ArrayList arrayList = (ArrayList) al.t;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Reference reference = (WeakReference) it.next();
            if (reference.get() == activity) {
                arrayList.remove(reference);
                break;
            }
        }
        // The frame metrics listener is detached from the window even if no matching reference was
        // found.
        activity.getWindow().removeOnFrameMetricsAvailableListener((FrameMetricsListener) al.u);
    }

    public void checkSession() {
        SessionController sessionController = (SessionController) this.target;
        sessionController.ensureReady();
        SessionSettings settings = sessionController.getSettings();
        ServiceBridge serviceBridge = (ServiceBridge) sessionController.service;
        serviceBridge.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        // An expired session is only marked pending; it starts at once just when the process is in
        // the foreground (importance 100).
        if (settings.isSessionExpired(currentTimeMillis)) {
            sessionController.getSettings().pendingSessionStart.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                sessionController.getLogger().info.log("Detected application was in foreground");
                serviceBridge.clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    public void onSessionUpdate(boolean z5, long j2) {
        SessionController sessionController = (SessionController) this.target;
        sessionController.ensureReady();
        sessionController.ensureInitialized();
        // After expiry the tracker is reset and the start flagged before the timestamp is updated,
        // so the later pending check starts a new session at j2.
        if (sessionController.getSettings().isSessionExpired(j2)) {
            sessionController.getSettings().pendingSessionStart.set(true);
            ((ServiceBridge) sessionController.service).getSessionTracker().resetSession();
        }
        sessionController.getSettings().sessionTimestamp.set(j2);
        if (sessionController.getSettings().pendingSessionStart.get()) {
            startSession(j2);
        }
    }

    public void startSession(long j2) {
        SessionController sessionController = (SessionController) this.target;
        sessionController.ensureReady();
        ServiceBridge serviceBridge = (ServiceBridge) sessionController.service;
        // When the service is disabled nothing is recorded and the pending flag stays set.
        if (!serviceBridge.isEnabled()) {
            return;
        }
        sessionController.getSettings().sessionTimestamp.set(j2);
        serviceBridge.clock.getClass();
        Long valueOf = Long.valueOf(SystemClock.elapsedRealtime());
        sessionController.getLogger().info.log("Session started, time", valueOf);
        // The session id is the start time in whole seconds, e.g. 1700000000123 ms gives
        // 1700000000.
        Long valueOf2 = Long.valueOf(j2 / 1000);
        sessionController.getEventLogger().setUserProperty(j2, valueOf2, "auto", "_sid");
        sessionController.getSettings().sessionId.set(valueOf2.longValue());
        // Cleared only after the id is stored, so a pending start is retried until one succeeds.
        sessionController.getSettings().pendingSessionStart.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", valueOf2.longValue());
        sessionController.getEventLogger().logEvent(j2, bundle, "auto", "_s");
        String referrer = sessionController.getSettings().referrer.get();
        // The referrer event is logged only when a non-empty referrer is stored.
        if (!TextUtils.isEmpty(referrer)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("_ffr", referrer);
            sessionController.getEventLogger().logEvent(j2, bundle2, "auto", "_ssr");
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 21:
                // Type 21 holds a String target and prints it in angle brackets, e.g. "abc" gives
                // "<abc>".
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
