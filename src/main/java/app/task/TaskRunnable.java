/*
 * Runs one of many unrelated small jobs, picked by an integer kind fixed when the object is built,
 * with two untyped slots holding that job's inputs. run() switches on kind, casts primary and
 * secondary to the types that branch expects, and works on them directly: registering triggers,
 * connecting an API client, setting up the analytics SDK, restoring images after an out-of-memory
 * failure, running OCR, showing a PDF password dialog, draining a task queue, and settling worker
 * futures. The caller must put objects of the right types in both slots before run(), or the casts
 * throw ClassCastException. toString() describes the object only for kind 0.
 */
package app.task;

import client.ApiKey;
import client.ClientKey;
import client.ClientRegistry;
import client.ResultCallback;

import connect.ConnectionCallbacks;
import common.Preconditions;

import value.RecreatorReflection;
import value.ValueHolder;

import work.RetryResult;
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
import scan.PdfPasswordRequest;
import app.ui.actions.ShowPasswordListener;

import app.appset.CropIntentBuilder;

import P1.AppEventsLoggerImpl;

import app.support2.FilterProcessor;

import crop.BlackAndWhiteFilterListener;
import crop.MagicColorFilterListener;
import crop.GrayFilterListener;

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

import web.ToStringHelper;
import sdk.SdkValidator;
import app.web.Utility;

import dispatch.QueuedDispatcher;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import androidx.core.util.Consumer;

import constraints.ConstraintListener;

import trackers.StateTracker;

import workutils.ForegroundRunnable;
import workutils.ForegroundUpdateTask;
import workutils.SequentialExecutor;
import workutils.SystemForegroundSetter;

import model.WorkSpecRecord;

import futures.SettableFuture;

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

import com.bumptech.glide.Futures;
import com.facebook.UserSetting;
import com.facebook.UserSettingsManager;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.github.irshulx.Components.CustomEditText;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.HandOffRunnable;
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

import kotlin.coroutines.EmptyCoroutineContext;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.MyApplication;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.CropDocsActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ImageToTextActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;

import service.ApiClient;
import android.graphics.Color;
import android.view.Window;
import android.view.ViewGroup;
import android.text.InputType;

/**
 * Runnable that performs one of several small tasks, chosen by {@code kind}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Chooses the run() branch and is final, so one instance always does the same job. Values 0 to
     * 28 have their own branches; any other value falls to the default branch, which clears a
     * conditional property.
     */
    public final int kind;
    /**
     * First input of the job. Its type depends on kind, for example a CropIntentBuilder for kind 0
     * and a list of registrations for kind 28.
     */
    public Object primary;
    /**
     * Second input of the job. Kind 14 overwrites it with each queued task it takes, so it does
     * not keep the value set at construction.
     */
    public Object secondary;

    /**
     * Makes a kind 28 runnable with both slots null, so primary and secondary must be set by
     * assignment before run(), or the casts in branch 28 get null.
     */
    public TaskRunnable() {
        this.kind = 28;
    }

    /**
     * secondary comes first and primary last. This is the reverse of the four-argument
     * constructor's order.
     */
    public TaskRunnable(Object secondary, int kind, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Builds a kind 25 runnable: the referrer service goes into secondary and the task into
     * primary. The ServiceConnection argument is not stored.
     */
    public TaskRunnable(InstallReferrerTask task, J_2 referrerService, ServiceConnection serviceConnection) {
        this.kind = 25;
        this.secondary = referrerService;
        this.primary = task;
    }

    /**
     * Takes kind first and then primary and secondary in their natural order. The boolean is not
     * read.
     */
    public TaskRunnable(int kind, Object primary, Object secondary, boolean unused) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Every branch reads its inputs from primary and secondary, and several post follow-up work to
     * the UI thread or a worker executor instead of finishing it here.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CropIntentBuilder builder = (CropIntentBuilder) this.primary;
                Future future = (Future) this.secondary;
                // Kind 0 waits for nothing. It reads the result of a future that is expected to be
                // complete already, and a failure stops the branch before the trigger store is
                // touched.
                try {
                    Futures.getDone((ListenableFuture) future);
                } catch (ExecutionException e) {
                    builder.fail(e.getCause());
                    break;
                } catch (RuntimeException | Error e) {
                    builder.fail(e);
                    break;
                }
                // Reaching here means the future succeeded. The trigger store must be used on its
                // worker thread, which checkOnWorkerThread enforces.
                TriggerStore triggerStore = (TriggerStore) builder.triggerStore;
                triggerStore.checkOnWorkerThread();
                // With the feature on, the registration's id is mapped to its timestamp in the
                // saved sparse array, for example id 5 to 1000. The array is written back, and the
                // store is marked idle with state 1 before waiters are notified. With it off, only
                // the registering flag is cleared and the call is logged.
                if (((ServiceBridge) triggerStore.owner).config.isEnabled(null, FeatureFlags.REGISTER_TRIGGER)) {
                    SparseArray triggers = triggerStore.storage().loadTriggers();
                    triggers.put(((TriggerRegistration) builder.registration).id,
                          ((TriggerRegistration) builder.registration).timestamp);
                    triggerStore.storage().saveTriggers(triggers);
                    triggerStore.registering = false;
                    triggerStore.state = 1;
                    triggerStore.log().info.log("Successfully registered trigger URI",
                          ((TriggerRegistration) builder.registration).uri);
                    triggerStore.notifyDone();
                } else {
                    triggerStore.registering = false;
                    triggerStore.notifyDone();
                    triggerStore.log().info.log("registerTriggerAsync ran. uri",
                          ((TriggerRegistration) builder.registration).uri);
                }
                break;
            case 1:
                ClientKey key = (ClientKey) this.primary;
                // Looks up the callback registered for this key's API. When none is registered the
                // connection result is dropped and nothing else happens.
                ResultCallback resultCallback = (ResultCallback) ((ClientRegistry) key.registry).clients.get((ApiKey) key.apiKey);
                if (resultCallback != null) {
                    ConnectionResult result = (ConnectionResult) this.secondary;
                    // Any error code other than SUCCESS goes straight to the callback as a
                    // failure, and the client is left as it is.
                    if (!(result.getErrorCode() == ConnectionResult.SUCCESS)) {
                        resultCallback.onConnectionFailed(result, null);
                        break;
                    } else {
                        // ready is set before the connected check, so a client that is already
                        // connected always takes the branch that uses the account accessor.
                        key.ready = true;
                        ApiClient apiClient = (ApiClient) key.client;
                        if (!apiClient.isConnected()) {
                            // A SecurityException while connecting means the service could not be
                            // obtained. The client is disconnected and the callback receives a
                            // DEVELOPER_ERROR result in place of the exception.
                            try {
                                apiClient.connect(null, apiClient.requiredScopes());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                apiClient.disconnectWithReason("Failed to get service from broker.");
                                resultCallback.onConnectionFailed(new ConnectionResult(ConnectionResult.DEVELOPER_ERROR), null);
                            }
                        } else if (key.ready) {
                            // Only connects again when an account accessor is present, passing the
                            // key's own scopes instead of the client's required scopes.
                            ConnectionCallbacks accountAccessor = (ConnectionCallbacks) key.accountAccessor;
                            if (accountAccessor != null) {
                                apiClient.connect(accountAccessor, (Set) key.scopes);
                            }
                        }
                    }
                }
                break;
            case 2:
                // The application id is set before initialization so that sdkInitialize sees it.
                // Initialization runs under the SDK class lock so that concurrent callers cannot
                // interleave.
                FacebookSdk.applicationId = (String) this.secondary;
                Context context2 = ((MyApplication) ((PendingTask) this.primary).target).appContext;
                synchronized (FacebookSdk.class) {
                    FacebookSdk.sdkInitialize(context2);
                }
                AtomicBoolean initialized = UserSettingsManager.isInitialized;
                // Each consent block is skipped while UserSettingsManager is in the blocked set. Anything it
                // throws is passed to reportError and not rethrown, so the steps after it still
                // run.
                if (!TaskErrorHandler.flaggedObjects.contains(UserSettingsManager.class)) {
                    try {
                        UserSetting consentState = UserSettingsManager.autoInitEnabled;
                        consentState.value = Boolean.TRUE;
                        consentState.lastTimestamp = System.currentTimeMillis();
                        if (UserSettingsManager.isInitialized.get()) {
                            UserSettingsManager.storeUserSetting(consentState);
                        } else {
                            UserSettingsManager.initializeIfNotInitialized();
                        }
                    } catch (Throwable th) {
                        TaskErrorHandler.handle(UserSettingsManager.class, th);
                    }
                }
                // The same true value goes to the global auto-log flag and to the stored user
                // setting, and the second block repeats the pattern of the first for the auto-log
                // setting.
                Boolean enabled = Boolean.TRUE;
                FacebookSdk.autoLogAppEventsEnabled = enabled;
                FacebookSdk.autoLogAppEventsEnabled = enabled;
                AtomicBoolean initialized2 = UserSettingsManager.isInitialized;
                if (!TaskErrorHandler.flaggedObjects.contains(UserSettingsManager.class)) {
                    try {
                        UserSetting consentState2 = UserSettingsManager.autoLogAppEventsEnabled;
                        consentState2.value = enabled;
                        consentState2.lastTimestamp = System.currentTimeMillis();
                        if (UserSettingsManager.isInitialized.get()) {
                            UserSettingsManager.storeUserSetting(consentState2);
                        } else {
                            UserSettingsManager.initializeIfNotInitialized();
                        }
                    } catch (Throwable th) {
                        TaskErrorHandler.handle(UserSettingsManager.class, th);
                    }
                }
                // Lifecycle tracking is started with the application context and the id stored a
                // few lines above.
                LifecycleTracker.init((Application) FacebookSdk.applicationContext, FacebookSdk.applicationId);
                // Adds app-event logging to the shared behavior set. Holding the set's lock keeps
                // the add and the follow-up check atomic against other threads that use the same
                // set.
                LoggingBehavior appEvents = LoggingBehavior.APP_EVENTS;
                HashSet loggingBehaviors = FacebookSdk.loggingBehaviors;
                synchronized (loggingBehaviors) {
                    loggingBehaviors.add(appEvents);
                    // Debug-info logging brings debug-warning logging with it. A set that has INFO
                    // but not WARNING gains WARNING, and one that lacks INFO is left unchanged.
                    if (loggingBehaviors.contains(LoggingBehavior.GRAPH_API_DEBUG_INFO) && !loggingBehaviors.contains(LoggingBehavior.GRAPH_API_DEBUG_WARNING)) {
                        loggingBehaviors.add(LoggingBehavior.GRAPH_API_DEBUG_WARNING);
                    }
                }
                ActionDispatcher dispatcher = ActionDispatcher.fromContext(((MyApplication) ((PendingTask) this.primary).target).appContext);
                AppEventsLoggerImpl holder = (AppEventsLoggerImpl) dispatcher.target;
                if (!TaskErrorHandler.flaggedObjects.contains(holder)) {
                    try {
                        String endpoint = holder.config.endpoint;
                    } catch (Throwable th) {
                        TaskErrorHandler.handle(holder, th);
                    }
                }
                break;
            // Kind 3 only moves primary into the holder's value field, overwriting whatever the
            // holder held before.
            case 3:
                ((ValueHolder) this.secondary).value = this.primary;
                break;
            case 4:
                try {
                    // The stop method is called by reflection on the activity-thread object in
                    // secondary, with the token in primary and false as the second argument. The
                    // variant that also takes a reason string is used when it was found; otherwise
                    // the plain variant is used.
                    Method method = RecreatorReflection.performStopWithReason;
                    Object token = this.primary;
                    Object activityThread = this.secondary;
                    if (method != null) {
                        method.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreatorReflection.performStop.invoke(activityThread, token, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses and other messages are swallowed without a log entry,
                    // and every other Throwable is logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                }
                break;
            case 5:
                CustomEditText editText = (CustomEditText) this.secondary;
                // The view takes focus first, because showSoftInput is given this view as its
                // target.
                editText.requestFocus();
                ((InputMethodManager) ((FragmentHost) this.primary).fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                      .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                // Moves the cursor to the end of the existing text, so typing appends. For text of
                // length 7 the selection index is 7.
                editText.setSelection(editText.getText().length());
                break;
            case 6:
                // Kinds 6 and 7 do the same recovery after an out-of-memory failure in cropping.
                // The current shared bitmap is shown when one exists, the error held in secondary
                // is printed, and cropping is finished either way.
                Bitmap bitmap = AppState.currentBitmap;
                CropTaskRunnable cropTaskRunnable = (CropTaskRunnable) this.primary;
                if (bitmap != null) {
                    cropTaskRunnable.cropActivity.croppedBitmap = bitmap;
                    cropTaskRunnable.cropActivity.cropView.setImageBitmap(bitmap);
                }
                ((OutOfMemoryError) this.secondary).printStackTrace();
                // finishCrop runs even when the shared bitmap is null, so the crop screen always
                // closes from this branch.
                cropTaskRunnable.cropActivity.finishCrop();
                break;
            case 7:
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
                // Brightness is applied to the shared bitmap with a scale of 1.0 and the seek
                // bar's position as the offset. The result goes to the UI thread through a
                // hand-off runnable, because the view may only be changed there.
                Bitmap brightened = ImageFilters.adjustBrightness(AppState.currentBitmap, 1.0f, ((SeekBar) this.secondary).getProgress());
                HandOffRunnable brightnessTask = new HandOffRunnable(7, this, brightened, false);
                ((CropDocsActivity) this.primary).runOnUiThread(brightnessTask);
                break;
            // Kind 9 shows the bitmap in secondary in the preview image view. It must run on the
            // UI thread.
            case 9:
                ((ImagePreviewHolder) this.primary).host.previewImage.getSource().setImageBitmap((Bitmap) this.secondary);
                break;
            case 10:
                // Builds an OCR text detector, runs it on the bitmap in secondary, and posts the
                // detected items to the UI thread. Each exit posts an empty or filled array so
                // that the activity can close its progress display.
                ImageToTextActivity imageToTextActivity = (ImageToTextActivity) this.primary;
                StateHolder recognizer;
                try {
                    // Any exception while building the detector ends the task with no log, showing
                    // no text.
                    Context appContext = imageToTextActivity.getApplicationContext();
                    // The builder is filled field by field with the application context and the
                    // "ocr" module names before i() is called. i() is then called a second time
                    // below to test whether the native part is ready.
                    g options = new g(null);
                    com.google.android.gms.internal.vision.h_2 detectorBuilder = new com.google.android.gms.internal.vision.h_2();
                    detectorBuilder.d = new Object();
                    detectorBuilder.a = false;
                    detectorBuilder.b = false;
                    detectorBuilder.c = appContext;
                    detectorBuilder.e = "com.google.android.gms.vision.dynamite.".concat("ocr");
                    detectorBuilder.f = "ocr";
                    detectorBuilder.h = options;
                    detectorBuilder.i();
                    recognizer = new StateHolder(detectorBuilder);
                    // When the detector's dependencies are not yet available, the task logs and
                    // shows no text, without recognizing anything. A later run may succeed.
                    if (detectorBuilder.i() == null) {
                        Log.e("ImageToTextActivity", "Detector dependencies not loaded yet");
                        imageToTextActivity.runOnUiThread(new HandOffRunnable(9, this, new SparseArray(), false));
                        return;
                    }
                } catch (Exception unused) {
                    imageToTextActivity.runOnUiThread(new HandOffRunnable(9, this, new SparseArray(), false));
                    return;
                }
                Bitmap sourceBitmap = (Bitmap) this.secondary;
                // A null bitmap skips recognition. A failed recognition shows no text, and the
                // progress dialog still closes.
                if (sourceBitmap != null) {
                    try {
                        // The bitmap and its size go into the frame parameters, so a 1200 by 800
                        // image is given to the recognizer with width 1200 and height 800.
                        AdImage params = new AdImage(13);
                        int width = sourceBitmap.getWidth();
                        int height = sourceBitmap.getHeight();
                        params.holder = sourceBitmap;
                        // The metadata is read from the parameter object just built and changed in
                        // place, so the recognizer sees the width and height set here.
                        app.transform.FrameMetadata metadata = (app.transform.FrameMetadata) params.state;
                        metadata.width = width;
                        metadata.height = height;
                        SparseArray detectedItems = recognizer.recognizeText(params);
                        imageToTextActivity.runOnUiThread(new HandOffRunnable(9, this, detectedItems, false));
                    } catch (Exception unused) {
                        imageToTextActivity.runOnUiThread(new HandOffRunnable(9, this, new SparseArray(), false));
                    }
                }
                break;
            case 11:
                PhotoScannerTaskRunnable photoScannerTaskRunnable = (PhotoScannerTaskRunnable) this.primary;
                // Kinds 11 and 12 are the same recovery for the photo scanner. The edited image
                // falls back to the original, the view shows it, the error in secondary is
                // printed, and the progress dialog is hidden.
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
                FileLoader loader = ((PdfPasswordRequest) this.primary).loader;
                // A single router is shared by the confirm and cancel listeners, so both buttons
                // report through the same route, with kind 18 given to the router.
                ActionRouter router = new ActionRouter(this, 18);
                Dialog dialog = new Dialog((Activity) loader.hostActivity, R.style.AppDialogTheme);
                // FEATURE_NO_TITLE must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_pdf_password);
                // Full width, content height, and a transparent window background.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dialog cannot be dismissed by back or by an outside touch, so it closes only
                // through the confirm or cancel buttons.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // All views are looked up after setContentView; doing it earlier would return
                // null.
                EditText passwordField = (EditText) dialog.findViewById(R.id.et_password);
                ImageView hideIcon = (ImageView) dialog.findViewById(R.id.iv_password_hide);
                ImageView showIcon = (ImageView) dialog.findViewById(R.id.iv_password_show);
                ((RelativeLayout) dialog.findViewById(R.id.rl_password_warning)).setVisibility(View.GONE);
                ((TextView) dialog.findViewById(R.id.tv_password_dialog_title)).setText("Enter PDF Password");
                passwordField.setTypeface(Typeface.createFromAsset(((Activity) loader.hostActivity).getAssets(),
                      "inter_medium.ttf"));
                // Input starts masked. The show and hide listeners below swap the visibility.
                passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // The hide icon gets the show listener and the show icon gets the hide listener.
                // Each swaps which icon is visible and whether the field masks its text.
                hideIcon.setOnClickListener(new ShowPasswordListener(hideIcon, showIcon, passwordField));
                showIcon.setOnClickListener(new HidePasswordListener(hideIcon, showIcon, passwordField));
                ((TextView) dialog.findViewById(R.id.tv_password_dialog_confirm)).setOnClickListener(
                      new PasswordConfirmListener(loader, passwordField, dialog, router));
                ((TextView) dialog.findViewById(R.id.tv_password_dialog_cancel))
                      .setOnClickListener(new PasswordDialogListener(dialog, router));
                dialog.show();
                break;
            case 14:
                QueuedDispatcher queue = (QueuedDispatcher) this.primary;
                // Counts tasks taken from the queue since this run began, so one call to run()
                // does not hold its thread for an unbounded stretch.
                int count = 0;
                // Runs the current task and then keeps taking the next one. An exception from a
                // task goes to the coroutine exception handler and does not stop the loop.
                while (true) {
                    try {
                        ((Runnable) this.secondary).run();
                    } catch (Throwable th) {
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th);
                    }
                    // An empty queue ends the loop. With tasks left, the count reaches 16 after
                    // the sixteenth one taken, and from then on the rest are handed back whenever
                    // the dispatcher asks for dispatch.
                    Runnable next = queue.nextTask();
                    if (next != null) {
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
                Consumer consumer = (Consumer) this.secondary;
                consumer.accept(this.primary);
                break;
            case 16:
                // Each listener stores the tracker's current state and is then told of it, so all
                // listeners receive the same value in list order.
                for (ConstraintListener listener : (List<ConstraintListener>) this.secondary) {
                    Object state = listener.currentValue = ((StateTracker) this.primary).currentState;
                    listener.updateCallback(listener.callback, state);
                }
                break;
            case 17:
                SequentialExecutor executor = (SequentialExecutor) this.secondary;
                // The finally block makes the executor schedule its next task even when the
                // current one throws, so one failing task does not stall the sequence.
                try {
                    ((Runnable) this.primary).run();
                    return;
                } finally {
                    executor.scheduleNext();
                }
            case 18:
                ForegroundRunnable foregroundRunnable = (ForegroundRunnable) this.primary;
                try {
                    // get() blocks until the future holding the foreground information completes,
                    // and a failure there is caught below and passed to the worker's future.
                    ForegroundState foregroundInfo = (ForegroundState) ((SettableFuture) this.secondary).get();
                    if (foregroundInfo != null) {
                        WorkLogger logger = WorkLogger.get();
                        String tag = ForegroundRunnable.TAG;
                        WorkSpecRecord workSpec = foregroundRunnable.workSpec;
                        ListenableWorker worker = foregroundRunnable.worker;
                        logger.debug(tag, "Updating notification for " + workSpec.workerClassName);
                        // The worker is marked as running in the foreground before the
                        // notification update is started on the setter's executor.
                        worker.setRunInForeground(true);
                        SettableFuture workerFuture = foregroundRunnable.future;
                        ForegroundSetter foregroundSetter = foregroundRunnable.foregroundSetter;
                        Context context = foregroundRunnable.context;
                        UUID id = worker.getId();
                        SystemForegroundSetter setter = (SystemForegroundSetter) foregroundSetter;
                        // The worker's future is tied to this update future, so it completes when
                        // the notification update finishes, not when this branch returns.
                        SettableFuture updateResult = new SettableFuture();
                        ((ToStringHelper) setter.executor).execute(
                              new ForegroundUpdateTask(setter, updateResult, id, foregroundInfo, context, 0));
                        workerFuture.setFuture(updateResult);
                        return;
                    }
                    // Null foreground information counts as a contract failure. The exception
                    // thrown here is caught just below and set on the worker's future, so no
                    // caller sees it thrown.
                    throw new IllegalStateException("Worker was marked important (" + foregroundRunnable.workSpec.workerClassName
                          + ") but did not provide ForegroundInfo");
                } catch (Throwable th) {
                    // Every failure here, including the one just thrown, ends up as the worker
                    // future's exception rather than propagating out of run().
                    foregroundRunnable.future.setException(th);
                    return;
                }
            case 19:
                // An object put in the flagged set after an earlier failure is skipped from then
                // on, so a task that failed once does nothing on later runs.
                if (TaskErrorHandler.flaggedObjects.contains(this)) {
                    return;
                }
                try {
                    HashSet hashSet2 = FacebookSdk.loggingBehaviors;
                    // The SDK must be initialized before the logger is used. The event name comes
                    // from secondary and its parameters from primary.
                    SdkValidator.checkInitialized();
                    ((AppEventsLoggerImpl) ActionDispatcher.fromContext(FacebookSdk.applicationContext).target).logEvent((String) this.secondary,
                          (Bundle) this.primary);
                } catch (Throwable th) {
                    TaskErrorHandler.handle(this, th);
                }
                return;
            case 20:
                Set flagged = TaskErrorHandler.flaggedObjects;
                if (flagged.contains(this)) {
                    return;
                }
                try {
                    // Hashes the string in secondary with MD5 so that an unchanged value is not
                    // sent again. Sending is skipped only when the hash equals the value cached on
                    // the processor.
                    String hash = Utility.digest("MD5", ((String) this.secondary).getBytes());
                    Date date = com.facebook.AccessToken.MAX_DATE;
                    com.facebook.AccessToken accessToken = (com.facebook.AccessToken) com.facebook.AccessTokenManager.getInstance().currentAccessToken;
                    // A null hash skips the comparison, so the request is built and sent.
                    if (hash != null) {
                        FilterProcessor filterProcessor = (FilterProcessor) this.primary;
                        String cachedValue = null;
                        // When the processor class is flagged, the cached value stays null and
                        // cannot equal the hash, so the request is sent.
                        if (!flagged.contains(FilterProcessor.class)) {
                            try {
                                cachedValue = (String) filterProcessor.quaternary;
                            } catch (Throwable th) {
                                TaskErrorHandler.handle(FilterProcessor.class, th);
                            }
                        }
                        if (hash.equals(cachedValue)) {
                            return;
                        }
                    }
                    String eventKey = (String) this.secondary;
                    HashSet hashSet3 = FacebookSdk.loggingBehaviors;
                    SdkValidator.checkInitialized();
                    // The request is built from the string, the current access token and the
                    // application id, then sent together with the hash.
                    com.facebook.GraphRequest request = FilterProcessor.buildAppIndexingRequest(eventKey, accessToken, FacebookSdk.applicationId);
                    ((FilterProcessor) this.primary).sendComponentTree(request, hash);
                } catch (Throwable th) {
                    TaskErrorHandler.handle(this, th);
                }
                return;
            case 21:
                // Kinds 21, 22 and 23 do the same recovery for three filter listeners. The
                // fragment's output reverts to its original bitmap and is shown, the error is
                // printed, progress is dismissed, and the listener's click handler runs again with
                // the view carried by the hand-off.
                HandOffRunnable callback = (HandOffRunnable) this.primary;
                ((GrayFilterListener) callback.source).fragment.transformedBitmap = ((GrayFilterListener) callback.source).fragment.originalBitmap;
                ((GrayFilterListener) callback.source).fragment.resultImageView.setImageBitmap(((GrayFilterListener) callback.source).fragment.transformedBitmap);
                ((OutOfMemoryError) this.secondary).printStackTrace();
                ((GrayFilterListener) callback.source).fragment.dismissProgress();
                ((GrayFilterListener) callback.source).onClick((View) callback.value);
                break;
            case 22:
                // Same recovery as kind 21, applied through the magic-color filter listener.
                HandOffRunnable callback2 = (HandOffRunnable) this.primary;
                ((MagicColorFilterListener) callback2.source).fragment.transformedBitmap = ((MagicColorFilterListener) callback2.source).fragment.originalBitmap;
                ((MagicColorFilterListener) callback2.source).fragment.resultImageView.setImageBitmap(((MagicColorFilterListener) callback2.source).fragment.transformedBitmap);
                ((OutOfMemoryError) this.secondary).printStackTrace();
                ((MagicColorFilterListener) callback2.source).fragment.dismissProgress();
                ((MagicColorFilterListener) callback2.source).onClick((View) callback2.value);
                break;
            case 23:
                // Same recovery as kind 21, applied through the black-and-white filter listener.
                HandOffRunnable callback3 = (HandOffRunnable) this.primary;
                ((BlackAndWhiteFilterListener) callback3.source).fragment.transformedBitmap = ((BlackAndWhiteFilterListener) callback3.source).fragment.originalBitmap;
                ((BlackAndWhiteFilterListener) callback3.source).fragment.resultImageView.setImageBitmap(((BlackAndWhiteFilterListener) callback3.source).fragment.transformedBitmap);
                ((OutOfMemoryError) this.secondary).printStackTrace();
                ((BlackAndWhiteFilterListener) callback3.source).fragment.dismissProgress();
                ((BlackAndWhiteFilterListener) callback3.source).onClick((View) callback3.value);
                break;
            case 24:
                // The worker's lock is held so that the unmet-constraints flag and the future are
                // read and set together, without another thread changing the flag in between.
                synchronized (((ConstraintTrackingWorker) this.primary).lock) {
                    // Unmet constraints complete the worker's future with a retry result.
                    // Otherwise the worker's future follows the inner future in secondary.
                    if (((ConstraintTrackingWorker) this.primary).areConstraintsUnmet) {
                        ConstraintTrackingWorker trackingWorker = (ConstraintTrackingWorker) this.primary;
                        RetryResult retryResult = new RetryResult();
                        trackingWorker.future.set(retryResult);
                    } else {
                        ConstraintTrackingWorker trackingWorker2 = (ConstraintTrackingWorker) this.primary;
                        trackingWorker2.future.setFuture((ListenableFuture) this.secondary);
                    }
                }
                break;
            case 25:
                InstallReferrerTask referrerTask = (InstallReferrerTask) this.primary;
                InstallReferrerState referrerState = (InstallReferrerState) referrerTask.state;
                ServiceBridge bridge = referrerState.service;
                WorkerScheduler scheduler = bridge.scheduler;
                // The scheduler is initialized and the call is checked to run on its worker thread
                // before the referrer service is used.
                ServiceBridge.ensureInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                J_2 referrerService = (J_2) this.secondary;
                TriggerLogger referrerLogger = bridge.logger;
                if (referrerService != null) {
                    // The request bundle carries only the package name. It is written to a parcel
                    // and sent as transaction code 1, and the reply is read back as a bundle.
                    Bundle arguments = new Bundle();
                    arguments.putString("package_name", (String) referrerTask.packageName);
                    try {
                        ReferrerBinder referrerBinder = (L) referrerService;
                        Parcel request = referrerBinder.obtainParcel();
                        G_2.c(request, arguments);
                        Parcel reply = referrerBinder.transactAndRead(request, 1);
                        Bundle readBundle = (Bundle) G_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                        // A null reply bundle is logged as an error and nothing further is done
                        // with it.
                        if (readBundle == null) {
                            ServiceBridge.ensureInitialized(referrerLogger);
                            referrerLogger.error.log("Install Referrer Service returned a null response");
                        }
                    } catch (Exception exception) {
                        // Any exception from the binder call is logged with its message and goes
                        // no further.
                        ServiceBridge.ensureInitialized(referrerLogger);
                        String message = exception.getMessage();
                        referrerLogger.error.log(
                              "Exception occurred while retrieving the Install Referrer", message);
                    }
                } else {
                    // A null service means the referrer connection was not set up. This is logged
                    // at alert level instead of error level.
                    ServiceBridge.ensureInitialized(referrerLogger);
                    referrerLogger.alert.log("Attempting to use Install Referrer Service while it is not initialized");
                }
                WorkerScheduler scheduler2 = referrerState.service.scheduler;
                ServiceBridge.ensureInitialized(scheduler2);
                scheduler2.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            case 26:
                ConditionalEvent conditionalEvent = (ConditionalEvent) this.primary;
                conditionalEvent.registry.ensureStarted();
                ConditionalPropertyRecord propertyRecord = (ConditionalPropertyRecord) this.secondary;
                // A null property value removes the conditional from the trigger found for the
                // app; a non-null value stores it there. Either way the app id must be non-null.
                Object propertyValue = propertyRecord.property.getValue();
                EventRegistry registry = conditionalEvent.registry;
                // When no trigger is found for the app id, neither store nor remove runs, and the
                // record is dropped without notice.
                if (propertyValue == null) {
                    String appId = propertyRecord.appId;
                    Preconditions.checkNotNull(appId);
                    TriggerRecord trigger = registry.findTrigger(appId);
                    if (trigger != null) {
                        registry.removeConditional(propertyRecord, trigger);
                    }
                } else {
                    String appId2 = propertyRecord.appId;
                    Preconditions.checkNotNull(appId2);
                    TriggerRecord trigger2 = registry.findTrigger(appId2);
                    if (trigger2 != null) {
                        registry.storeConditional(propertyRecord, trigger2);
                    }
                }
                break;
            case 27:
                // Reads the event store from the service, checks its thread and initialization,
                // then posts a store task that carries the current record and the value in
                // secondary.
                MeasurementEventStore measurementEventStore = ((AppMeasurementDynamiteService) this.primary).q.measurementEvents();
                measurementEventStore.checkOnWorkerThread();
                measurementEventStore.checkInitialized();
                TriggerRecord currentRecord = measurementEventStore.currentRecord(false);
                measurementEventStore.post(new StoreTask(measurementEventStore, currentRecord, (V_2) this.secondary,
                      14));
                break;
            case 28:
                TriggerStore store = (TriggerStore) this.secondary;
                store.checkOnWorkerThread();
                // Stored triggers are only read on API level 30 (R) and above. Below that the list
                // is ignored and waiters are not notified.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // With a stored map of id 5 to 100, a registration with id 5 and timestamp 90
                    // or 100 is skipped, one with timestamp 120 is queued, and any id not in the
                    // map is queued.
                    SparseArray storedTriggers = store.storage().loadTriggers();
                    for (TriggerRegistration registration : (List<TriggerRegistration>) this.primary) {
                        // Skip triggers already stored with the same or a newer timestamp.
                        if (storedTriggers.contains(registration.id) && (Long) storedTriggers.get(registration.id) >= registration.timestamp) {
                            continue;
                        }
                        store.pendingTriggers().add(registration);
                    }
                    // Waiters are notified once after the whole list is checked, not once per
                    // registration.
                    store.notifyDone();
                }
                break;
            default:
                // Clears the conditional property named in the bundle and sends the cleared record
                // through the owner's measurement events, unless measurement is disabled.
                TriggerStore store2 = (TriggerStore) this.primary;
                store2.checkOnWorkerThread();
                store2.checkInitialized();
                Bundle bundle = (Bundle) this.secondary;
                // The bundle must be non-null and its name non-empty, or the precondition checks
                // throw before anything is sent.
                Preconditions.checkNotNull(bundle);
                String name = bundle.getString("name");
                Preconditions.checkNotEmpty(name);
                ServiceBridge owner = (ServiceBridge) store2.owner;
                // With measurement disabled, only a warning is logged and no record is built.
                if (!owner.isEnabled()) {
                    store2.log().warnings.log("Conditional property not cleared since app measurement is disabled");
                } else {
                    // The cleared property keeps the name from the bundle with a timestamp of 0
                    // and a null value.
                    ConditionalProperty clearedProperty = new ConditionalProperty(0L, null, name, "");
                    EventResult expiredEvent;
                    // If the expired event cannot be built from the bundle's name, parameters and
                    // creation time, the branch returns quietly and nothing is cleared.
                    try {
                        EventParams eventParams = store2.params();
                        expiredEvent = eventParams.buildEvent(bundle.getString("expired_event_name"),
                              bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true);
                    } catch (IllegalArgumentException unused2) {
                        return;
                    }
                    ConditionalPropertyRecord clearedRecord = new ConditionalPropertyRecord(bundle.getString("app_id"), "", clearedProperty, bundle.getLong("creation_timestamp"),
                          bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null,
                          bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent);
                    // The record copies the app id, timestamps, active flag, trigger event name,
                    // timeout and time-to-live from the bundle, with the expired event just built.
                    owner.measurementEvents().sendConditionalProperty(clearedRecord);
                }
                break;
        }
    }

    /**
     * Gives a readable form for kind 0 only, and every other kind prints the default object
     * string.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                // Builds a string helper named after this class and links one entry holding the
                // builder from primary, so the builder appears in the output.
                ToStringHelper helper = new ToStringHelper(TaskRunnable.class.getSimpleName());
                AdImage entry = new AdImage(5, false);
                ((AdImage) helper.last).state = entry;
                helper.last = entry;
                entry.holder = (CropIntentBuilder) this.primary;
                return helper.toString();
            }
            // Kinds other than 0 use Object's form of class name and hash code.
            default:
                return super.toString();
        }
    }
}
