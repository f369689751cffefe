package app.task;

import client.ApiKey;
import client.ClientKey;
import client.ClientRegistry;
import client.ResultCallback;

import connect.ConnectionCallbacks;
import connect.TransformConfig;

import value.RecreatorReflection;
import value.ValueHolder;

import notify.ConstraintsUpdate;
import notify.ForegroundSetter;
import notify.ForegroundState;
import work.WorkLogger;

import app.ui.actions.CropTaskRunnable;
import app.ui.actions.ImagePreviewHolder;
import app.ui.actions.PhotoScannerTaskRunnable;

import app.scan.AppState;
import app.scan.FileLoader;
import app.ui.actions.HidePasswordListener;
import scan.PasswordConfirmListener;
import app.scan.PasswordDialogListener;
import scan.ScanHolder;
import app.ui.actions.ShowPasswordListener;

import app.appset.CropIntentBuilder;

import P1.n_2;

import app.support2.FilterProcessor;

import crop.CropResultActionHandler;
import crop.CropResultClickHandler;
import crop.CropResultHolder;

import app.tasks.ConditionalEvent;
import app.tasks.ConditionalProperty;
import tasks.ConditionalPropertyRecord;
import app.tasks.EventParams;
import app.tasks.EventRegistry;
import app.tasks.EventResult;
import tasks.FeatureFlags;
import app.tasks.InstallReferrerState;
import app.tasks.InstallReferrerTask;
import app.tasks.MeasurementEventStore;
import app.tasks.ServiceBridge;
import app.tasks.TriggerLogger;
import app.tasks.TriggerRecord;
import app.tasks.TriggerRegistration;
import app.tasks.TriggerStore;
import tasks.WorkerScheduler;

import binder.ReferrerBinder;

import measure.StoreTask;

import host.FragmentHost;

import imaging.ImageFilters;


import app.support.StateHolder;

import app.version.info.PendingTask;

import app.core.ActionDispatcher;
import app.core.AdImage;

import app.router.ActionRouter;

import safety.TaskErrorHandler;

import lifecycle.LifecycleTracker;

import web.CropIntentBuilderHelper;
import sdk.SdkValidator;
import app.web.WebDialogUtils;

import dispatch.QueuedDispatcher;

import coroutines.ExceptionHandlers;

import androidx.core.util.Consumer;

import constraints.ConstraintListener;

import trackers.StateTracker;

import workutils.ForegroundRunnable;
import workutils.ForegroundUpdateTask;
import workutils.SequentialExecutor;
import workutils.SystemForegroundSetter;

import model.WorkSpecRecord;

import futures.SettableResult;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.bumptech.glide.d_2;
import com.facebook.B_2;
import com.facebook.C_2;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.github.irshulx.Components.CustomEditText;
import com.google.android.gms.internal.ads.Kv;
import com.google.android.gms.internal.measurement.G_2;
import com.google.android.gms.internal.measurement.J_2;
import com.google.android.gms.internal.measurement.L;
import com.google.android.gms.internal.measurement.V_2;
import com.google.android.gms.internal.vision.g;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import crash.CrashReporter;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.MyApplication;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.CropDocsActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ImageToTextActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;

import service.ApiClient;

/**
 * Runnable that performs one of several small tasks, chosen by {@code kind}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch that run() takes. Values 0 to 28 have their own case, and any other value
     * runs the default branch. It is final, so one instance always does the same job.
     */
    public final int kind;
    /**
     * Its type depends on kind. Each case casts it to the type that case expects, so a mismatch
     * fails with ClassCastException when run() is called.
     */
    public Object primary;
    public Object secondary;

    /**
     * Builds a kind-28 task. primary and secondary stay null here, so they must be assigned before
     * run() is called.
     */
    public TaskRunnable() {
        this.kind = 28;
    }

    /**
     * job is stored in secondary and obj in primary. This is the reverse of the four-argument
     * constructor's order.
     */
    public TaskRunnable(Object job, int i, Object obj) {
        this.kind = i;
        this.secondary = job;
        this.primary = obj;
    }

    /**
     * Fixes kind to 25 and stores the service as secondary. The connection argument is not kept.
     */
    public TaskRunnable(InstallReferrerTask task, J_2 referrerService, ServiceConnection serviceConnection) {
        this.kind = 25;
        this.secondary = referrerService;
        this.primary = task;
    }

    /**
     * Here the first object goes to primary and the second to secondary. The boolean is not kept.
     */
    public TaskRunnable(int i, Object context, Object obj, boolean z) {
        this.kind = i;
        this.primary = context;
        this.secondary = obj;
    }

    @Override
    public final void run() {
        // Most cases break and end normally. Cases 14, 17, 18, 19, 20 and 25 leave through return
        // or throw instead.
        switch (this.kind) {
            case 0:
                CropIntentBuilder crop_this = (CropIntentBuilder) this.primary;
                Future future = (Future) this.secondary;
                try {
                    // Any failure of the future is reported through fail(), and the trigger store
                    // is then left untouched. For an ExecutionException the underlying cause is
                    // reported, not the wrapper.
                    d_2.g((PendingResult) future);
                } catch (ExecutionException e2) {
                    crop_this.fail(e2.getCause());
                    break;
                } catch (RuntimeException | Error e3) {
                    crop_this.fail(e3);
                    break;
                }
                TriggerStore triggerStore = (TriggerStore) crop_this.triggerStore;
                // Store access must happen on the worker thread, so this check runs before any
                // load or save.
                triggerStore.checkOnWorkerThread();
                // With the flag on, the trigger id is saved with its timestamp before listeners
                // are notified. With it off, only the registering state is cleared and listeners
                // are still notified, so waiters are released either way.
                if (((ServiceBridge) triggerStore.owner).config.isEnabled(null, FeatureFlags.REGISTER_TRIGGER)) {
                    SparseArray triggers = triggerStore.storage().loadTriggers();
                    triggers.put(((TriggerRegistration) crop_this.registration).id,
                          ((TriggerRegistration) crop_this.registration).timestamp);
                    triggerStore.storage().saveTriggers(triggers);
                    triggerStore.registering = false;
                    // state becomes 1 only after a successful save. The disabled branch leaves it
                    // unchanged.
                    triggerStore.state = 1;
                    triggerStore.log().info.logWithArg("Successfully registered trigger URI",
                          ((TriggerRegistration) crop_this.registration).uri);
                    triggerStore.notifyDone();
                } else {
                    triggerStore.registering = false;
                    triggerStore.notifyDone();
                    triggerStore.log().info.logWithArg("registerTriggerAsync ran. uri",
                          ((TriggerRegistration) crop_this.registration).uri);
                }
                break;
            case 1:
                ClientKey key = (ClientKey) this.primary;
                // If no callback is registered for this key, the result is dropped without effect.
                ResultCallback job2 = (ResultCallback) ((ClientRegistry) key.registry).clients.get((ApiKey) key.apiKey);
                if (job2 != null) {
                    y3.b_2 result = (y3.b_2) this.secondary;
                    // A result code of 0 counts as success, and any other code goes to
                    // onConnectionFailed.
                    if (!(result.r == 0)) {
                        job2.onConnectionFailed(result, null);
                        break;
                    } else {
                        // ready is set true just above, so a client that is already connected
                        // always takes the else-if branch below.
                        key.ready = true;
                        ApiClient apiClient = (ApiClient) key.client;
                        if (!apiClient.isConnected()) {
                            try {
                                // A SecurityException from the broker disconnects the client and
                                // reports a new failure result built with code 10.
                                apiClient.connect(null, apiClient.requiredScopes());
                            } catch (SecurityException e4) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e4);
                                apiClient.disconnectWithReason("Failed to get service from broker.");
                                job2.onConnectionFailed(new y3.b_2(10), null);
                            }
                        } else if (key.ready) {
                            ConnectionCallbacks accountAccessor = (ConnectionCallbacks) key.accountAccessor;
                            if (accountAccessor != null) {
                                apiClient.connect(accountAccessor, (Set) key.scopes);
                            }
                        }
                    }
                }
                break;
            case 2:
                // The SDK's application id is set before initialization so that the calls below
                // see it.
                FacebookSdk.c = (String) this.secondary;
                Context context2 = ((MyApplication) ((PendingTask) this.primary).target).appContext;
                // Initialization is synchronized on the SDK class so that concurrent starts do not
                // interleave.
                synchronized (FacebookSdk.class) {
                    FacebookSdk.j(context2);
                }
                AtomicBoolean initialized = C_2.a;
                // Each consent block is skipped while C_2 is in the blocked set. Anything it
                // throws is passed to reportError and not rethrown, so the steps after it still
                // run.
                if (!TaskErrorHandler.flaggedObjects.contains(C_2.class)) {
                    try {
                        B_2 consentState = C_2.c;
                        consentState.b = Boolean.TRUE;
                        consentState.d = System.currentTimeMillis();
                        if (C_2.a.get()) {
                            C_2.k(consentState);
                        } else {
                            C_2.e();
                        }
                    } catch (Throwable th) {
                        TaskErrorHandler.handle(C_2.class, th);
                    }
                }
                // The flag is set before the second consent block runs. The same value is written
                // twice.
                Boolean enabled = Boolean.TRUE;
                FacebookSdk.o = enabled;
                FacebookSdk.o = enabled;
                AtomicBoolean initialized2 = C_2.a;
                if (!TaskErrorHandler.flaggedObjects.contains(C_2.class)) {
                    try {
                        B_2 consentState2 = C_2.d;
                        consentState2.b = enabled;
                        consentState2.d = System.currentTimeMillis();
                        if (C_2.a.get()) {
                            C_2.k(consentState2);
                        } else {
                            C_2.e();
                        }
                    } catch (Throwable th2) {
                        TaskErrorHandler.handle(C_2.class, th2);
                    }
                }
                LifecycleTracker.init((Application) FacebookSdk.h, FacebookSdk.c);
                LoggingBehavior applicationType = LoggingBehavior.APP_EVENTS;
                HashSet hashSet = FacebookSdk.a;
                // The logging set is changed under its own lock. When debug info logging is on,
                // the warning level is also added so that both are present.
                synchronized (hashSet) {
                    hashSet.add(applicationType);
                    if (hashSet.contains(LoggingBehavior.GRAPH_API_DEBUG_INFO) && !hashSet.contains(LoggingBehavior.GRAPH_API_DEBUG_WARNING)) {
                        hashSet.add(LoggingBehavior.GRAPH_API_DEBUG_WARNING);
                    }
                }
                ActionDispatcher instance = ActionDispatcher.fromContext(((MyApplication) ((PendingTask) this.primary).target).appContext);
                n_2 holder = (n_2) instance.target;
                // This block only reads a field. A failure is reported for the holder and does not
                // stop the task.
                if (!TaskErrorHandler.flaggedObjects.contains(holder)) {
                    try {
                        String endpoint = holder.config.endpoint;
                    } catch (Throwable th3) {
                        TaskErrorHandler.handle(holder, th3);
                    }
                }
                break;
            case 3:
                ((ValueHolder) this.secondary).value = this.primary;
                break;
            case 4:
                try {
                    // The newer method takes an extra reason argument. The older one is used only
                    // when the newer one could not be found.
                    Method method = RecreatorReflection.performStopWithReason;
                    Object obj = this.primary;
                    Object obj2 = this.secondary;
                    if (method != null) {
                        method.invoke(obj2, obj, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreatorReflection.performStop.invoke(obj2, obj, Boolean.FALSE);
                    }
                } catch (RuntimeException e5) {
                    // Only an exception of exactly RuntimeException whose message starts with
                    // "Unable to stop" is rethrown. Subclasses, null messages and every other
                    // Throwable are logged and swallowed.
                    if (e5.getClass() == RuntimeException.class && e5.getMessage() != null && e5.getMessage().startsWith("Unable to stop")) {
                        throw e5;
                    }
                } catch (Throwable th4) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th4);
                }
                break;
            case 5:
                CustomEditText edittext = (CustomEditText) this.secondary;
                // The view takes focus first, because showSoftInput is given this view as its
                // target. The flag value 1 is SHOW_IMPLICIT.
                edittext.requestFocus();
                ((InputMethodManager) ((FragmentHost) this.primary).fragment.getActivity().getSystemService("input_method"))
                      .showSoftInput(edittext, 1);
                // Places the cursor after the last character, so typing continues at the end of
                // the current text.
                edittext.setSelection(edittext.getText().length());
                break;
            case 6:
                // Recovery after an OutOfMemoryError: the cached bitmap is shown again if one
                // exists, and the crop is finished in every case.
                Bitmap bitmap = AppState.currentBitmap;
                CropTaskRunnable cropTaskRunnable = (CropTaskRunnable) this.primary;
                if (bitmap != null) {
                    cropTaskRunnable.cropActivity.croppedBitmap = bitmap;
                    cropTaskRunnable.cropActivity.cropView.setImageBitmap(bitmap);
                }
                ((OutOfMemoryError) this.secondary).printStackTrace();
                cropTaskRunnable.cropActivity.finishCrop();
                break;
            case 7:
                // Same recovery as kind 6. finishCrop() runs even when no cached bitmap exists.
                Bitmap bitmap2 = AppState.currentBitmap;
                CropTaskRunnable cropTaskRunnable2 = (CropTaskRunnable) this.primary;
                if (bitmap2 != null) {
                    cropTaskRunnable2.cropActivity.croppedBitmap = bitmap2;
                    cropTaskRunnable2.cropActivity.cropView.setImageBitmap(bitmap2);
                }
                ((OutOfMemoryError) this.secondary).printStackTrace();
                cropTaskRunnable2.cropActivity.finishCrop();
                break;
            case 8:
                // Brightness is computed on the calling thread from the seek bar position. Only
                // the resulting bitmap is applied on the UI thread.
                Bitmap adjustBrightness = ImageFilters.adjustBrightness(AppState.currentBitmap, 1.0f, ((SeekBar) this.secondary).getProgress());
                Kv brightnessTask = new Kv(7, this, adjustBrightness, false);
                ((CropDocsActivity) this.primary).runOnUiThread(brightnessTask);
                break;
            case 9:
                ((ImagePreviewHolder) this.primary).host.previewImage.getSource().setImageBitmap((Bitmap) this.secondary);
                break;
            case 10:
                ImageToTextActivity imageToString = (ImageToTextActivity) this.primary;
                StateHolder recognizer;
                try {
                    // Any exception while building the detector ends the task with no log, showing
                    // no text.
                    Context applicationContext2 = imageToString.getApplicationContext();
                    g options = new g(null);
                    com.google.android.gms.internal.vision.h_2 detectorBuilder = new com.google.android.gms.internal.vision.h_2();
                    detectorBuilder.d = new Object();
                    detectorBuilder.a = false;
                    detectorBuilder.b = false;
                    detectorBuilder.c = applicationContext2;
                    detectorBuilder.e = "com.google.android.gms.vision.dynamite.".concat("ocr");
                    detectorBuilder.f = "ocr";
                    detectorBuilder.h = options;
                    detectorBuilder.i();
                    recognizer = new StateHolder(detectorBuilder);
                    // When the detector's dependencies are not yet available, the task logs and
                    // shows no text, without recognizing anything. A later run may succeed.
                    if (detectorBuilder.i() == null) {
                        Log.e("ImageToTextActivity", "Detector dependencies not loaded yet");
                        imageToString.runOnUiThread(new Kv(9, this, new SparseArray(), false));
                        return;
                    }
                } catch (Exception unused) {
                    imageToString.runOnUiThread(new Kv(9, this, new SparseArray(), false));
                    return;
                }
                Bitmap bitmap4 = (Bitmap) this.secondary;
                // A null bitmap skips recognition. A failed recognition shows no text, and the
                // progress dialog still closes.
                if (bitmap4 != null) {
                    try {
                        AdImage params = new AdImage(13);
                        int width = bitmap4.getWidth();
                        int height = bitmap4.getHeight();
                        params.holder = bitmap4;
                        app.transform.TransformConfig metadata = (app.transform.TransformConfig) params.state;
                        // The frame metadata takes the bitmap's own size, for example 1080 by 1920
                        // for a 1080x1920 image.
                        metadata.width = width;
                        metadata.height = height;
                        SparseArray detectedItems = recognizer.recognizeText(params);
                        imageToString.runOnUiThread(new Kv(9, this, detectedItems, false));
                    } catch (Exception unused) {
                        imageToString.runOnUiThread(new Kv(9, this, new SparseArray(), false));
                    }
                }
                break;
            case 11:
                PhotoScannerTaskRunnable photoScannerTaskRunnable = (PhotoScannerTaskRunnable) this.primary;
                photoScannerTaskRunnable.activity.editedBitmap = photoScannerTaskRunnable.activity.originalBitmap;
                photoScannerTaskRunnable.activity.photoView.setImageBitmap(photoScannerTaskRunnable.activity.editedBitmap);
                ((OutOfMemoryError) this.secondary).printStackTrace();
                photoScannerTaskRunnable.activity.hideProgressDialog();
                break;
            case 12:
                PhotoScannerTaskRunnable photoScannerTaskRunnable2 = (PhotoScannerTaskRunnable) this.primary;
                photoScannerTaskRunnable2.activity.editedBitmap = photoScannerTaskRunnable2.activity.originalBitmap;
                photoScannerTaskRunnable2.activity.photoView.setImageBitmap(photoScannerTaskRunnable2.activity.editedBitmap);
                ((OutOfMemoryError) this.secondary).printStackTrace();
                photoScannerTaskRunnable2.activity.hideProgressDialog();
                break;
            case 13:
                FileLoader loader = ((ScanHolder) this.primary).loader;
                ActionRouter router = new ActionRouter(this, 18);
                Dialog dialog = new Dialog((Activity) loader.hostActivity, R.style.AppDialogTheme);
                // Feature 1 is FEATURE_NO_TITLE, which must be requested before setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_pdf_password);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Color 0 gives the
                // window a transparent background.
                dialog.getWindow().setLayout(-1, -2);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // The dialog cannot be dismissed by back or outside touch, so only the confirm and
                // cancel listeners close it.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                EditText editText = (EditText) dialog.findViewById(R.id.et_password);
                ImageView imageView = (ImageView) dialog.findViewById(R.id.iv_password_hide);
                ImageView imageView2 = (ImageView) dialog.findViewById(R.id.iv_password_show);
                ((RelativeLayout) dialog.findViewById(R.id.rl_password_warning)).setVisibility(View.GONE);
                ((TextView) dialog.findViewById(R.id.tv_password_dialog_title)).setText("Enter PDF Password");
                editText.setTypeface(Typeface.createFromAsset(((Activity) loader.hostActivity).getAssets(),
                      "inter_medium.ttf"));
                // 129 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_PASSWORD (128), so input
                // starts masked. The show and hide listeners below swap the visibility.
                editText.setInputType(129);
                imageView.setOnClickListener(new ShowPasswordListener(imageView, imageView2, editText));
                imageView2.setOnClickListener(new HidePasswordListener(imageView, imageView2, editText));
                ((TextView) dialog.findViewById(R.id.tv_password_dialog_confirm)).setOnClickListener(
                      new PasswordConfirmListener(loader, editText, dialog, router));
                ((TextView) dialog.findViewById(R.id.tv_password_dialog_cancel))
                      .setOnClickListener(new PasswordDialogListener(dialog, router));
                dialog.show();
                break;
            case 14:
                QueuedDispatcher queue = (QueuedDispatcher) this.primary;
                // Counts tasks run in this pass. An exception from one task is handed to the crash
                // handler and does not stop the loop.
                int count = 0;
                while (true) {
                    try {
                        ((Runnable) this.secondary).run();
                    } catch (Throwable th5) {
                        ExceptionHandlers.handle(th5, CrashReporter.instance);
                    }
                    Runnable next = queue.nextTask();
                    if (next != null) {
                        // The next task is reused through this same runnable, so re-dispatching
                        // resumes from the task just taken.
                        this.secondary = next;
                        count++;
                        // After 16 tasks, hand the rest back to the dispatcher if it wants to run them itself.
                        if (count >= 16 && queue.dispatcher.isDispatchNeeded()) {
                            queue.dispatcher.dispatch(queue, this);
                            return;
                        }
                    } else {
                        return;
                    }
                }
            case 15:
                Consumer binder = (Consumer) this.secondary;
                Object obj3 = this.primary;
                binder.accept(obj3);
                break;
            case 16:
                for (ConstraintListener listener : (List<ConstraintListener>) this.secondary) {
                    Object forResult = listener.currentValue = ((StateTracker) this.primary).currentState;
                    listener.updateCallback(listener.callback, forResult);
                }
                break;
            case 17:
                SequentialExecutor lock = (SequentialExecutor) this.secondary;
                // The finally block always schedules the next task, even if this one throws, so
                // one failure cannot stall the executor.
                try {
                    ((Runnable) this.primary).run();
                    return;
                } finally {
                    lock.scheduleNext();
                }
            case 18:
                ForegroundRunnable foregroundRunnable = (ForegroundRunnable) this.primary;
                try {
                    // Any failure here, including a null ForegroundInfo, ends up as an exception
                    // on the worker's future and is not thrown to the caller.
                    ForegroundState foregroundInfo = (ForegroundState) ((SettableResult) this.secondary).get();
                    if (foregroundInfo != null) {
                        WorkLogger logger = WorkLogger.get();
                        String tag = ForegroundRunnable.TAG;
                        WorkSpecRecord workSpec = foregroundRunnable.workSpec;
                        ListenableWorker worker = foregroundRunnable.worker;
                        logger.debug(tag, "Updating notification for " + workSpec.workerClassName);
                        // The worker is marked foreground before the notification update is
                        // queued. The outer future then completes when that update's future does.
                        worker.setRunInForeground(true);
                        SettableResult future2 = foregroundRunnable.future;
                        ForegroundSetter foregroundSetter = foregroundRunnable.foregroundSetter;
                        Context context = foregroundRunnable.context;
                        UUID id = worker.getId();
                        SystemForegroundSetter setter = (SystemForegroundSetter) foregroundSetter;
                        SettableResult updateResult = new SettableResult();
                        ((CropIntentBuilderHelper) setter.executor).execute(
                              new ForegroundUpdateTask(setter, updateResult, id, foregroundInfo, context, 0));
                        future2.setFuture(updateResult);
                        return;
                    }
                    throw new IllegalStateException("Worker was marked important (" + foregroundRunnable.workSpec.workerClassName
                          + ") but did not provide ForegroundInfo");
                } catch (Throwable th6) {
                    foregroundRunnable.future.setException(th6);
                    return;
                }
            case 19:
                // Does nothing while this runnable is in the blocked set. Errors are reported for
                // this runnable, not rethrown.
                if (TaskErrorHandler.flaggedObjects.contains(this)) {
                    return;
                }
                try {
                    HashSet hashSet2 = FacebookSdk.a;
                    SdkValidator.checkInitialized();
                    ((n_2) ActionDispatcher.fromContext(FacebookSdk.h).target).logEvent((String) this.secondary,
                          (Bundle) this.primary);
                } catch (Throwable th7) {
                    TaskErrorHandler.handle(this, th7);
                }
                return;
            case 20:
                Set set2 = TaskErrorHandler.flaggedObjects;
                if (set2.contains(this)) {
                    return;
                }
                try {
                    // An MD5 of the event key matching the cached hash means this key was already
                    // handled, so no request is built. A null hash always proceeds.
                    String hash = WebDialogUtils.digest("MD5", ((String) this.secondary).getBytes());
                    Date date = com.facebook.a_2.B;
                    com.facebook.a_2 accessToken = (com.facebook.a_2) com.facebook.e_2.a().s;
                    if (hash != null) {
                        FilterProcessor filterProcessor = (FilterProcessor) this.primary;
                        String cachedValue = null;
                        // The cached hash is read only when FilterProcessor is not blocked.
                        // Otherwise it stays null, which forces the request.
                        if (!set2.contains(FilterProcessor.class)) {
                            try {
                                cachedValue = (String) filterProcessor.quaternary;
                            } catch (Throwable th9) {
                                TaskErrorHandler.handle(FilterProcessor.class, th9);
                            }
                        }
                        if (hash.equals(cachedValue)) {
                            return;
                        }
                    }
                    String eventKey = (String) this.secondary;
                    HashSet hashSet3 = FacebookSdk.a;
                    SdkValidator.checkInitialized();
                    com.facebook.t_2 request = FilterProcessor.buildAppIndexingRequest(eventKey, accessToken, FacebookSdk.c);
                    ((FilterProcessor) this.primary).sendComponentTree(request, hash);
                } catch (Throwable th8) {
                    TaskErrorHandler.handle(this, th8);
                }
                return;
            case 21:
                Kv callback = (Kv) this.primary;
                ((CropResultHolder) callback.s).fragment.transformedBitmap = ((CropResultHolder) callback.s).fragment.originalBitmap;
                ((CropResultHolder) callback.s).fragment.resultImageView.setImageBitmap(((CropResultHolder) callback.s).fragment.transformedBitmap);
                ((OutOfMemoryError) this.secondary).printStackTrace();
                ((CropResultHolder) callback.s).fragment.dismissProgress();
                ((CropResultHolder) callback.s).onClick((View) callback.r);
                break;
            case 22:
                Kv callback2 = (Kv) this.primary;
                ((CropResultClickHandler) callback2.s).fragment.transformedBitmap = ((CropResultClickHandler) callback2.s).fragment.originalBitmap;
                ((CropResultClickHandler) callback2.s).fragment.resultImageView.setImageBitmap(((CropResultClickHandler) callback2.s).fragment.transformedBitmap);
                ((OutOfMemoryError) this.secondary).printStackTrace();
                ((CropResultClickHandler) callback2.s).fragment.dismissProgress();
                ((CropResultClickHandler) callback2.s).onClick((View) callback2.r);
                break;
            case 23:
                Kv callback3 = (Kv) this.primary;
                ((CropResultActionHandler) callback3.s).fragment.transformedBitmap = ((CropResultActionHandler) callback3.s).fragment.originalBitmap;
                ((CropResultActionHandler) callback3.s).fragment.resultImageView.setImageBitmap(((CropResultActionHandler) callback3.s).fragment.transformedBitmap);
                ((OutOfMemoryError) this.secondary).printStackTrace();
                ((CropResultActionHandler) callback3.s).fragment.dismissProgress();
                ((CropResultActionHandler) callback3.s).onClick((View) callback3.r);
                break;
            case 24:
                // Holding the worker's lock keeps the flag check and the completion of the result
                // atomic with respect to other users of the same lock.
                synchronized (((ConstraintTrackingWorker) this.primary).w) {
                    // When the flag is set, the result completes with a fresh update. Otherwise it
                    // follows the given future.
                    if (((ConstraintTrackingWorker) this.primary).x) {
                        ConstraintTrackingWorker trackingWorker = (ConstraintTrackingWorker) this.primary;
                        ConstraintsUpdate retryResult = new ConstraintsUpdate();
                        trackingWorker.y.set(retryResult);
                    } else {
                        ConstraintTrackingWorker trackingWorker2 = (ConstraintTrackingWorker) this.primary;
                        trackingWorker2.y.setFuture((PendingResult) this.secondary);
                    }
                }
                break;
            case 25:
                InstallReferrerTask referrerTask = (InstallReferrerTask) this.primary;
                InstallReferrerState referrerState = (InstallReferrerState) referrerTask.state;
                ServiceBridge bridge = referrerState.service;
                WorkerScheduler scheduler = bridge.scheduler;
                // The scheduler must be initialized and the caller on its worker thread before the
                // service is used.
                ServiceBridge.ensureInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                J_2 referrerService = (J_2) this.secondary;
                TriggerLogger referrerLogger = bridge.logger;
                if (referrerService != null) {
                    Bundle arguments = new Bundle();
                    // The request carries the package name. A null reply or any exception is only
                    // logged.
                    arguments.putString("package_name", (String) referrerTask.packageName);
                    try {
                        ReferrerBinder referrerBinder = (L) referrerService;
                        Parcel parcelSelf = referrerBinder.obtainParcel();
                        G_2.c(parcelSelf, arguments);
                        Parcel out = referrerBinder.transactAndRead(parcelSelf, 1);
                        Bundle readBundle = (Bundle) G_2.a(out, Bundle.CREATOR);
                        // The reply parcel is recycled once the bundle has been read from it.
                        out.recycle();
                        if (readBundle == null) {
                            ServiceBridge.ensureInitialized(referrerLogger);
                            referrerLogger.error.log("Install Referrer Service returned a null response");
                        }
                    } catch (Exception exception) {
                        ServiceBridge.ensureInitialized(referrerLogger);
                        String message = exception.getMessage();
                        referrerLogger.error.logWithArg(
                              "Exception occurred while retrieving the Install Referrer", message);
                    }
                } else {
                    ServiceBridge.ensureInitialized(referrerLogger);
                    referrerLogger.alert.log("Attempting to use Install Referrer Service while it is not initialized");
                }
                WorkerScheduler scheduler2 = referrerState.service.scheduler;
                ServiceBridge.ensureInitialized(scheduler2);
                scheduler2.checkOnWorkerThread();
                // This branch always ends by throwing, after any logging above.
                throw new IllegalStateException("Unexpected call on client side");
            case 26:
                ConditionalEvent conditionalEvent = (ConditionalEvent) this.primary;
                // Ensures the registry is started before any lookup. appId must be non-null, or
                // the check throws.
                conditionalEvent.registry.ensureStarted();
                ConditionalPropertyRecord propertyRecord = (ConditionalPropertyRecord) this.secondary;
                Object propertyValue = propertyRecord.property.getValue();
                EventRegistry registry = conditionalEvent.registry;
                // A null property value removes the conditional entry and a non-null value stores
                // it. Either change happens only if a trigger exists for the app id.
                if (propertyValue == null) {
                    String appId = propertyRecord.appId;
                    TransformConfig.checkNotNull(appId);
                    TriggerRecord trigger = registry.findTrigger(appId);
                    if (trigger != null) {
                        registry.removeConditional(propertyRecord, trigger);
                    }
                } else {
                    String appId2 = propertyRecord.appId;
                    TransformConfig.checkNotNull(appId2);
                    TriggerRecord trigger2 = registry.findTrigger(appId2);
                    if (trigger2 != null) {
                        registry.storeConditional(propertyRecord, trigger2);
                    }
                }
                break;
            case 27:
                MeasurementEventStore measurementEventStore = ((AppMeasurementDynamiteService) this.primary).q.measurementEvents();
                // Requires the worker thread and an initialized store before the current record is
                // read and the store task is posted.
                measurementEventStore.checkOnWorkerThread();
                measurementEventStore.checkInitialized();
                TriggerRecord currentRecord = measurementEventStore.currentRecord(false);
                measurementEventStore.post(new StoreTask(measurementEventStore, currentRecord, (V_2) this.secondary,
                      14));
                break;
            case 28:
                TriggerStore store = (TriggerStore) this.secondary;
                store.checkOnWorkerThread();
                // Below API level 30 nothing is loaded and no listener is notified.
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray storedTriggers = store.storage().loadTriggers();
                    for (TriggerRegistration registration : (List<TriggerRegistration>) this.primary) {
                        // Skip triggers already stored with the same or a newer timestamp.
                        if (storedTriggers.contains(registration.id) && (Long) storedTriggers.get(registration.id) >= registration.timestamp) {
                            continue;
                        }
                        store.pendingTriggers().add(registration);
                    }
                    // Listeners are notified once per batch, after every new or newer trigger is
                    // queued.
                    store.notifyDone();
                }
                break;
            default:
                // Handles a clear request described by a bundle. The name must be non-empty, or
                // the check throws.
                TriggerStore store2 = (TriggerStore) this.primary;
                store2.checkOnWorkerThread();
                store2.checkInitialized();
                Bundle bundle = (Bundle) this.secondary;
                TransformConfig.checkNotNull(bundle);
                String string2 = bundle.getString("name");
                TransformConfig.checkNotEmpty(string2);
                ServiceBridge owner = (ServiceBridge) store2.owner;
                // When measurement is disabled, only a warning is logged and nothing is sent.
                if (!owner.isEnabled()) {
                    store2.log().warnings.log("Conditional property not cleared since app measurement is disabled");
                } else {
                    // Clearing uses a property with timestamp 0 and empty origin under the same
                    // name.
                    ConditionalProperty measurementValueParcel = new ConditionalProperty(0L, null, string2, "");
                    EventResult expiredEvent;
                    try {
                        EventParams eventParams = store2.params();
                        String string3 = bundle.getString("app_id");
                        expiredEvent = eventParams.buildEvent(bundle.getString("expired_event_name"),
                              bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true);
                    } catch (IllegalArgumentException unused2) {
                        return;
                    }
                    ConditionalPropertyRecord clearedRecord = new ConditionalPropertyRecord(bundle.getString("app_id"), "", measurementValueParcel, bundle.getLong("creation_timestamp"),
                          bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null,
                          bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent);
                    owner.measurementEvents().sendConditionalProperty(clearedRecord);
                }
                break;
        }
    }

    @Override
    public String toString() {
        // Only kind 0 describes itself through its builder. Every other kind uses the default
        // Object description.
        switch (this.kind) {
            case 0: {
                CropIntentBuilderHelper helper = new CropIntentBuilderHelper(TaskRunnable.class.getSimpleName());
                AdImage entry = new AdImage(5, false);
                ((AdImage) helper.last).state = entry;
                helper.last = entry;
                // The builder is attached as the entry's detail, so its description becomes part
                // of the output.
                entry.holder = (CropIntentBuilder) this.primary;
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }
}
