/*
 * Bundles many unrelated small jobs into one Runnable. The integer kind, fixed at construction,
 * picks a branch in run(), and target holds the object that branch casts and works on, so each
 * kind must be paired with the target type its branch expects or the cast throws
 * ClassCastException. Kinds 0 to 28 each have their own branch, and any other value falls to the
 * default, which reports a feature check to a ToggleRequest listener. Some branches pass work to
 * another thread through a new DispatchRunnable: kind 6 posts kind 5 to the UI thread, and kind 18
 * reposts itself each animation frame. Many branches sit inside a guard that skips the work while
 * the runnable or a class is in TaskErrorHandler.flaggedObjects, and they route throwables to
 * TaskErrorHandler.handle instead of letting them escape.
 */
package app.scan;

import common.Preconditions;

import scanner.CropResultFragment;
import scanner.GrayFilterTask;
import scanner.MagicColorFilterTask;
import scanner.BlackAndWhiteFilterTask;
import scanner.ResultSaveTask;
import scanner.ScanFragment;

import app.appset.CropIntentBuilder;
import app.support.ListViewAutoScrollHelper;
import app.support.ClampedScroller;
import app.task.ListenableFuture;
import app.task.TaskRunnable;
import app.tasks.BackgroundEventTask;
import app.tasks.BackgroundTracker;
import app.tasks.MeasurementFlags;
import app.tasks.EngagementTimer;
import app.tasks.EngagementTracker;
import app.tasks.EventParams;
import app.tasks.EventRegistry;
import app.tasks.EventStore;
import app.tasks.FrameworkClient;
import app.tasks.InfrastructureScheduler;
import app.tasks.InstallReferrerState;
import app.tasks.LoggingComponent;
import app.tasks.MeasurementLog;
import app.tasks.ReferrerClient;
import app.tasks.ServiceBridge;
import app.tasks.StoreWorker;
import app.tasks.StoredTimestamp;
import app.tasks.TimedEntry;
import app.tasks.TriggerStore;
import app.tasks.UploadDispatcher;
import app.tasks.UploadSettings;
import app.tasks.UploadStateStore;

import appevents.EventUtils;
import appevents.SessionInfo;
import appevents.SessionLogger;
import appevents.SessionTracker;

import cache.DiskLruCache;

import callbacks.CompletionListener;
import callbacks.ListenerSlot;

import app.support2.FilterProcessor;
import codeless.IndexUploadTask;
import codeless.CodelessManager;

import constraints.ConstraintChecker;

import db.ThreadFlagHolder;

import app.ui.ImageUriUtils;

import layout.StatefulLayout;

import options.InitOptions;

import privacy.SensitiveViews;

import runtime.WorkRuntime;

import safety.TaskErrorHandler;

import sdkutil.AttributionIds;
import sdkutil.FeatureCheck;
import sdk.SdkValidator;
import sdkutil.SettingsLoader;
import sdkutil.ToggleRequest;
import app.web.Utility;

import model.WorkSpecRecord;

import stream.BufferedSink;
import stream.BlackholeSink;
import stream.Okio;

import suggest.ActivityViewScanner;
import suggest.ClickTracker;
import suggest.ClickableViews;

import text.FileNameBuilder;

import views.ViewStates;

import work.FailureResult;
import work.RetryResult;
import work.WorkLogger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManagerInternals;
import androidx.lifecycle.PostedValueHolder;
import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.google.android.gms.internal.ads.HandOffRunnable;
import com.google.android.gms.internal.ads.uj;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.scanlibrary.PolygonView;
import com.scanlibrary.ScanActivity;

import java.io.IOException;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

public final class DispatchRunnable implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    /**
     * Object the selected branch casts and acts on. Its required type depends on kind: for example
     * a ResultSaveTask for kind 6, a DiskLruCache for kind 17, or a String path prefix for kind 2.
     * It stays null when the one-argument constructor is used.
     */
    public Object target;

    /**
     * Builds a runnable with no target; because the field is public, target can be assigned after
     * construction.
     */
    public DispatchRunnable(int kind) {
        this.kind = kind;
    }

    /**
     * Usual constructor: kind picks the branch, and target must be of the type that branch casts
     * to.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 12, so run() calls processPending on the registry held by this dispatcher.
     */
    public DispatchRunnable(UploadDispatcher dispatcher, boolean dummy) {
        this.kind = 12;
        this.target = dispatcher;
    }

    /**
     * Fixes kind 14, which builds and initializes the registry's upload components on its worker
     * thread.
     */
    public DispatchRunnable(EventRegistry registry, InitOptions options) {
        this.kind = 14;
        this.target = registry;
    }

    // Attaches click tracking to the short-text views of the observed activity.
    private final void attachClickListeners() {
        // Returns at once when this runnable is in the flagged set, the same guard the guarded
        // branches of run() use.
        Set flaggedObjects = TaskErrorHandler.flaggedObjects;
        if (flaggedObjects.contains(this)) {
            return;
        }
        // The flag lookup sits inside its own try, so an Exception from it ends the method quietly
        // while any other Throwable goes to the handler.
        boolean scannerFlagged;
        try {
            scannerFlagged = flaggedObjects.contains(ActivityViewScanner.class);
        } catch (Exception ex) {
            return;
        } catch (Throwable t) {
            TaskErrorHandler.handle(this, t);
            return;
        }
        Reference currentRef = null;
        ActivityViewScanner scanner = (ActivityViewScanner) this.target;
        Reference activityRef = null;
        // When ActivityViewScanner is flagged, activityRef stays null, so the dereference below
        // throws a NullPointerException that the final Exception catch drops.
        if (!scannerFlagged) {
            try {
                activityRef = scanner.activityRef;
            } catch (Throwable t) {
                try {
                    TaskErrorHandler.handle(ActivityViewScanner.class, t);
                } catch (Exception ex) {
                    return;
                } catch (Throwable t2) {
                    TaskErrorHandler.handle(this, t2);
                    return;
                }
            }
        }
        try {
            // The root view comes from the first read of the reference and the activity from a
            // second, separately guarded read; both must be non-null before any view is touched.
            View rootView = EventUtils.rootViewOf((Activity) activityRef.get());
            if (!TaskErrorHandler.flaggedObjects.contains(ActivityViewScanner.class)) {
                try {
                    currentRef = scanner.activityRef;
                } catch (Throwable t) {
                    TaskErrorHandler.handle(ActivityViewScanner.class, t);
                }
            }
            // Reference.get() returns null once the reference is cleared, and a null activity
            // skips all views.
            Activity activity = (Activity) currentRef.get();
            if (rootView != null && activity != null) {
                // Walks every view ClickableViews.collect returns under the root. A view gets a
                // tracker only if it is not sensitive and its text has 1 to 300 characters, so an
                // empty label or a 301-character label is skipped.
                for (View child : (ArrayList<View>) ClickableViews.collect(rootView)) {
                    if (SensitiveViews.isSensitive(child)) {
                        continue;
                    }
                    // textOf supplies the string that both the empty check and the 300-character
                    // limit test.
                    String text = ClickableViews.textOf(child);
                    if (!text.isEmpty() && text.length() <= 300) {
                        ClickTracker.attach(child, rootView, activity.getLocalClassName());
                    }
                }
            }
        } catch (Exception ex) {
            // exceptions are dropped; other throwables go to the handler
        } catch (Throwable t) {
            TaskErrorHandler.handle(this, t);
        }
    }

    @Override
    public final void run() {
        // No work is shared before or after the switch. Each branch reads only target and static
        // state, and each ends with break except kind 19, which throws.
        switch (this.kind) {
            case 0:
                // Kind 0 shows a long toast (duration 1 is Toast.LENGTH_LONG) whose text is two
                // string resources joined with no separator. The owner's host serves as both
                // Context and resource source, and any Exception from the casts or the toast is
                // dropped.
                ResultNotifier notifier = (ResultNotifier) this.target;
                try {
                    Toast.makeText(
                        (Activity) notifier.owner.host, 
                        (((Activity) notifier.owner.host).getString(R.string.scanned_text_prefix) + ((Activity) notifier.owner.host).getString(R.string.scanned_text_suffix)), 
                        1
                    ).show();
                    break;
                } catch (Exception ex) {
                    // ignored
                }
                break;
                
            case 1:
                // Clears the stored app set ID once it has expired
                CropIntentBuilder cropIntentBuilder = (CropIntentBuilder) this.target;
                // Kind 1: a missing timestamp reads as -1, which keeps expiryTime at -1 so nothing
                // is cleared. Example: a last use at 1,000,000,000,000 ms gives an expiry of
                // 1,033,696,000,000, and the entries are removed only once the clock passes that
                // value.
                long lastSuccessTime = CropIntentBuilder.prefs((Context) cropIntentBuilder.context).getLong("app_set_id_last_used_time", -1L);
                long expiryTime = lastSuccessTime != -1L ? lastSuccessTime + 33696000000L : -1L; // 13 months in milliseconds
                if (expiryTime != -1L && System.currentTimeMillis() > expiryTime) {
                    Context context = (Context) cropIntentBuilder.context;
                    String appSetIdKey = "app_set_id";
                    String timeKey = "app_set_id_last_used_time";
                    
                    // The ID and its timestamp are removed with two separate synchronous commit()
                    // calls, which return false on failure. A failed first removal is logged but
                    // does not stop the second.
                    if (!CropIntentBuilder.prefs(context).edit().remove(appSetIdKey).commit()) {
                        String pkg = String.valueOf(context.getPackageName());
                        // String.valueOf turns a null package name into "null", so the bare
                        // message is logged only when the package name is the empty string.
                        Log.e("AppSet", pkg.length() != 0 ? "Failed to clear app set ID generated for App ".concat(pkg) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().remove(timeKey).commit()) {
                        String pkg = String.valueOf(context.getPackageName());
                        Log.e("AppSet", pkg.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(pkg) : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                break;
                
            case 2:
                // Kind 2 runs only while this runnable is not flagged. Everything inside,
                // including the network call, sits in one try whose throwables go to the handler.
                if (!TaskErrorHandler.flaggedObjects.contains(this)) {
                    try {
                        Locale locale = Locale.US;
                        // Builds a POST to target + "/app_indexing_session" with a null access
                        // token, graph object and callback; its parameters are filled in below.
                        GraphRequest attributesRequest = GraphRequest.newPostRequest(
                            null,
                            ((String) this.target) + "/app_indexing_session",
                            null,
                            null
                        );
                        Bundle requestParameters = attributesRequest.parameters;
                        // The request may have no parameter bundle yet, so a new one is created,
                        // filled and written back to the request.
                        if (requestParameters == null) {
                            requestParameters = new Bundle();
                        }
                        // Must pass before FacebookSdk.applicationContext is used to look up the
                        // attribution identifiers.
                        SdkValidator.checkInitialized();
                        AttributionIds attributionIdentifiers = AttributionIds.from(FacebookSdk.applicationContext);
                        // extinfo is a five-element JSON array in fixed order: model, attribution
                        // ID, the literal "0", the emulator flag, and language_COUNTRY. For
                        // example, a non-emulator in US English with no attribution ID gives
                        // ["ModelX","","0","0","en_US"]. A null model or attribution ID becomes an
                        // empty string, so the positions never shift.
                        JSONArray deviceInfoArray = new JSONArray();
                        deviceInfoArray.put(Build.MODEL != null ? Build.MODEL : "");
                        if (attributionIdentifiers != null && attributionIdentifiers.attributionId() != null) {
                            deviceInfoArray.put(attributionIdentifiers.attributionId());
                        } else {
                            deviceInfoArray.put("");
                        }
                        deviceInfoArray.put("0");
                        deviceInfoArray.put(EventUtils.isEmulator() ? "1" : "0");
                        Locale currentLocale = Utility.currentLocale();
                        if (currentLocale == null) {
                            // Falls back to the default locale when the utility reports none.
                            currentLocale = Locale.getDefault();
                        }
                        deviceInfoArray.put(currentLocale.getLanguage() + "_" + currentLocale.getCountry());
                        String deviceInfo = deviceInfoArray.toString();
                        requestParameters.putString("device_session_id", CodelessManager.currentSessionId());
                        requestParameters.putString("extinfo", deviceInfo);
                        attributesRequest.parameters = requestParameters;
                        // executeAndWait blocks the calling thread until the response arrives, so
                        // this kind belongs on a background thread.
                        JSONObject responseJson = attributesRequest.executeAndWait().jsonObject;
                        AtomicBoolean appIndexingFlag = null;
                        if (!TaskErrorHandler.flaggedObjects.contains(CodelessManager.class)) {
                            try {
                                appIndexingFlag = CodelessManager.indexingEnabled;
                            } catch (Throwable t) {
                                TaskErrorHandler.handle(CodelessManager.class, t);
                            }
                        }
                        // Both a missing response and a missing field turn indexing off. If
                        // CodelessManager is flagged, the flag stays null here and the call throws,
                        // which the outer catch hands to the handler.
                        appIndexingFlag.set(responseJson != null && responseJson.optBoolean("is_app_indexing_enabled", false));
                        // The flag is read again through the same guard rather than reused from
                        // the read above.
                        AtomicBoolean appIndexingEnabled = null;
                        if (!TaskErrorHandler.flaggedObjects.contains(CodelessManager.class)) {
                            try {
                                appIndexingEnabled = CodelessManager.indexingEnabled;
                            } catch (Throwable t) {
                                TaskErrorHandler.handle(CodelessManager.class, t);
                            }
                        }
                        // If indexing is disabled, the device session ID is dropped. If it is
                        // enabled, the indexer is asked to schedule indexing, but only when an
                        // indexer exists.
                        if (!appIndexingEnabled.get()) {
                            if (!TaskErrorHandler.flaggedObjects.contains(CodelessManager.class)) {
                                try {
                                    CodelessManager.deviceSessionId = null;
                                } catch (Throwable t) {
                                    TaskErrorHandler.handle(CodelessManager.class, t);
                                }
                            }
                        } else {
                            FilterProcessor filterProcessor = null;
                            if (!TaskErrorHandler.flaggedObjects.contains(CodelessManager.class)) {
                                try {
                                    filterProcessor = (FilterProcessor) CodelessManager.indexer;
                                } catch (Throwable t) {
                                    TaskErrorHandler.handle(CodelessManager.class, t);
                                }
                            }
                            if (filterProcessor != null) {
                                // The indexer is read a second time under the guard before
                                // scheduleIndexing is called; the null check above applied to the
                                // first read.
                                if (!TaskErrorHandler.flaggedObjects.contains(CodelessManager.class)) {
                                    try {
                                        filterProcessor = (FilterProcessor) CodelessManager.indexer;
                                    } catch (Throwable t) {
                                        TaskErrorHandler.handle(CodelessManager.class, t);
                                    }
                                }
                                filterProcessor.scheduleIndexing();
                            }
                        }
                        // checkingSession returns to FALSE after either outcome, and is reached
                        // only when nothing above has thrown.
                        if (!TaskErrorHandler.flaggedObjects.contains(CodelessManager.class)) {
                            try {
                                CodelessManager.checkingSession = Boolean.FALSE;
                            } catch (Throwable t) {
                                TaskErrorHandler.handle(CodelessManager.class, t);
                            }
                        }
                    } catch (Throwable t) {
                        TaskErrorHandler.handle(this, t);
                    }
                }
                break;
                
            case 3:
                // Kind 3 has two guards: first this runnable, then IndexUploadTask.class. A
                // failure inside perform() is handed to the handler against the class, while
                // anything else goes against this runnable.
                if (!TaskErrorHandler.flaggedObjects.contains(this)) {
                    try {
                        IndexUploadTask uploadTask = (IndexUploadTask) this.target;
                        if (!TaskErrorHandler.flaggedObjects.contains(IndexUploadTask.class)) {
                            try {
                                uploadTask.perform();
                            } catch (Throwable t) {
                                TaskErrorHandler.handle(IndexUploadTask.class, t);
                            }
                        }
                    } catch (Throwable t) {
                        TaskErrorHandler.handle(this, t);
                    }
                }
                break;
                
            // Kinds 4, 7 and 8 are the same UI-thread step for three filter tasks: show the
            // fragment's transformed bitmap and close its progress dialog. The task is reached
            // through HandOffRunnable.s.
            case 4:
                HandOffRunnable grayFilterStep = (HandOffRunnable) this.target;
                ((GrayFilterTask) grayFilterStep.source).fragment.resultImageView.setImageBitmap(((GrayFilterTask) grayFilterStep.source).fragment.transformedBitmap);
                ((GrayFilterTask) grayFilterStep.source).fragment.dismissProgress();
                break;
                
            // Kind 6 posts kind 5 with the kind-6 runnable as its target, so the ResultSaveTask is
            // reached through that runnable's own target. Kind 5 closes the progress dialog, then
            // finishes the activity, which delivers the result set in kind 6.
            case 5:
                ((ResultSaveTask) ((DispatchRunnable) this.target).target).fragment.dismissProgress();
                ((ResultSaveTask) ((DispatchRunnable) this.target).target).fragment.getActivity().finish();
                break;
                
            case 6:
                // Kind 6 saves the image to the gallery, sets the activity result, frees the
                // original bitmap and then posts kind 5. Any Exception is printed, and in that
                // case kind 5 is not posted.
                ResultSaveTask saveTask = (ResultSaveTask) this.target;
                try {
                    Intent returnIntent = new Intent();
                    CropResultFragment cropResultFragment = saveTask.fragment;
                    // When no filter was applied the original bitmap is saved. The result is sent
                    // back as RESULT_OK with the Uri under "scannedResult".
                    Bitmap croppedBitmap = cropResultFragment.transformedBitmap == null ? cropResultFragment.originalBitmap : cropResultFragment.transformedBitmap;
                    Activity activity = cropResultFragment.getActivity();
                    // The Uri returned by insertBitmapIntoGallery is the value handed back to the
                    // caller.
                    Uri imageUri = ImageUriUtils.insertBitmapIntoGallery(activity, croppedBitmap);
                    returnIntent.putExtra("scannedResult", imageUri);
                    // The result is set here, before kind 5 finishes the activity, so it is in
                    // place when the activity closes.
                    cropResultFragment.getActivity().setResult(Activity.RESULT_OK, returnIntent);
                    // The original is recycled only after insertion. When no filter was applied,
                    // croppedBitmap is this same object, so this order keeps the insert from
                    // reading a recycled bitmap.
                    cropResultFragment.originalBitmap.recycle();
                    System.gc();
                    // Passes this runnable, not the task, as target, which matches how kind 5
                    // unwraps it.
                    cropResultFragment.getActivity().runOnUiThread(new DispatchRunnable(this, 5));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
                
            case 7:
                HandOffRunnable magicColorFilterStep = (HandOffRunnable) this.target;
                ((MagicColorFilterTask) magicColorFilterStep.source).fragment.resultImageView.setImageBitmap(((MagicColorFilterTask) magicColorFilterStep.source).fragment.transformedBitmap);
                ((MagicColorFilterTask) magicColorFilterStep.source).fragment.dismissProgress();
                break;
                
            case 8:
                HandOffRunnable blackAndWhiteFilterStep = (HandOffRunnable) this.target;
                ((BlackAndWhiteFilterTask) blackAndWhiteFilterStep.source).fragment.resultImageView.setImageBitmap(((BlackAndWhiteFilterTask) blackAndWhiteFilterStep.source).fragment.transformedBitmap);
                ((BlackAndWhiteFilterTask) blackAndWhiteFilterStep.source).fragment.dismissProgress();
                break;
                
            case 9:
                // Kind 9 loads the picked image, fits it into the source frame, shows it and
                // places the crop polygon over it. The "selectedBitmap" argument must hold the
                // image Uri.
                ScanFragment scanFragment = (ScanFragment) this.target;
                Bundle arguments = scanFragment.getArguments();
                Uri imageUri = (Uri) arguments.getParcelable("selectedBitmap");
                
                Bitmap originalBitmap = null;
                try {
                    // The image is read and then its content row is deleted, so the Uri is gone
                    // after this runs. An IOException while reading skips the delete and leaves
                    // the bitmap null, so only the null is stored below.
                    originalBitmap = MediaStore.Images.Media.getBitmap(scanFragment.getActivity().getContentResolver(), imageUri);
                    scanFragment.getActivity().getContentResolver().delete(imageUri, null, null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // sourceBitmap keeps the full-size original, while the view gets the scaled copy
                // made below.
                scanFragment.sourceBitmap = originalBitmap;
                
                if (originalBitmap != null) {
                    View sourceFrame = scanFragment.sourceFrame;
                    // The frame must already be laid out, because its current width and height
                    // form the target box.
                    int targetWidth = sourceFrame.getWidth();
                    int targetHeight = sourceFrame.getHeight();
                    
                    Matrix matrix = new Matrix();
                    float srcWidth = originalBitmap.getWidth();
                    float srcHeight = originalBitmap.getHeight();
                    
                    // CENTER keeps the aspect ratio by using one scale for both axes. For a
                    // 2000x1000 bitmap in a 1000x1000 frame, the scale is 0.5.
                    matrix.setRectToRect(
                        new RectF(0f, 0f, srcWidth, srcHeight),
                        new RectF(0f, 0f, targetWidth, targetHeight),
                        Matrix.ScaleToFit.CENTER
                    );
                    
                    // createBitmap applies the matrix to the whole source, so the example yields a
                    // 1000x500 bitmap; the final true turns on filtering while scaling.
                    Bitmap resizedBitmap = Bitmap.createBitmap(
                        originalBitmap, 0, 0, 
                        originalBitmap.getWidth(), 
                        originalBitmap.getHeight(), 
                        matrix, true
                    );
                    
                    ImageView sourceImageView = scanFragment.sourceImageView;
                    sourceImageView.setImageBitmap(resizedBitmap);
                    
                    // The bitmap is read back from the ImageView, so the points and the layout
                    // below use the scaled size rather than the original.
                    Bitmap bitmap = (((BitmapDrawable) sourceImageView.getDrawable())).getBitmap();
                    // The eight floats hold the four x values first and the four y values after,
                    // so corner i becomes (points[i], points[i + 4]).
                    float[] pointsArray = ((ScanActivity) scanFragment.getActivity()).getPoints(bitmap);
                    
                    // Create ArrayList of corner points
                    ArrayList<PointF> cornerPoints = new ArrayList<>();
                    cornerPoints.add(new PointF(pointsArray[0], pointsArray[4]));
                    cornerPoints.add(new PointF(pointsArray[1], pointsArray[5]));
                    cornerPoints.add(new PointF(pointsArray[2], pointsArray[6]));
                    cornerPoints.add(new PointF(pointsArray[3], pointsArray[7]));
                    
                    // Order the corner points; fall back to the bitmap's corners
                    HashMap<Integer, PointF> polygonPoints = PolygonView.b(cornerPoints);
                        
                        // Any result other than exactly four entries falls back to the scaled
                        // bitmap's own corners in the order top-left, top-right, bottom-left,
                        // bottom-right. In the example these are (0,0), (1000,0), (0,500) and
                        // (1000,500).
                        if (polygonPoints.size() != 4) {
                            polygonPoints = new HashMap<>();
                            polygonPoints.put(0, new PointF(0, 0));
                            polygonPoints.put(1, new PointF(bitmap.getWidth(), 0));
                            polygonPoints.put(2, new PointF(0, bitmap.getHeight()));
                            polygonPoints.put(3, new PointF(bitmap.getWidth(), bitmap.getHeight()));
                        }
                    
                    scanFragment.polygonView.setPoints(polygonPoints);
                    scanFragment.polygonView.setVisibility(View.VISIBLE);
                    
                    // The polygon view is larger than the bitmap by the padding on each side. A
                    // 1000x500 bitmap with 20 px padding gives 1040x540, centred in the frame.
                    int padding = (int) scanFragment.getResources().getDimension(R.dimen.scan_fragment_padding);
                    
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        bitmap.getWidth() + padding * 2, 
                        bitmap.getHeight() + padding * 2
                    );
                    
                    layoutParams.gravity = Gravity.CENTER;
                    scanFragment.polygonView.setLayoutParams(layoutParams);
                }
                break;
                
            case 10:
                AppStartTrace trace = (AppStartTrace) this.target;
                if (trace.z == null) {
                    trace.I = true;
                }
                break;
                
            case 11:
                // Kind 11 picks a delegate worker, checks its constraints, and then either starts
                // it or gives this worker's future a failure or retry result.
                ConstraintTrackingWorker constraintWorker = (ConstraintTrackingWorker) this.target;
                // The delegate class name is read from the raw input values. A missing key or a
                // non-String value becomes null, which TextUtils.isEmpty treats the same as an
                // empty string.
                Object className = constraintWorker.getInputData().values.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                String delegatedWorkerClassName = className instanceof String ? (String) className : null;
                
                if (TextUtils.isEmpty(delegatedWorkerClassName)) {
                    WorkLogger.get().error(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                    FailureResult failureResult = new FailureResult();
                    // Every path ends in exactly one future.k(...) call, or in a listener that
                    // completes the future; a path that skips this would leave the work unfinished
                    // forever.
                    constraintWorker.future.k(failureResult);
                } else {
                    // A null delegate is handled in the else branch below with a failure result.
                    ListenableWorker delegatedWorker = constraintWorker.getWorkerFactory().createWorkerWithDefaultFallback(
                        constraintWorker.getApplicationContext(),
                        delegatedWorkerClassName,
                        constraintWorker.workerParams
                    );
                    // The field is set before any check because startWork below is called through
                    // constraintWorker.delegate, not through the local variable.
                    constraintWorker.delegate = delegatedWorker;
                    
                    if (delegatedWorker != null) {
                        // The work spec is looked up by this worker's id as a string; a missing
                        // row ends the work with a failure.
                        WorkSpecRecord workSpec = 
                            WorkRuntime.getInstance(constraintWorker.getApplicationContext()).database.workSpecs()
                            .find(constraintWorker.getId().toString());
                        
                        if (workSpec == null) {
                            FailureResult failureResult = new FailureResult();
                            constraintWorker.future.k(failureResult);
                        } else {
                            // The checker gets the application context, the task executor and this
                            // worker, and tracks only this one spec, wrapped in a one-element
                            // list.
                            ConstraintChecker tracker = new ConstraintChecker(
                                constraintWorker.getApplicationContext(),
                                constraintWorker.getTaskExecutor(),
                                constraintWorker
                            );
                            tracker.track(Collections.singletonList(workSpec));
                            
                            // If the constraints are met for this worker's id, the delegate is
                            // started; if not, a retry is requested at once.
                            if (tracker.allMet(constraintWorker.getId().toString())) {
                                WorkLogger.get().debug(
                                    ConstraintTrackingWorker.TAG,
                                    FileNameBuilder.concat("Constraints met for delegate ", delegatedWorkerClassName)
                                );
                                
                                try {
                                    ListenableFuture listenableFuture = constraintWorker.delegate.startWork();
                                    // The listener, a TaskRunnable of kind 24 over this worker and
                                    // the delegate's future, runs on the background executor once
                                    // that future completes; no result is given to this worker's
                                    // future on this path.
                                    listenableFuture.addListener(new TaskRunnable(24, constraintWorker, listenableFuture, false), constraintWorker.getBackgroundExecutor());
                                } catch (Throwable t) {
                                    WorkLogger.get().debug(
                                        ConstraintTrackingWorker.TAG,
                                        app.util.DocHelpers.concat3("Delegated worker ", delegatedWorkerClassName, " threw exception in startWork."),
                                        new Throwable[] {t}
                                    );
                                    
                                    // areConstraintsUnmet is read under the lock; when it is set, the start failure is
                                    // treated as lost constraints and the work is retried.
                                    synchronized (constraintWorker.lock) {
                                        if (constraintWorker.areConstraintsUnmet) {
                                            WorkLogger.get().debug(ConstraintTrackingWorker.TAG, "Constraints were unmet, Retrying.");
                                            RetryResult retryResult = new RetryResult();
                                            constraintWorker.future.k(retryResult);
                                        } else {
                                            FailureResult failureResult = new FailureResult();
                                            constraintWorker.future.k(failureResult);
                                        }
                                    }
                                }
                            } else {
                                WorkLogger.get().debug(
                                    ConstraintTrackingWorker.TAG,
                                    app.util.DocHelpers.concat3("Constraints not met for delegate ", delegatedWorkerClassName, ". Requesting retry.")
                                );
                                RetryResult retryResult = new RetryResult();
                                constraintWorker.future.k(retryResult);
                            }
                        }
                    } else {
                        WorkLogger.get().debug(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                        FailureResult failureResult = new FailureResult();
                        constraintWorker.future.k(failureResult);
                    }
                }
                break;
                
            // Kind 12 forwards to the pending-work processing of the registry held by the
            // dispatcher.
            case 12:
                ((UploadDispatcher) this.target).registry.processPending();
                break;
                
            case 13:
                // Kind 13 marks the app as backgrounded. It logs, sets backgroundFlag in prefs(),
                // sets inBackground, and records engagement unless the config reports itself
                // restricted.
                BackgroundEventTask backgroundTask = (BackgroundEventTask) this.target;
                // checkOnWorkerThread runs before any state is written and again right before
                // inBackground is set.
                uj self = backgroundTask.owner;
                ((BackgroundTracker) self.s).checkOnWorkerThread();
                
                uj innerSelf = backgroundTask.owner;
                ((BackgroundTracker) innerSelf.s).logger().infoLog.log("Application going to the background");
                ((BackgroundTracker) innerSelf.s).prefs().backgroundFlag.set(true);
                ((BackgroundTracker) innerSelf.s).checkOnWorkerThread();
                ((BackgroundTracker) innerSelf.s).inBackground = true;
                
                if (!((ServiceBridge) ((BackgroundTracker) innerSelf.s).service).config.isRestricted()) {
                    // recordEngagementFirst only decides the order of two calls. When it is set,
                    // engagement is recorded with elapsedMillis and then the timer is cancelled;
                    // otherwise the timer is cancelled first. Both paths use the same arguments.
                    boolean isEnabled = ((ServiceBridge) ((BackgroundTracker) innerSelf.s).service).config.isEnabled(null, MeasurementFlags.recordEngagementFirst);
                    
                    BackgroundTracker tracker = (BackgroundTracker) innerSelf.s;
                    long timestamp = backgroundTask.elapsedMillis;
                    EngagementTracker eventManager = tracker.engagementTracker;
                    
                    if (isEnabled) {
                        eventManager.record(timestamp, false, false);
                        ((EngagementTimer) eventManager.timer).cancel();
                    } else {
                        ((EngagementTimer) eventManager.timer).cancel();
                        eventManager.record(timestamp, false, false);
                    }
                }
                
                // The debug line reports timestampMillis, a different field from the elapsedMillis
                // passed to record above.
                uj finalSelf = backgroundTask.owner;
                ((BackgroundTracker) finalSelf.s).logger().debugLog.log("Application backgrounded at: timestamp_millis", backgroundTask.timestampMillis);
                break;
                
            case 14:
                // Kind 14 builds and initializes the registry's components in a fixed order, marks
                // the registry initialized, prunes stored data and stale trigger URIs, seeds the
                // last upload time, and then processes pending work, all on the registry's worker
                // thread.
                EventRegistry eventRegistry = (EventRegistry) this.target;
                eventRegistry.worker().checkOnWorkerThread();
                
                // The referrer state is created first; the store is assigned to the registry only
                // after its initialize() returns.
                eventRegistry.referrerState = new InstallReferrerState(eventRegistry);
                EventStore uploader = new EventStore(eventRegistry);
                uploader.initialize();
                eventRegistry.store = uploader;
                
                UploadSettings uploadSettings = eventRegistry.uploadSettings();
                ReferrerClient referrerClient = eventRegistry.referrerClient;
                // referrerClient must already be set; Preconditions throws on null before it is
                // copied into the upload settings.
                Preconditions.checkNotNull(referrerClient);
                uploadSettings.referrerClient = referrerClient;
                
                UploadStateStore uploadSync = new UploadStateStore(eventRegistry);
                uploadSync.initialize();
                eventRegistry.uploadState = uploadSync;
                
                LoggingComponent loggingComponent = new LoggingComponent(eventRegistry);
                loggingComponent.initialize();
                eventRegistry.loggingComponent = loggingComponent;
                
                InfrastructureScheduler infrastructureScheduler = new InfrastructureScheduler(eventRegistry, 1);
                infrastructureScheduler.initialize();
                eventRegistry.infrastructureScheduler = infrastructureScheduler;
                
                FrameworkClient frameworkClient = new FrameworkClient(eventRegistry);
                frameworkClient.initialize();
                eventRegistry.frameworkClient = frameworkClient;
                
                // The dispatcher is constructed without an initialize() call, unlike the
                // components above.
                eventRegistry.dispatcher = new UploadDispatcher(eventRegistry);
                
                // A count mismatch is only logged with both numbers; setup still continues and
                // initialized is still set true.
                if (eventRegistry.expectedComponents != eventRegistry.initializedComponents) {
                    MeasurementLog measurementLog = eventRegistry.logger();
                    Integer expectedCount = eventRegistry.expectedComponents;
                    Integer actualCount = eventRegistry.initializedComponents;
                    measurementLog.errorLog.logPair(expectedCount, actualCount, "Not all upload components initialized");
                }
                
                eventRegistry.initialized = true;
                eventRegistry.worker().checkOnWorkerThread();
                
                EventStore scheduler = eventRegistry.store;
                // Each store access goes through requireInitialized first, and prune runs before
                // the trigger URI cleanup.
                EventRegistry.requireInitialized(scheduler);
                scheduler.prune();
                
                EventStore scheduler2 = eventRegistry.store;
                EventRegistry.requireInitialized(scheduler2);
                scheduler2.checkOnWorkerThread();
                scheduler2.checkInitialized();
                
                // Cleanup runs only when the store is ready and triggerUriMaxAge is not 0, so a
                // value of 0 turns it off. Because of abs, rows more than the max age away from
                // now in either direction are removed. With a max age of 86,400,000 and now at T,
                // rows before T − 86,400,000 or after T + 86,400,000 are deleted.
                if (scheduler2.isReady() && ((Long) MeasurementFlags.triggerUriMaxAge.get(null)).longValue() != 0L) {
                    // The getClass() call on the clock only forces a null check; the time passed
                    // to the query comes from System.currentTimeMillis().
                    SQLiteDatabase db = scheduler2.database();
                    ((ServiceBridge) scheduler2.service).clock.getClass();
                    int deletedCount = db.delete(
                        "trigger_uris",
                        "abs(timestamp_millis - ?) > cast(? as integer)",
                        new String[] {
                            String.valueOf(System.currentTimeMillis()), 
                            String.valueOf(MeasurementFlags.triggerUriMaxAge.get(null))
                        }
                    );
                    if (deletedCount > 0) {
                        MeasurementLog measurementLog = scheduler2.logger();
                        measurementLog.verboseLog.log("Deleted stale trigger uris. rowsDeleted", deletedCount);
                    }
                }
                
                // A lastUploadTime of 0 is treated as never set and is seeded with the current
                // time; a non-zero value is kept.
                if (eventRegistry.uploadState.lastUploadTime.get() == 0L) {
                    StoredTimestamp lastUploadTime = eventRegistry.uploadState.lastUploadTime;
                    eventRegistry.clock().getClass();
                    lastUploadTime.set(System.currentTimeMillis());
                }
                
                // processPending runs last, after every component has been assigned.
                eventRegistry.processPending();
                break;
                
            case 15:
                // Kind 15 checks the params on the worker thread. Only an eligibility result of
                // exactly 1 starts a new thread running a kind-3 StoreWorker on the trigger store;
                // any other value logs a warning.
                ServiceBridge bridge = (ServiceBridge) this.target;
                EventParams eventParams = bridge.eventParams;
                ServiceBridge.checkParams(eventParams);
                eventParams.checkOnWorkerThread();
                
                if (eventParams.triggerEligibility() == 1) {
                    TriggerStore triggerStore = bridge.triggerStore;
                    ServiceBridge.checkStore(triggerStore);
                    StoreWorker storeWorker = new StoreWorker(3);
                    storeWorker.target = triggerStore;
                    new Thread(storeWorker).start();
                } else {
                    MeasurementLog logger = bridge.log;
                    ServiceBridge.checkLog(logger);
                    logger.warnLog.log("registerTrigger called but app not eligible");
                }
                break;
                
            case 16:
                if (!TaskErrorHandler.flaggedObjects.contains(this)) {
                    try {
                        // Kind 16 ends the session when nothing is in the foreground. If there is
                        // no current session, one is first built from the entry's timestamp, so
                        // the end log always has a session to report.
                        if (SessionTracker.currentSession == null) {
                            TimedEntry resource = (TimedEntry) this.target;
                            Long timeLimit = resource.timestamp;
                            SessionTracker.currentSession = new SessionInfo(timeLimit, null);
                        }
                        // A foreground count of 0 or less logs the session end under the entry
                        // key, clears the saved session data and drops the session; a positive
                        // count leaves it in place.
                        if (SessionTracker.foregroundCount.get() <= 0) {
                            String componentName = (String) ((TimedEntry) this.target).key;
                            SessionLogger.logSessionEnd(componentName, SessionTracker.currentSession, SessionTracker.appId);
                            SessionInfo.clearSaved();
                            SessionTracker.currentSession = null;
                        }
                        // pendingTask is cleared under SessionTracker.lock in both cases, whether
                        // or not the session ended.
                        synchronized (SessionTracker.lock) {
                            SessionTracker.pendingTask = null;
                        }
                    } catch (Throwable t) {
                        TaskErrorHandler.handle(this, t);
                    }
                }
                break;
                
            case 17:
                DiskLruCache journalCache = (DiskLruCache) this.target;
                // Kind 17 does cache upkeep while holding the cache's monitor, so it cannot
                // overlap other code synchronized on the same cache. Nothing happens if the cache
                // is uninitialized or closed; the non-short-circuit | gives the same truth value
                // as ||.
                synchronized (journalCache) {
                    boolean inactive = !journalCache.initialized | journalCache.closed;
                    if (!inactive) {
                        try {
                            DiskLruCache sink = (DiskLruCache) this.target;
                            // A failed trim is recorded in trimFailed and does not stop the
                            // journal rebuild check below.
                            sink.trimToSize();
                        } catch (IOException ex) {
                            DiskLruCache failedSink = (DiskLruCache) this.target;
                            failedSink.trimFailed = true;
                        }
                        
                        try {
                            DiskLruCache sink = (DiskLruCache) this.target;
                            if (sink.needsRebuild()) {
                                DiskLruCache writeSink = (DiskLruCache) this.target;
                                // redundantOps is reset only after a rebuild that completes
                                // without an IOException.
                                writeSink.rebuildJournal();
                                DiskLruCache finalSink = (DiskLruCache) this.target;
                                finalSink.redundantOps = 0;
                            }
                        } catch (IOException ex) {
                            DiskLruCache exceptionSink = (DiskLruCache) this.target;
                            exceptionSink.rebuildFailed = true;
                            Logger logger = Okio.logger;
                            // On rebuild failure, the journal writer is replaced by a BufferedSink
                            // over a BlackholeSink, so later journal writes are discarded instead
                            // of reaching a broken file.
                            exceptionSink.journalWriter = new BufferedSink(new BlackholeSink());
                        }
                    }
                }
                break;
                
            case 18:
                // Kind 18 is one frame of list auto-scroll. It reposts itself with postOnAnimation
                // until the ramp-down ends or shouldAnimate() returns false, and does nothing once
                // animating is false.
                ListViewAutoScrollHelper listViewScroller = (ListViewAutoScrollHelper) this.target;
                if (listViewScroller.animating) {
                    if (listViewScroller.needsReset) {
                        // A reset restarts the ramp: the start time is now, there is no stop time,
                        // and deltaTime equals the start time, so the first frame's elapsed time
                        // is measured from the restart.
                        listViewScroller.needsReset = false;
                        
                        ClampedScroller autoScroller = listViewScroller.scroller;
                        autoScroller.getClass();
                        autoScroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        autoScroller.stopTime = -1L;
                        autoScroller.deltaTime = autoScroller.startTime;
                        autoScroller.stopValue = 0.5f;
                    }
                    
                    ClampedScroller scroller = listViewScroller.scroller;
                    // && binds tighter than ||, so scrolling stops either when a stop time exists
                    // and now is past it by more than rampDownDuration, or, whatever the times,
                    // when shouldAnimate() is false.
                    if (scroller.stopTime > 0 && 
                        AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || 
                        !listViewScroller.shouldAnimate()) {
                        
                        listViewScroller.animating = false;
                    } else {
                        if (listViewScroller.needsCancel) {
                            listViewScroller.needsCancel = false;
                            View listView = listViewScroller.targetView;
                            long cancelTime = SystemClock.uptimeMillis();
                            // The cancel is sent once so the list drops its
                            // ongoing touch gesture before scrolling by code.
                            MotionEvent cancelEvent = MotionEvent.obtain(cancelTime, cancelTime, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
                            listView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        
                        // deltaTime is 0 only if the scroller was never started, in which case no
                        // elapsed time can be computed.
                        if (scroller.deltaTime == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        
                        long currentTime = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.valueAt(currentTime);
                        // 4v − 4v² equals 4v(1 − v). It is 0 at v = 0 and v = 1 and peaks at 1
                        // when v = 0.5; for example, v = 0.25 gives 0.75.
                        float velocity = value * 4.0f + -4.0f * value * value;
                        long elapsedTime = currentTime - scroller.deltaTime;
                        scroller.deltaTime = currentTime;
                        // Example: a velocity of 0.75, 16 ms since the last frame and a
                        // targetVelocity of 2 give (int) 24.0 = 24 pixels. The cast truncates
                        // toward zero, so fractional pixels are dropped each frame.
                        int scrollDelta = (int) (velocity * elapsedTime * scroller.targetVelocity);
                        
                        listViewScroller.listView.scrollListBy(scrollDelta);
                        View listView = listViewScroller.targetView;
                        WeakHashMap viewCache = ViewStates.cache;
                        // Reposting this same instance keeps a single runnable driving the loop
                        // until a stop condition clears animating.
                        listView.postOnAnimation(this);
                    }
                }
                break;
                
            case 19:
                // Kind 19 rethrows target wrapped in a RuntimeException on whichever thread runs
                // it. Target must be an Exception; a null target gives a RuntimeException with no
                // cause.
                throw new RuntimeException((Exception) this.target);
                
            case 20:
                ((StatefulLayout) this.target).setState(0);
                break;
                
            case 21:
                ListenerSlot listenerSlot = (ListenerSlot) this.target;
                // Kind 21 calls the listener while still holding the slot lock, so code that swaps
                // the listener under that lock cannot run during the call. A null listener is
                // skipped.
                synchronized (listenerSlot.lock) {
                    Object pendingListener = listenerSlot.listener;
                    CompletionListener completionListener = (CompletionListener) pendingListener;
                    if (completionListener != null) {
                        CompletionListener finalListener = (CompletionListener) listenerSlot.listener;
                        finalListener.onComplete();
                    }
                }
                break;
                
            case 22:
                attachClickListeners();
                break;
                
            // Kind 23 sets the ThreadLocal to TRUE only for the thread that runs this runnable;
            // other threads keep their own values.
            case 23:
                ((ThreadLocal) ((ThreadFlagHolder) this.target).flag).set(Boolean.TRUE);
                break;
                
            case 24:
                androidx.fragment.app.AnimationEndState fragmentTransition = (androidx.fragment.app.AnimationEndState) this.target;
                View view = fragmentTransition.view;
                // Kind 24 ends the view transition on the container before it reports the special
                // effect complete.
                fragmentTransition.container.endViewTransition(view);
                fragmentTransition.effectInfo.completeSpecialEffect();
                break;
                
            case 25:
                androidx.fragment.app.DialogFragmentState dialogFragment = (androidx.fragment.app.DialogFragmentState) this.target;
                // Kind 25 passes the holder's dialog to its dismiss listener, so the listener must
                // be non-null.
                dialogFragment.onDismissListener.onDismiss(dialogFragment.dialog);
                break;
                
            case 26:
                FragmentManagerInternals fragmentManager = (FragmentManagerInternals) this.target;
                fragmentManager.execPendingActions(true);
                break;
                
            case 27:
                PostedValueHolder lifecycleSafeTask = (PostedValueHolder) this.target;
                Object pendingValue;
                // The pending value is taken and the slot reset to the PostedValueHolder.NOT_SET
                // sentinel under the lock, so each value is delivered only once even when posts
                // overlap.
                synchronized (lifecycleSafeTask.dataLock) {
                    pendingValue = lifecycleSafeTask.pendingData;
                    lifecycleSafeTask.pendingData = PostedValueHolder.NOT_SET;
                }
                // setValue runs outside the lock, so a post that arrives during delivery only
                // refills pendingData for a later run.
                lifecycleSafeTask.setValue(pendingValue);
                break;
                
            case 28:
                // Kind 28 loads settings behind the usual guard on this runnable.
                if (!TaskErrorHandler.flaggedObjects.contains(this)) {
                    try {
                        SettingsLoader.load((SettingsLoader) this.target);
                    } catch (Throwable t) {
                        TaskErrorHandler.handle(this, t);
                    }
                }
                break;
                
            // Every kind not matched above, including values over 28 and negative values, lands
            // here and treats target as a ToggleRequest. Its listener receives the current
            // FeatureCheck result for its feature.
            default:
                if (!TaskErrorHandler.flaggedObjects.contains(this)) {
                    try {
                        ToggleRequest toggleRequest = (ToggleRequest) this.target;
                        boolean isLoggingEnabled = FeatureCheck.isEnabled(toggleRequest.feature);
                        toggleRequest.listener.onResult(isLoggingEnabled);
                    } catch (Throwable t) {
                        TaskErrorHandler.handle(this, t);
                    }
                }
                break;
        }
    }
}
