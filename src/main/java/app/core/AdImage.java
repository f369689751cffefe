package app.core;

import app.adconfig.AdConfig;
import app.animation.CompositionFactory;
import app.animation.CompositionResult;
import app.appset.AppSetIdStore;
import app.appset.AppSetIdClient;
import app.appsetid.AppSetIdSource;
import app.client.ClientHolder;
import app.client.ClientOptions;
import app.common.ConnectionCallbacks;
import app.common.Preconditions;
import app.concurrent.SettableFuture;
import safety.TaskErrorHandler;
import app.database.SqlDatabase;
import app.database.SqlQuery;
import androidx.arch.core.executor.ArchTaskExecutor;
import app.flags.OperationState;
import codeless.IndexingState;
import app.http.CacheControl;
import app.http.HttpResponse;
import app.http.Request;
import app.imaging.BitmapUtils;
import app.logging.Logger;
import app.operation.Operation;
import app.operation.OperationFailure;
import app.operation.OperationSuccess;
import app.router.EmojiSpanFactory;
import app.scan.AppState;
import app.scan.BitmapsCallback;
import app.scan.DispatchRunnable;
import app.settings.AppSettings;
import app.storage.CacheDirSupplier;
import app.tasks.Task;
import app.tasks.TaskExecutors;
import app.transform.FrameMetadata;
import app.ui.actions.ImageStagingTask;
import app.workdb.DependencyInsertAdapter;
import app.wrapper.ObjectWrapper;
import app.wrapper.WrappedObject;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.widget.Toast;

import androidx.emoji2.text.EmojiProcessCallback;
import androidx.emoji2.text.EmojiMetadata;
import androidx.emoji2.text.EmojiSpan;
import androidx.lifecycle.PostedValueHolder;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.facebook.UserSettingsManager;
import com.facebook.FacebookSdk;
import com.google.android.gms.internal.ads.Al;
import com.google.android.gms.internal.ads.Dp;
import com.google.android.gms.internal.ads.Gd;
import com.google.android.gms.internal.ads.H2_2;
import com.google.android.gms.internal.ads.Jv;
import com.google.android.gms.internal.ads.L1_2;
import com.google.android.gms.internal.ads.L8_2;
import com.google.android.gms.internal.ads.Ld;
import com.google.android.gms.internal.ads.Md;
import com.google.android.gms.internal.ads.N5_2;
import com.google.android.gms.internal.ads.Ne;
import com.google.android.gms.internal.ads.O9;
import com.google.android.gms.internal.ads.Pe;
import com.google.android.gms.internal.ads.T_2;
import com.google.android.gms.internal.ads.Ta;
import com.google.android.gms.internal.ads.a1_2;
import com.google.android.gms.internal.ads.ar;
import com.google.android.gms.internal.ads.b1_2;
import com.google.android.gms.internal.ads.bb;
import com.google.android.gms.internal.ads.c1_2;
import com.google.android.gms.internal.ads.e1_2;
import com.google.android.gms.internal.ads.eh;
import com.google.android.gms.internal.ads.hF;
import com.google.android.gms.internal.ads.jh;
import com.google.android.gms.internal.ads.kg;
import com.google.android.gms.internal.ads.kn;
import com.google.android.gms.internal.ads.kr;
import com.google.android.gms.internal.ads.sE;
import com.google.android.gms.internal.ads.sp;
import com.google.android.gms.internal.ads.u6_2;
import com.google.android.gms.internal.ads.z2;
import com.google.android.gms.internal.clearcut.V_2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipInputStream;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.MyApplication;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * Which role an instance plays depends on the constructor and `kind`; `state` and `holder` carry
 * objects for that role and are cast in each method. Calling a method meant for another role
 * throws ClassCastException.
 */
public class AdImage implements InstallReferrerStateListener, Operation, BitmapsCallback, AppSetIdSource, EmojiProcessCallback, a1_2, L1_2, ConnectionCallbacks, CacheDirSupplier, sp, Jv {
    public final int kind;
    public Object state;
    public Object holder;

    /**
     * Decides whether a response may be stored by both status and Cache-Control; any no-store on
     * the response or the request returns false.
     */
    public static boolean isCacheable(HttpResponse response, Request request) {
        int statusCode = response.code;
        // Some statuses are cacheable by default; the rest need explicit freshness headers.
        checkStatus:
        if (statusCode != 200 && statusCode != 410 && statusCode != 414 && statusCode != 501 && statusCode != 203 && statusCode != 204) {
            // 307 and 302 fall through to the freshness check below. 308, 404, 405, 300 and 301
            // skip it, like the statuses above. Any other code is rejected.
            if (statusCode != 307) {
                if (statusCode == 308 || statusCode == 404 || statusCode == 405) {
                    break checkStatus;
                }
                switch (statusCode) {
                    case 300:
                    case 301:
                        break checkStatus;
                    case 302:
                        break;
                    default:
                        return false;
                }
            }
            // Without Expires, max-age, public or private there is nothing that allows caching a
            // redirect.
            if (response.header("Expires") == null && response.cacheControl().maxAgeSeconds == -1 && !response.cacheControl().isPublic && !response.cacheControl().isPrivate) {
                return false;
            }
        }

        if (response.cacheControl().noStore) {
            return false;
        }
        CacheControl requestCacheControl = request.cacheControl;
        if (requestCacheControl == null) {
            // Parsed once and kept on the request, so later calls reuse it.
            requestCacheControl = CacheControl.parse(request.headers);
            request.cacheControl = requestCacheControl;
        }
        return !requestCacheControl.noStore;
    }

    @Override public void a(kn kn, hF f1, e1_2 e1_) {
    }

    public AdImage(Object state, int kind, Object holder) {
        this.kind = kind;
        this.state = state;
        this.holder = holder;
    }

    public AdImage(int kind) {
        this.kind = kind;
        // 13, 14 and 17 get role-specific objects; every other kind becomes a pending operation.
        switch (kind) {
            case 13:
                state = new FrameMetadata(3);
                holder = null;
                break;
            case 14:
                state = new AtomicInteger();
                holder = new AtomicInteger();
                break;
            case 17:
                // The buffer starts at 512 bytes and grows as needed; the DataOutputStream writes
                // into the same buffer kept in `state`.
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream(512);
                state = outputStream;
                holder = new DataOutputStream(outputStream);
                break;
            default:
                state = new PostedValueHolder();
                holder = new SettableFuture();
                // Must run after `state` and `holder` are set, because updateState reads both.
                updateState(Operation.IN_PROGRESS);
                break;
        }
    }

    public AdImage(c1_2 payloadReader) {
        kind = 18;
        holder = payloadReader;
        // Four-byte scratch buffer; c() reads each four-byte entry into it.
        state = new com.google.android.gms.internal.ads.a_2(4, new byte[4]);
    }

    @Override public Object getResult() {
        return (androidx.emoji2.text.SpannableBuilder) state;
    }

    public AdImage(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 8: {
                state = new AppSetIdClient(context, ClientOptions.DEFAULT);
                AppSetIdStore store;
                synchronized (AppSetIdStore.class) {
                    // One store is shared per process and created under the class lock; the
                    // application context is used so it does not hold this context.
                    if (AppSetIdStore.instance == null) {
                        AppSetIdStore.instance = new AppSetIdStore(context.getApplicationContext(), 0);
                    }
                    store = AppSetIdStore.instance;
                }
                holder = store;
                break;
            }
            case 19:
                holder = context;
                // Left null; zza() fills it on first use.
                state = null;
                break;
            default: {
                Preconditions.checkNotNull(context);
                Resources resources = context.getResources();
                state = resources;
                // Only the package name of the resource is kept; getResourceString looks names up
                // in it.
                holder = resources.getResourcePackageName(R.string.resource_package_probe);
                break;
            }
        }
    }

    @Override public void c(T_2 packet) {
        com.google.android.gms.internal.ads.a_2 buffer;
        if (packet.s() != 0) {
            return;
        }
        // s() is called twice; each call gives its own value, and both checks must pass before any
        // entry is read.
        if ((packet.s() & 0x80) == 0) {
            return;
        }
        packet.f(6);
        // Each entry is 4 bytes, so a length of 12 gives 3 entries.
        int sectionCount = packet.g() / 4;
        int index = 0;
        while (true) {
            c1_2 payloadReader = (c1_2) holder;
            if (index < sectionCount) {
                buffer = (com.google.android.gms.internal.ads.a_2) state;
                packet.a(buffer.b, 0, 4);
                // Reposition to bit 0 for every entry; 16 + 3 + 13 bits use all 32 bits of the
                // buffer.
                buffer.q(0);
                int programNumber = buffer.d(16);
                buffer.u(3);
                if (programNumber == 0) {
                    // Entries with program number 0 are skipped without registering anything.
                    buffer.u(13);
                } else {
                    int pid = buffer.d(13);
                    // A reader is only added for a pid not yet present, so duplicate entries keep
                    // the first.
                    if (payloadReader.e.get(pid) == null) {
                        payloadReader.e.put(pid, new b1_2(new sE(payloadReader, pid)));
                    }
                }
                index++;
            } else {
                // Entry 0 is removed once all entries have been handled.
                payloadReader.e.remove(0);
                return;
            }
        }
    }

    @Override public boolean handleEmoji(CharSequence sequence, int start, int end, EmojiMetadata sampled) {
        // When bit 4 of the flags is set no span is added, but true is still returned.
        if ((sampled.flags & 4) > 0) {
            return true;
        }
        if (((androidx.emoji2.text.SpannableBuilder) state) == null) {
            // Created on first match; a non-Spannable input is copied into a SpannableString.
            state = new androidx.emoji2.text.SpannableBuilder(sequence instanceof Spannable ? (Spannable) sequence : new SpannableString(sequence));
        }
        EmojiSpanFactory spanFactory = (EmojiSpanFactory) holder;
        // Throws if `holder` is null.
        spanFactory.getClass();
        EmojiSpan span = new EmojiSpan(sampled);
        ((androidx.emoji2.text.SpannableBuilder) state).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }

    @Override public Task getInfo() {
        Task task = ((AppSetIdClient) state).getInfo();
        ActionDispatcher handler = new ActionDispatcher(this, 20);
        task.getClass();
        return task.continueWithTask(TaskExecutors.DEFAULT, handler);
    }

    @Override public void onInstallReferrerSetupFinished(int responseCode) {
        MyApplication app = ((MyApplication) holder);
        String referrer = "utm_source=google-play&utm_medium=organic";
        // Only code 0 reads the stored referrer; any other code keeps the organic default. A read
        // error becomes "", which is then treated as organic.
        if (responseCode == 0) {
            try {
                referrer = app.referrerClient.getInstallReferrer().getInstallReferrer();
            } catch (Exception e) {
                e.printStackTrace();
                referrer = "";
            }
        }
        // Placeholder, "NA" and empty values count as organic.
        if (referrer.equalsIgnoreCase("utm_source=(not%20set)&utm_medium=(not%20set)") || referrer.equalsIgnoreCase("NA") || referrer.equalsIgnoreCase("")) {
            referrer = "utm_source=google-play&utm_medium=organic";
        }
        boolean isOrganic = referrer.equalsIgnoreCase("utm_source=google-play&utm_medium=organic");
        SharedPreferences.Editor editor = (SharedPreferences.Editor) state;
        // Stored true only for a non-organic referrer.
        editor.putBoolean("dexerto", !isOrganic);
        editor.apply();
        app.getClass();
    }

    @Override public void onConnected() {
        try {
            ((Md) state).c((O9) ((u6_2) ((ClientHolder) holder).client).t());
        } catch (DeadObjectException e) {
            ((Md) state).d(e);
        }
    }

    @Override public void onInstallReferrerServiceDisconnected() {
        Log.e("TAG", "disconnected");
        ((MyApplication) holder).getClass();
    }

    @Override public void i(Al al) {
        Ta ads = (Ta) state;
        try {
            String adErrorName = ((bb) holder).q.getClass().getCanonicalName();
            int errorCode = al.r;
            String message = (String) al.s;
            Gd.b(adErrorName + "failed to loaded mediation ad: ErrorCode = " + errorCode + ". ErrorMessage = " + message + ". ErrorDomain = " + (String) al.t);
            // The error is passed on through three calls; a RemoteException from any of them stops
            // the rest and is only logged.
            ads.z1(al.e());
            ads.Q0(errorCode, message);
            ads.A(errorCode);
        } catch (RemoteException e) {
            Gd.e("", e);
        }
    }

    public CompositionResult loadComposition(Context context, String fileName, InputStream stream, String ext, String stringRef) throws IOException {
        // A null content type is treated as JSON.
        if (ext == null) ext = "application/json";
        // ZIP is chosen by content type or by a ".lottie" name with any query dropped:
        // "a.lottie?v=2" is checked as "a.lottie".
        if (ext.contains("application/zip") || ext.contains("application/x-zip") || ext.contains("application/x-zip-compressed") || fileName.split("\\?")[0].endsWith(".lottie")) {
            Logger.debug();
            AnimationFormat format = AnimationFormat.ZIP;
            // Without stringRef the stream is parsed directly and nothing is cached.
            if (stringRef == null) {
                CompositionResult result;
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(stream), null);
                return verifyCacheFile(fileName, stringRef, result, format);
            }
            ActionDispatcher manager = (ActionDispatcher) state;
            // With a cache manager the stream is first written to a cache file, then parsed from
            // that file.
            CompositionResult result = manager != null ? CompositionFactory.fromZipStream(context, new ZipInputStream(new FileInputStream(manager.writeToCache(fileName, stream, format))), fileName) : CompositionFactory.fromZipStream(context, new ZipInputStream(stream), null);
            return verifyCacheFile(fileName, stringRef, result, format);
        } else {
            Logger.debug();
            AnimationFormat format = AnimationFormat.JSON;
            if (stringRef == null) {
                CompositionResult result;
                result = CompositionFactory.fromJsonStream(stream, null);
                return verifyCacheFile(fileName, stringRef, result, format);
            }
            ActionDispatcher manager = (ActionDispatcher) state;
            CompositionResult result = manager != null ? CompositionFactory.fromJsonStream(new FileInputStream(manager.writeToCache(fileName, stream, format).getAbsolutePath()), fileName) : CompositionFactory.fromJsonStream(stream, null);
            return verifyCacheFile(fileName, stringRef, result, format);
        }
    }

    // Renames the temporary cache file to its final name once parsing succeeded.
    private CompositionResult verifyCacheFile(String fileName, String stringRef, CompositionResult result, AnimationFormat format) {
        // The rename only happens when stringRef is set, parsing produced a value and a cache
        // manager exists.
        if (stringRef == null || result.value == null) {
            return result;
        }
        ActionDispatcher manager = (ActionDispatcher) state;
        if (manager == null) {
            return result;
        }
        String originalName = ActionDispatcher.cacheFileName(fileName, format, true);
        File tempFile = new File(manager.getNetworkCacheDir(), originalName);
        // Drops ".temp", so ".../a.json.temp" becomes ".../a.json".
        String renamedPath = tempFile.getAbsolutePath().replace(".temp", "");
        File finalFile = new File(renamedPath);
        boolean ok = tempFile.renameTo(finalFile);
        finalFile.toString();
        Logger.debug();
        // A failed rename is only logged; the parsed result is still returned.
        if (!ok) {
            Logger.warning("Unable to rename cache file " + tempFile.getAbsolutePath() + " to " + finalFile.getAbsolutePath() + ".");
        }
        return result;
    }

    @Override public void onBitmapsReady(ArrayList bitmaps) {
        ((ProgressDialog) state).dismiss();
        GroupDocumentActivity activity = ((GroupDocumentActivity) holder);
        if (bitmaps != null && bitmaps.size() > 0) {
            Bitmap first = (Bitmap) bitmaps.get(0);
            // The first bitmap is downscaled on its own for AppState and again inside the loop.
            AppState.currentBitmap = BitmapUtils.downscaleBitmap(first);
            ArrayList scaledBitmaps = new ArrayList();
            Iterator it = bitmaps.iterator();
            while (it.hasNext()) {
                Bitmap item = (Bitmap) it.next();
                Bitmap scaled = BitmapUtils.downscaleBitmap(item);
                scaledBitmaps.add(scaled);
            }
            new ImageStagingTask(activity, scaledBitmaps).execute(new Bitmap[0]);
            return;
        }
        // Null or empty input shows a short toast.
        Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
    }

    public ArrayList getDependentWorkIds(String id) {
        SqlQuery statement = SqlQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        // A null id is bound as SQL NULL; "=" never matches NULL, so the list is empty.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        SqlDatabase db = ((SqlDatabase) state);
        // Must run before the query.
        db.assertNotMainThread();
        Cursor cursor = db.query(statement);
        try {
            ArrayList items = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String value = cursor.getString(0);
                items.add(value);
            }
            return items;
        } finally {
            // The cursor and statement are released even if reading fails.
            cursor.close();
            statement.release();
        }
    }

    public String getResourceString(String name) {
        String packageName = (String) holder;
        Resources resources = (Resources) state;
        int resId = resources.getIdentifier(name, "string", packageName);
        // getIdentifier returns 0 when no such string exists.
        if (resId == 0) return null;
        return resources.getString(resId);
    }

    public boolean areAllPrerequisitesFinished(String id) {
        // COUNT(*)=0 returns 1 when no prerequisite has a workspec state other than 2, including
        // when there are no dependencies.
        SqlQuery statement = SqlQuery.acquire(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        SqlDatabase db = ((SqlDatabase) state);
        db.assertNotMainThread();
        Cursor cursor = db.query(statement);
        try {
            // No row gives false.
            if (!cursor.moveToFirst()) return false;
            return cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override public void onConnectionSuspended(int cause) {
        // The cause code goes into the message of the RuntimeException passed to d().
        String msg = V_2.k(cause, "onConnectionSuspended: ");
        RuntimeException ex = new RuntimeException(msg);
        ((Md) state).d(ex);
    }

    public void initializeSdks() {
        AppSettings configChecker = (AppSettings) state;
        boolean isEnabled = configChecker != null && configChecker.enabled;
        HashSet set = FacebookSdk.loggingBehaviors;
        AtomicBoolean atomicBoolean = UserSettingsManager.isInitialized;
        boolean isInitialized = false;
        // Each step is skipped once its class is in failedClasses, and any throwable is handed to
        // the error handler instead of being rethrown.
        if (!TaskErrorHandler.flaggedObjects.contains(UserSettingsManager.class)) {
            try {
                UserSettingsManager.initializeIfNotInitialized();
                isInitialized = UserSettingsManager.codelessSetupEnabled.getValue();
            } catch (Throwable th) {
                TaskErrorHandler.handle(UserSettingsManager.class, th);
            }
        }
        if (isEnabled && isInitialized) {
            boolean contains = TaskErrorHandler.flaggedObjects.contains(IndexingState.class);
            IndexingState sdkHandle = null;
            if (!contains) {
                try {
                    sdkHandle = IndexingState.instance;
                } catch (Throwable th) {
                    TaskErrorHandler.handle(IndexingState.class, th);
                }
            }
            String appId = (String) holder;
            // Without the handle (its class failed earlier) there is nothing to start.
            if (sdkHandle == null) {
                return;
            }
            if (!TaskErrorHandler.flaggedObjects.contains(IndexingState.class)) {
                try {
                    if (!IndexingState.checkingSession) {
                        // The flag is set before the runnable is queued, so calls made until the
                        // session check clears it skip dispatch.
                        IndexingState.checkingSession = Boolean.TRUE;
                        FacebookSdk.getExecutor().execute(new DispatchRunnable(appId, 2));
                    }
                } catch (Throwable th) {
                    TaskErrorHandler.handle(IndexingState.class, th);
                }
            }
        }
    }

    public void updateState(OperationState operationState) {
        PostedValueHolder tracker = (PostedValueHolder) state;
        boolean firstState = false;
        synchronized (tracker.dataLock) {
            // firstState is true only when the previous value was PostedValueHolder.NOT_SET.
            if (tracker.pendingData == PostedValueHolder.NOT_SET) {
                firstState = true;
            }
            tracker.pendingData = operationState;
        }
        if (firstState) {
            // Posted outside the lock.
            ArchTaskExecutor.getInstance().postToMainThread(tracker.postValueRunnable);
        }
        // Only success or failure completes the result; any other value leaves it pending.
        if (operationState instanceof OperationSuccess) {
            ((SettableFuture) holder).set((OperationSuccess) operationState);
        } else if (operationState instanceof OperationFailure) {
            OperationFailure err = (OperationFailure) operationState;
            ((SettableFuture) holder).setException(err.throwable);
        }
    }

    @Override public void s(Object value) {
        switch (kind) {
            default: {
                eh ad = (eh) value;
                Ld.e.execute(new z2((jh) holder, 23));
                ((Jv) state).s(ad);
                break;
            }
            // Kind 26 builds a tracking URL with the user id; x() builds the same URL with a null
            // id on failure.
            case 26: {
                String userId = (String) value;
                kg ad = (kg) holder;
                kr randi = ad.x;
                ar firstAd = ad.v;
                List clickUrls = firstAd.d;
                String clickUrl = (String) state;
                String trackingPixel = ad.w.b(ad.u, firstAd, false, clickUrl, userId, clickUrls);
                randi.a(trackingPixel);
                break;
            }
        }
    }

    @Override public void x(Throwable error) {
        switch (kind) {
            default:
                Ld.e.execute(new z2((jh) holder, 23));
                ((Jv) state).x(error);
                break;
            case 26:
                kg ad = (kg) holder;
                kr randi = ad.x;
                ar firstAd = ad.v;
                List clickUrls = firstAd.d;
                String clickUrl = (String) state;
                String trackingPixel = ad.w.b(ad.u, firstAd, false, clickUrl, null, clickUrls);
                randi.a(trackingPixel);
                break;
        }
    }

    @Override public Dp zza_4() {
        Pe ne = (Pe) state;
        ne.getClass();
        Dp result = ((sp) holder).zza_4();
        H2_2 funct = new H2_2(ne, 16);
        int pollInterval = ne.G;
        Context context = ne.s;
        String adUnitId = ne.F;
        return new Ne(context, result, adUnitId, pollInterval, ne, funct);
    }

    @Override public File zza() {
        // Created on first call as "volley" under the cache directory and kept for later calls.
        if (((File) state) == null) {
            state = new File(((Context) holder).getCacheDir(), "volley");
        }
        return ((File) state);
    }

    public AdImage(int kind, Object holder, Object state, boolean flag) {
        this.kind = kind;
        this.holder = holder;
        this.state = state;
    }

    public AdImage(int kind, boolean flag) {
        // `state` and `holder` stay null.
        this.kind = kind;
    }

    public AdImage(L8_2 image) {
        kind = 23;
        state = image;
        Drawable drawable = null;
        // The drawable stays null if c() returns null or throws.
        try {
            WrappedObject wrapped = image.c();
            if (wrapped != null) {
                drawable = (Drawable) ObjectWrapper.unwrap(wrapped);
            }
        } catch (RemoteException e) {
            Gd.e("", e);
        }
        holder = drawable;
        // Each remote call has its own try, so one failure doesn't skip the rest.
        try {
            ((L8_2) state).a();
        } catch (RemoteException e) {
            Gd.e("", e);
        }
        try {
            ((L8_2) state).d();
        } catch (RemoteException e) {
            Gd.e("", e);
        }
        try {
            ((L8_2) state).f();
        } catch (RemoteException e) {
            Gd.e("", e);
        }
        try {
            ((L8_2) state).b();
        } catch (RemoteException e) {
            Gd.e("", e);
        }
    }

    public AdImage(AdConfig config, N5_2 holder) {
        kind = 20;
        // Throws if config is null.
        config.getClass();
        state = config;
        this.holder = holder;
    }

    public AdImage(SqlDatabase db) {
        kind = 9;
        state = db;
        holder = new DependencyInsertAdapter(db, 0);
    }
}
