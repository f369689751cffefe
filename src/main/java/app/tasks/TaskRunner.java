/*
 * Runs one of many small jobs, picked by the integer kind, on a target object and a payload object
 * stored at construction. run switches on kind and casts target and payload to the types that
 * branch expects, so building an instance with a kind that does not match its objects throws
 * ClassCastException when it runs. Kind 6 drains a SerialExecutor's queue and reuses payload as
 * the runnable currently executing, which toString then reports. The other branches store consent
 * settings, make measurement service calls, complete task continuations and listeners, deliver
 * batch callbacks, and forward ad media and view events.
 */
package app.tasks;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import j3.FlagTableHolder;
import app.adid.AdvertisingIdFetcher;
import app.adsinternal.AdsSingleton;
import app.appset.CropIntentBuilder;
import app.async.ListenerHolder;
import app.async.ContinuationListener;
import app.async.Task;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import app.binder.BinderProxy;
import app.common.Preconditions;
import app.concurrent.SerialExecutor;
import app.content.FetchCounts;
import app.core.ActionDispatcher;
import app.dynamic.WrappedObject;
import app.jobs.Job;
import app.nativead.RenderContext;
import app.reporting.EventReporter;
import safety.TaskErrorHandler;
import app.services.ServicesUnavailableException;
import app.work.WorkDispatcher;

import com.google.android.gms.internal.ads.Al;
import com.google.android.gms.internal.ads.D3_2;
import com.google.android.gms.internal.ads.Gd;
import com.google.android.gms.internal.ads.Hd;
import com.google.android.gms.internal.ads.I7_2;
import com.google.android.gms.internal.ads.Id;
import com.google.android.gms.internal.ads.Ja;
import com.google.android.gms.internal.ads.Jj;
import com.google.android.gms.internal.ads.Ld;
import com.google.android.gms.internal.ads.Md;
import com.google.android.gms.internal.ads.N3_2;
import com.google.android.gms.internal.ads.Nj;
import com.google.android.gms.internal.ads.Sg;
import com.google.android.gms.internal.ads.Td;
import com.google.android.gms.internal.ads.Tf;
import com.google.android.gms.internal.ads.Tg;
import com.google.android.gms.internal.ads.U4_2;
import com.google.android.gms.internal.ads.W5_2;
import com.google.android.gms.internal.ads.Wb;
import com.google.android.gms.internal.ads.We;
import com.google.android.gms.internal.ads.X5_2;
import com.google.android.gms.internal.ads.Yd;
import com.google.android.gms.internal.ads.Zd;
import com.google.android.gms.internal.ads.a6_2;
import com.google.android.gms.internal.ads.ea;
import com.google.android.gms.internal.ads.ff;
import com.google.android.gms.internal.ads.fk;
import com.google.android.gms.internal.ads.i9;
import com.google.android.gms.internal.ads.ir;
import com.google.android.gms.internal.ads.me_2;
import com.google.android.gms.internal.ads.n3_2;
import com.google.android.gms.internal.ads.nf;
import com.google.android.gms.internal.ads.of;
import com.google.android.gms.internal.ads.pF;
import com.google.android.gms.internal.ads.pf;
import com.google.android.gms.internal.ads.se;
import com.google.android.gms.internal.ads.yE;
import com.google.android.gms.internal.ads.zE;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Level;

import org.json.JSONObject;

public final class TaskRunner implements Runnable {
    /**
     * Chooses the branch in run and toString; values 0 to 28 have their own cases, and any other
     * value, including negatives, reaches the default branch.
     */
    public final int kind;
    /**
     * The object each branch acts on; its expected type depends on kind and is only checked by the
     * casts in run.
     */
    public final Object target;
    /**
     * Not final because kind 6 writes the runnable being executed here and clears it afterwards,
     * so the field doubles as a progress marker for toString.
     */
    public Object payload;

    public TaskRunner(Object target, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Same result as the first constructor with the arguments in another order; the boolean only
     * selects this overload and is not stored.
     */
    public TaskRunner(int kind, Object payload, Object target, boolean mutable) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Builds a queue worker (kind 6) with no payload, so toString reports the executor's state
     * until the first queued task starts.
     */
    public TaskRunner(SerialExecutor executor) {
        this.kind = 6;
        this.target = executor;
    }

    /**
     * Reports the native ad's state only when its view is set; a state of 1 or 2 reports that
     * number, 6 reports "2" and then "1" for the same ad unit, and any other state reports
     * nothing.
     */
    private final void reportNativeAdVisibility() {
        RenderContext context = (RenderContext) this.payload;
        // getClass() throws NullPointerException on a null payload before anything else happens.
        context.getClass();
        // Only the presence of a target matters here; the boolean is passed to every report call.
        boolean hasContainer = (ViewGroup) this.target != null;
        Nj nativeAd = (Nj) context.nativeAd;
        View view;
        // The view is read under the ad's own monitor, and the lock is released before the state
        // calls and reports below.
        synchronized (nativeAd) {
            view = nativeAd.m;
        }
        if (view != null) {
            int state = nativeAd.e();
            ir config = (ir) context.config;
            EventReporter reporter = (EventReporter) context.reporter;
            String adUnit;
            String value;
            // The state is re-read through e() for each comparison; for example, e() returning 6
            // fails both the 2 and 1 tests, passes the 6 test, and leads to two reports.
            if (state != 2 && nativeAd.e() != 1) {
                if (nativeAd.e() != 6) {
                    return;
                }
                reporter.report(config.f, "2", hasContainer);
                adUnit = config.f;
                value = "1";
            } else {
                adUnit = config.f;
                value = String.valueOf(nativeAd.e());
            }
            reporter.report(adUnit, value, hasContainer);
        }
    }

    // Runs queued tasks of the executor one after another until its queue is empty.
    public void workOffQueue() {
        // started makes the executor be claimed only once per call; interrupted gathers interrupt
        // flags cleared between tasks so one task's interrupt does not leak into the next, and the
        // flag is restored on exit.
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (((SerialExecutor) this.target).queue) {
                    if (!started) {
                        SerialExecutor executor = (SerialExecutor) this.target;
                        // State 4 (RUNNING in toString) means another worker is already draining
                        // this queue, so this call leaves without taking a task or counting a run.
                        if (executor.state == 4) {
                            return;
                        }
                        // runCount grows by one each time a worker claims the executor, not once
                        // per task.
                        executor.runCount += 1L;
                        executor.state = 4;
                        started = true;
                    }
                    // Polling and the switch to state 1 (IDLE) happen under the same queue lock
                    // that guards the claim, so no other caller sees an empty queue while the
                    // state still says RUNNING.
                    if ((payload = (Runnable) ((SerialExecutor) this.target).queue.poll()) == null) {
                        ((SerialExecutor) this.target).state = 1;
                        return;
                    }
                }
                // Thread.interrupted() clears the flag, so each task starts uninterrupted while
                // the combined result is kept for the end.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException from one task is logged and the loop goes on with the
                    // next; an Error is not caught here and leaves the loop for run's kind 6
                    // branch.
                    SerialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) payload, e);
                } finally {
                    // Clearing payload after every task makes toString fall back to the state text
                    // between tasks.
                    payload = null;
                }
            }
        } finally {
            // Puts back any interrupt seen while tasks ran, on both normal return and exceptions.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ConsentHandler handler = (ConsentHandler) this.target;
                // Both worker-thread checks run before the stored consent is read.
                PreferencesStore store = handler.preferences();
                store.checkOnWorkerThread();
                store.checkOnWorkerThread();
                SharedPreferences oldSettings = store.sharedPreferences();
                // The key may be absent, in which case the default null is passed to parse.
                String string = oldSettings.getString("dma_consent_settings", null);
                DmaConsentSettings current = DmaConsentSettings.parse(string);
                DmaConsentSettings proposed = (DmaConsentSettings) this.payload;
                // Stored settings change only when the proposed source can override the current
                // one; otherwise the proposal is logged and dropped without touching storage or
                // the service.
                if (!ConsentState.canOverride(proposed.source, current.source)) {
                    handler.log().notices.log("Lower precedence consent source ignored, proposed source", proposed.source);
                    return;
                }
                // apply() schedules the write without waiting for it, and the service notification
                // below runs regardless.
                SharedPreferences.Editor editor = store.sharedPreferences().edit();
                editor.putString("dma_consent_settings", proposed.serialized);
                editor.apply();
                handler.log().verbose.log("Setting DMA consent(FE)", proposed);
                Logger container = (Logger) handler.container;
                MeasurementEventStore client = container.serviceClient();
                client.checkOnWorkerThread();
                client.checkInitialized();
                // For a remote service reporting a version below 241200, consent is pushed with
                // notifyConsent(false) instead of a queued client task.
                if (client.isRemoteService() && client.toolkit().serviceVersion() < 241200) {
                    container.serviceClient().notifyConsent(false);
                    return;
                }
                MeasurementEventStore client2 = container.serviceClient();
                client2.checkOnWorkerThread();
                client2.checkInitialized();
                // A ClientTask of kind 0 bound to the client is handed to runWhenConnected rather
                // than executed here.
                ClientTask task = new ClientTask(0);
                task.client = client2;
                client2.runWhenConnected(task);
                return;
            }
            case 1: {
                AppMeasurementDynamiteService dynamiteService = (AppMeasurementDynamiteService) this.target;
                MeasurementUtils utils = dynamiteService.q.utils;
                Logger.requireInitialized(utils);
                Logger container = dynamiteService.q;
                // A measurementEnabled that is still null counts as false.
                boolean enabled = container.measurementEnabled != null && container.measurementEnabled.booleanValue();
                utils.returnBoolean((com.google.android.gms.internal.measurement.V_2) this.payload, enabled);
                return;
            }
            case 2: {
                MeasurementEventStore service = (MeasurementEventStore) this.target;
                MeasurementService bridge = service.service;
                // With no bound service the screen update is logged and lost; it is not queued for
                // later.
                if (bridge == null) {
                    service.log().errors.log("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo screenInfo = (ScreenInfo) this.payload;
                    // A null payload still sends an update, with id 0 and null name and class.
                    if (screenInfo == null) {
                        bridge.setCurrentScreen(0L, null, null, ((Logger) service.container).context.getPackageName());
                    } else {
                        bridge.setCurrentScreen(screenInfo.screenId, screenInfo.screenName, screenInfo.screenClass,
                                ((Logger) service.container).context.getPackageName());
                    }
                    // The service is marked active only after a call that did not throw; a
                    // RemoteException is logged instead.
                    service.markServiceActive();
                    return;
                } catch (RemoteException e) {
                    service.log().errors.log("Failed to send current screen to the service", e);
                    return;
                }
            }
            case 3: {
                AppMetadata val = (AppMetadata) this.payload;
                MeasurementEventStore service2 = (MeasurementEventStore) this.target;
                MeasurementService bridge2 = service2.service;
                if (bridge2 == null) {
                    service2.log().errors.log("Failed to send measurementEnabled to service");
                    return;
                }
                try {
                    // A null payload throws here, inside the try, but only RemoteException is
                    // caught, so it propagates out of run.
                    Preconditions.checkNotNull(val);
                    bridge2.sendMeasurementEnabled(val);
                    service2.markServiceActive();
                    return;
                } catch (RemoteException e) {
                    service2.log().errors.log("Failed to send measurementEnabled to the service", e);
                    return;
                }
            }
            case 4: {
                ClientConnection connection = (ClientConnection) this.target;
                // The connection's monitor serializes this handler with other code that syncs on
                // the same connection.
                synchronized (connection) {
                    // connecting is cleared on every callback, even when the client was already
                    // connected and the new service is not used.
                    connection.connecting = false;
                    if (!connection.client.isConnected()) {
                        connection.client.log().verbose.log("Connected to service");
                        MeasurementEventStore msvc = connection.client;
                        MeasurementService op = (MeasurementService) this.payload;
                        msvc.checkOnWorkerThread();
                        // The service is stored and marked active before pending tasks are
                        // flushed, so the flushed tasks see it.
                        msvc.service = op;
                        msvc.markServiceActive();
                        msvc.flushPendingTasks();
                    }
                }
                return;
            }
            case 5: {
                MeasurementEventStore store = ((ClientConnection) this.target).client;
                store.checkOnWorkerThread();
                // Only the first disconnect for a bound service clears it and asks for
                // reconnection; with no service stored nothing happens.
                if (store.service != null) {
                    store.service = null;
                    store.log().verbose.log("Disconnected from device MeasurementService", (ComponentName) this.payload);
                    store.checkOnWorkerThread();
                    store.reconnectIfNeeded();
                }
                return;
            }
            case 6:
                try {
                    workOffQueue();
                    return;
                } catch (Error e) {
                    synchronized (((SerialExecutor) this.target).queue) {
                        ((SerialExecutor) this.target).state = 1;
                    }
                    throw e;
                }
            case 7: {
                // A canceled source task cancels the result without calling the continuation.
                if (((Task) this.payload).canceled) {
                    ((ContinuationListener) this.target).resultTask.setCanceled();
                    return;
                }
                Object result;
                try {
                    result = ((ContinuationListener) this.target).continuation.then((Task) this.payload);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationListener) this.target).resultTask.setException((Exception) e.getCause());
                    } else {
                        ((ContinuationListener) this.target).resultTask.setException(e);
                    }
                    return;
                } catch (Exception e) {
                    ((ContinuationListener) this.target).resultTask.setException(e);
                    return;
                }
                ((ContinuationListener) this.target).resultTask.setResult(result);
                return;
            }
            case 8:
                // The listener is read and invoked while holding the holder's lock; a null
                // listener means nothing is called.
                synchronized (((ListenerHolder) this.target).lock) {
                    OnCanceledListener listener = (OnCanceledListener) ((ListenerHolder) this.target).listener;
                    if (listener != null) {
                        listener.onCanceled();
                    }
                }
                return;
            case 9:
                synchronized (((ListenerHolder) this.target).lock) {
                    OnSuccessListener listener2 = (OnSuccessListener) ((ListenerHolder) this.target).listener;
                    if (listener2 != null) {
                        // getResult is read from the payload task inside the lock, just before the
                        // success callback.
                        listener2.onSuccess(((Task) this.payload).getResult());
                    }
                }
                return;
            case 10: {
                Task task = (Task) this.payload;
                try {
                    // The callable's value becomes the task result; an Exception is stored as is,
                    // and any other Throwable is wrapped in a RuntimeException, so the task always
                    // completes.
                    task.setResult(((Callable) this.target).call());
                } catch (Exception e) {
                    task.setException(e);
                } catch (Throwable e) {
                    task.setException(new RuntimeException(e));
                }
                return;
            }
            case 11:
                WorkDispatcher.dispatch((WorkDispatcher) this.target, (Job) this.payload);
                return;
            case 12: {
                // The finished operation is removed from both the pending and running lists.
                androidx.fragment.app.SpecialEffectsOperations controller = (androidx.fragment.app.SpecialEffectsOperations) this.target;
                ArrayList pending = controller.pendingOperations;
                androidx.fragment.app.SpecialEffectsOperation operation = (androidx.fragment.app.SpecialEffectsOperation) this.payload;
                pending.remove(operation);
                controller.runningOperations.remove(operation);
                return;
            }
            case 13: {
                com.facebook.GraphRequestBatch batch = (com.facebook.GraphRequestBatch) this.target;
                // An instance listed in flaggedObjects does nothing at all.
                if (TaskErrorHandler.flaggedObjects.contains(this)) {
                    return;
                }
                try {
                    // Per-request callbacks run first, in list order, and only then the
                    // batch-level callbacks; any Throwable stops the rest and goes to the handler.
                    for (Pair pair : (ArrayList<Pair>) this.payload) {
                        ((com.facebook.GraphRequest.Callback) pair.first).onCompleted((com.facebook.GraphResponse) pair.second);
                    }
                    for (com.facebook.GraphRequestBatch.Callback callback : (ArrayList<com.facebook.GraphRequestBatch.Callback>) batch.callbacks) {
                        callback.onBatchCompleted();
                    }
                    return;
                } catch (Throwable th) {
                    TaskErrorHandler.handle(this, th);
                    return;
                }
            }
            case 14: {
                // The listener comes from B.get() and may be null.
                ea listener = (We) ((se) (N3_2) ((CropIntentBuilder) this.target).owner).B.get();
                // Metadata is sent only when the flag is on, the listener is present and the
                // payload is non-null; in every other case the branch just returns.
                if (((Boolean) FlagTableHolder.INSTANCE.flags.a(I7_2.t1)).booleanValue() && listener != null) {
                    D3_2 format = (D3_2) this.payload;
                    if (format != null) {
                        HashMap metadata = new HashMap();
                        metadata.put("audioMime", format.u);
                        metadata.put("audioSampleMime", format.v);
                        metadata.put("audioCodec", format.s);
                        listener.a("onMetadataEvent", metadata);
                        return;
                    }
                    return;
                }
                return;
            }
            case 15: {
                // With no error listener the error is dropped; otherwise player.x.k selects which
                // of two callbacks receives it.
                se player = (se) ((U4_2) this.target).u;
                Zd errorListener = player.C;
                if (errorListener != null) {
                    IOException loadError = (IOException) this.payload;
                    if (player.x.k) {
                        errorListener.b(loadError);
                        return;
                    } else {
                        errorListener.f("onLoadError", loadError);
                        return;
                    }
                }
                return;
            }
            case 16: {
                a6_2 fetcher = (a6_2) this.target;
                View view = (View) this.payload;
                // getClass() throws NullPointerException on a null target, outside the try.
                fetcher.getClass();
                try {
                    W5_2 content = new W5_2(fetcher.v, fetcher.w, fetcher.x, fetcher.y, fetcher.z, fetcher.A, fetcher.B, fetcher.E);
                    com.bumptech.glide.manager.TrackerOrHostInfo fetchState = AdsSingleton.instance.fetchState;
                    Context context;
                    // The tracker's context is read under the fetch state's lock and is null when
                    // no tracker is set.
                    synchronized (fetchState.lock) {
                        X5_2 tracker = (X5_2) fetchState.tracker;
                        if (tracker != null) {
                            context = tracker.r;
                        } else {
                            context = null;
                        }
                    }
                    // With a context and a non-empty fetcher.C, a view whose tag (found by a
                    // resource id named by a flag) equals fetcher.C is skipped.
                    if (context != null && !TextUtils.isEmpty(fetcher.C)) {
                        Resources resources = context.getResources();
                        String viewTag = (String) view.getTag(resources.getIdentifier(
                                (String) FlagTableHolder.INSTANCE.flags.a(I7_2.Q), "id", context.getPackageName()));
                        if (viewTag != null && viewTag.equals(fetcher.C)) {
                            return;
                        }
                    }
                    FetchCounts counts = fetcher.a(view, content);
                    content.b();
                    // Content with no text and no view counts is dropped.
                    if (counts.textCount == 0 && counts.viewCount == 0) {
                        return;
                    }
                    // Text-only content is added only when content.k is non-zero and the queue
                    // does not already hold it; content with views is added without the duplicate
                    // check.
                    if (counts.viewCount == 0) {
                        if (content.k == 0) {
                            return;
                        }
                        Wb queue = fetcher.t;
                        synchronized (queue.s) {
                            if (((LinkedList) queue.t).contains(content)) {
                                return;
                            }
                        }
                    }
                    fetcher.t.f(content);
                    return;
                } catch (Exception e) {
                    Gd.e("Exception in fetchContentOnUIThread", e);
                    AdsSingleton.instance.errorReporter.g("ContentFetchTask.fetchContent", e);
                    return;
                }
            }
            case 17:
                com.bumptech.glide.manager.TrackerOrHostInfo manager = (com.bumptech.glide.manager.TrackerOrHostInfo) this.payload;
                // The payload starts tracking on the target context.
                manager.startTracking((Context) this.target);
                return;
            case 18: {
                Context appContext = (Context) this.payload;
                I7_2.b(appContext);
                Bundle bundle = new Bundle();
                // measurementEnabled always comes from a flag; both storage entries are set to
                // "denied" only when a second flag is on.
                bundle.putBoolean("measurementEnabled", ((Boolean) FlagTableHolder.INSTANCE.flags.a(I7_2.c0)).booleanValue());
                if (((Boolean) FlagTableHolder.INSTANCE.flags.a(I7_2.j0)).booleanValue()) {
                    bundle.putString("ad_storage", "denied");
                    bundle.putString("analytics_storage", "denied");
                }
                ActionDispatcher dispatcher = (ActionDispatcher) com.google.android.gms.internal.measurement.h0_2.c(appContext, "FA-Ads", "am",
                        (String) this.target, bundle).d;
                pf measurementManager = null;
                try {
                    // When the loaded binder has a local implementation of the interface it is
                    // used directly; otherwise the binder is wrapped.
                    IBinder binder = pF.K(appContext).b("com.google.android.gms.ads.measurement.DynamiteMeasurementManager");
                    int stubVersion = of.q;
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager");
                        measurementManager = localInterface instanceof pf ?
                            (pf) localInterface :
                            new nf(binder, "com.google.android.gms.ads.measurement.IMeasurementManager", 2);
                    }
                } catch (Exception e) {
                    // A failure while loading the manager is reported like a failed remote call.
                    Gd.i("#007 Could not call remote method.", new Hd(e));
                    return;
                }
                // A binder that was null leaves measurementManager null; the resulting
                // NullPointerException is caught below and logged the same way as a
                // RemoteException.
                try {
                    WrappedObject wrapper = new WrappedObject(appContext);
                    Ja wrapper2 = new Ja(dispatcher);
                    BinderProxy proxy = (nf) measurementManager;
                    Parcel parcel = proxy.obtainData();
                    n3_2.e(parcel, wrapper);
                    n3_2.e(parcel, wrapper2);
                    // The two wrapped arguments go out in a one-way call with code 2, so no reply
                    // is read.
                    proxy.transactOneway(parcel, 2);
                    return;
                } catch (NullPointerException | RemoteException e) {
                    Gd.i("#007 Could not call remote method.", e);
                    return;
                }
            }
            // Hands the target string to the payload's n method.
            case 19:
                ((Id) this.payload).n((String) this.target);
                return;
            case 20: {
                Md md = (Md) this.target;
                try {
                    // The advertising id is fetched on the current thread; the three listed
                    // failure types go to d and are logged, while any other exception propagates.
                    md.c(AdvertisingIdFetcher.fetch((Context) this.payload));
                    return;
                } catch (ServicesUnavailableException | IOException | IllegalStateException e) {
                    md.d(e);
                    Gd.e("Exception while getting advertising Id info", e);
                    return;
                }
            }
            case 21: {
                // Without a player nothing is reported; otherwise the target string is sent as the
                // extra of an "exception" event.
                Td player = ((me_2) this.payload).v;
                if (player != null) {
                    ((Yd) player).c("exception", "what", "ExoPlayerAdapter exception", "extra", (String) this.target);
                }
                return;
            }
            // Forwards the target map as an "onGcacheInfoEvent" call on the payload.
            case 22: {
                int ignored = se.M;
                ((We) this.payload).a("onGcacheInfoEvent", (Map) this.target);
                return;
            }
            // Forwards the target map as a "pubVideoCmd" call.
            case 23:
                ((ff) this.payload).q.a("pubVideoCmd", (Map) this.target);
                return;
            case 24:
                // The work is not done on this thread: a BackgroundTask of kind 21 with the same
                // objects is submitted to Ld.e.
                Ld.e.execute(new BackgroundTask(21, (Tf) this.payload, (Runnable) this.target, false));
                return;
            case 25: {
                // Sends the target JSON as an "AFMA_updateActiveView" call on the payload.
                JSONObject jsonObject = (JSONObject) this.target;
                ((We) this.payload).w("AFMA_updateActiveView", jsonObject);
                return;
            }
            case 26: {
                // The runnable is sent in a two-way call with code 2; a zero reply, or a
                // RemoteException, means it was not handled and the fallback taken from Sg.q runs
                // here instead.
                Runnable runnable = (Runnable) this.target;
                Tg tg = (Tg) this.payload;
                tg.getClass();
                try {
                    WrappedObject wrapper = new WrappedObject(runnable);
                    i9 remote = (i9) tg.i;
                    Parcel data = remote.obtainData();
                    n3_2.e(data, wrapper);
                    Parcel reply = remote.transactAndRead(data, 2);
                    boolean handled = reply.readInt() != 0;
                    // The reply parcel is recycled right after its one int is read.
                    reply.recycle();
                    if (!handled) {
                        // getAndSet(null) hands the fallback to only one caller, so it runs at
                        // most once even if other code takes from the same reference.
                        Runnable pending = (Runnable) ((Sg) runnable).q.getAndSet(null);
                        if (pending != null) {
                            pending.run();
                        }
                    }
                    return;
                } catch (RemoteException e) {
                    Runnable pending = (Runnable) ((Sg) runnable).q.getAndSet(null);
                    if (pending != null) {
                        pending.run();
                    }
                    return;
                }
            }
            case 27:
                ((Jj) this.payload).k((fk) this.target);
                return;
            // Kind 28 runs the native ad visibility report defined above.
            case 28:
                reportNativeAdVisibility();
                return;
            default: {
                // The payload's d() value is passed with the target's field a to zE.c.
                int value = ((Al) this.payload).d();
                zE.c(((yE) this.target).a, value);
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 6 has its own text; every other kind uses Object's default.
        switch (kind) {
            case 6: {
                Runnable running = (Runnable) this.payload;
                String description;
                // While a task runs its own toString is shown; between tasks the executor state is
                // named, for example state 3 gives "SequentialExecutorWorker{state=QUEUED}".
                if (running != null) {
                    description = "SequentialExecutorWorker{running=" + running + "}";
                } else {
                    StringBuilder builder = new StringBuilder("SequentialExecutorWorker{state=");
                    int state = ((SerialExecutor) this.target).state;
                    // 1 maps to IDLE, 2 to QUEUING, 3 to QUEUED and 4 to RUNNING; any other value
                    // prints "null".
                    description = builder.append(state != 1
                            ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE")
                            .append("}").toString();
                }
                return description;
            }
            default:
                return super.toString();
        }
    }
}
