/*
 * Packs many unrelated callbacks into one class that keeps a single untyped delegate and casts it,
 * inside each method, to the type that method needs. The constructor chosen, or its kind number,
 * decides what the delegate holds and so which methods can run without a ClassCastException. Kind
 * 3 gives a countdown latch that the success, failure and cancel callbacks release. The listen
 * methods register and remove query listens on a server connection. recognizeText turns a frame
 * into a bitmap, sends it to a remote recognizer over a binder parcel, and groups the returned
 * elements into text blocks. The other methods forward to their own delegate types, such as a
 * toolbar, a constructor, a file or a child layout.
 */
package app.support;

import common.Preconditions;

import listeners.ChangeListener;

import app.tasks.ChildBucket;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.fragment.app.PrintToPdfHelper;
import androidx.fragment.app.SpecialEffectsOperation;
import androidx.recyclerview.widget.RecyclerView;

import common.ChildHelper;
import common.CompletionListener;
import common.DialogHost;
import sdk.SdkValidator;

import com.google.firebase.database.logging.LogWrapper;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.Dl;
import com.google.android.gms.internal.ads.Gd;
import com.google.android.gms.internal.ads.Jv;
import com.google.android.gms.internal.ads.Vc;

import toolbar.ToolbarController;

import app.core.AdImage;

import adrequest.AdRequestBuilder;

import app.transform.FrameMetadata;

import adsignals.SignalGenerator;
import adsignals.WebViewResult;
import async.PendingResult;
import binder.BinderProxy;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import androidx.core.os.CancellationSignal;
import components.Component;
import config.Settings;
import connection.ListenRequest;
import connection.ListenSpec;
import connection.ServerConnection;
import dynamic.BinderWrapper;
import fileutil.StreamUtils;
import futures.Completer;
import futures.Resolver;
import handlers.EventHandler;
import holders.ValuePair;
import imagecache.CacheUtils;
import imagecache.MemoryCache;
import inject.InstanceProvider;
import layout.ChildLayout;
import androidx.appcompat.view.menu.MenuBuilder;
import paging.PageCallback;
import parcel.ParcelWriter;
import query.QueryDescriptor;
import com.google.gson.internal.ObjectConstructor;
import runtime.AdsRuntime;
import support.ConnectionHolder;
import support.Helpers;
import text.TextBlock;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import widgets.ScrollListener;
import widgets.SelectionListener;

import sync.ListenCallback;
import sync.ListenHandler;
import sync.Tag;

import org.json.JSONObject;

public class StateHolder
        implements
                OnSuccessListener<Object>,
                OnFailureListener,
                OnCanceledListener,
                Resolver,
                CancellationSignal.OnCancelListener,
                CompletionListener,
                PageCallback,
                ScrollListener,
                MenuBuilder.Callback,
                InstanceProvider,
                ObjectConstructor,
                SelectionListener,
                ListenHandler,
                EventHandler,
                Jv {
    /**
     * Each method casts this single object to the type it expects. A method called on a holder
     * built for another purpose throws ClassCastException, or NullPointerException when the field
     * was never set.
     */
    public Object delegate;

    /**
     * Kind picks the delegate. 3 gives a latch of count one, 9 gives private shared preferences,
     * 10 gives an ad request builder, and 20 gives a concurrent map. Any other value, for example
     * 0, gives an empty LinkedHashSet, which is the type removeListener expects.
     */
    public StateHolder(final int kind) {
        switch (kind) {
            case 3:
                delegate = new CountDownLatch(1);
                return;
            case 9:
                {
                    final HashSet sdkSet = com.facebook.FacebookSdk.loggingBehaviors;
                    // The SDK check runs before applicationContext is read for the preferences
                    // file below.
                    SdkValidator.checkInitialized();
                    delegate = com.facebook.FacebookSdk.applicationContext.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE);
                    return;
                }
            case 10:
                {
                    final AdRequestBuilder builder = new AdRequestBuilder();
                    delegate = builder;
                    // The builder starts with this test device listed, and storeAdapterBundle can
                    // remove it again.
                    builder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    return;
                }
            case 20:
                delegate = new ConcurrentHashMap<>();
                new AtomicInteger(0);
                return;
            default:
                delegate = new LinkedHashSet<>();
                return;
        }
    }

    /**
     * Kind 28 wraps the context in a Vc. Any other kind builds a MemoryCache sized from the device
     * memory class.
     */
    public StateHolder(final Context context, final int kind) {
        switch (kind) {
            case 28:
                delegate = new Vc(context);
                return;
            default:
                {
                    final StringBuilder keyBuilder = CacheUtils.keyBuilder;
                    // The memory class is in megabytes, and the multiply is done in long so large
                    // classes cannot overflow int. For example, a class of 256 gives 268435456 / 7
                    // = 38347922 bytes.
                    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    // With the largeHeap application flag set, the larger memory class is used.
                    int memoryClass = ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0)
                            ? activityManager.getLargeMemoryClass()
                            : activityManager.getMemoryClass();
                    // cache gets a seventh of the memory class, in bytes
                    delegate = new MemoryCache((int) (memoryClass * 1048576L / 7L));
                    return;
                }
        }
    }

    /**
     * Wraps an existing object as the delegate, for whichever methods match its type.
     */
    public StateHolder(final Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Leaves delegate null until the public field is set from outside.
     */
    public StateHolder() {}

    /**
     * Counts down a kind-3 latch on failure, as onSuccess and onCanceled also do, so a thread
     * waiting on the latch wakes on any task outcome.
     */
    @Override
    public void onFailure(final Exception ex) {
        ((CountDownLatch) delegate).countDown();
    }

    @Override
    public void onStateChanged(final int state) {}

    /**
     * Looks up the listen matching the query's path segments and params and removes it from the
     * connection. An unlisten action is sent only when a request was found and the connection is
     * up.
     */
    @Override
    public void stopListening(final QueryDescriptor query) {
        final ServerConnection connection = (ServerConnection) ((ConnectionHolder) delegate).connection;
        final ListenSpec listenSpec = new ListenSpec(query.path.segments(), query.params.toMap());
        final LogWrapper logger = connection.logger;
        if (logger.logsDebug()) {
            logger.debug("unlistening on " + listenSpec, null);
        }
        // A null result means no listen matched, so nothing is sent.
        final ListenRequest removed = connection.removeListen(listenSpec);
        if (removed != null && connection.connected()) {
            final HashMap request = new HashMap();
            final ListenSpec spec = removed.spec;
            // The p entry always carries the joined path. The q and t entries are added only when
            // the removed request has a tag.
            request.put("p", Helpers.joinPath(spec.path));
            final Long tag = removed.tag;
            if (tag != null) {
                request.put("q", spec.params);
                request.put("t", tag);
            }
            connection.sendAction("n", false, request, null);
        }
        // Reached on every path, whether or not anything was removed or sent.
        connection.checkIdle();
    }

    @Override
    public void onCancel() {
        ((SpecialEffectsOperation) delegate).cancel();
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) delegate).countDown();
    }

    /**
     * Always returns false, so the selection counts as not handled here.
     */
    @Override
    public boolean onMenuItemSelected(final MenuBuilder menu, final MenuItem menuItem) {
        return false;
    }

    @Override
    public void onSelected(final int n) {}

    /**
     * Builds a fresh Component on each call from a ValuePair delegate. Its first value must be a
     * Settings and its second a ChildHelper.
     */
    @Override
    public Object get() {
        final ValuePair pair = (ValuePair) delegate;
        return new Component((Settings) pair.first, (ChildHelper) pair.second);
    }

    @Override
    public Object attachCompleter(final Completer completer) {
        // Hands the completer to the PendingResult delegate and returns whatever attach returns.
        return ((PendingResult) delegate).attach(completer);
    }

    @Override
    public void onComplete(final Bundle bundle, final com.facebook.FacebookException error) {
        // Finishes the host activity with RESULT_OK. The bundle's extras are passed on, or an
        // empty bundle when bundle is null, whatever the error argument holds.
        final Activity activity = ((DialogHost) delegate).hostActivity();
        final Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        } else {
            intent.putExtras(new Bundle());
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onSuccess(final Object o) {
        ((CountDownLatch) delegate).countDown();
    }

    @Override
    public void onScrolled(final int n, final float n2) {}

    /**
     * Builds a listen request for the query and stores it in the connection's listens map. It is
     * sent right away only if the connection is connected, and otherwise it stays stored.
     */
    @Override
    public void startListening(final QueryDescriptor query, final Tag tag, final ListenCallback hashProvider, final ListenCallback callback) {
        final ServerConnection connection = (ServerConnection) ((ConnectionHolder) delegate).connection;
        final ArrayList path = query.path.segments();
        final HashMap params = query.params.toMap();
        // A null tag gives a null tag id, so the listen is untagged and stopListening later sends
        // no q or t entries for it.
        final Long tagId = tag != null ? Long.valueOf(tag.value) : null;
        final Dl onComplete = new Dl(18, this, callback, false);
        final ListenSpec spec = new ListenSpec(path, params);
        final LogWrapper logger = connection.logger;
        if (logger.logsDebug()) {
            logger.debug("Listening on " + spec, null);
        }
        final HashMap listens = connection.listens;
        // A spec already present in listens fails this assertion, so each query spec can be
        // listened to only once until stopListening removes it.
        Helpers.hardAssert(!listens.containsKey(spec), "listen() called twice for same QuerySpec.");
        if (logger.logsDebug()) {
            logger.debug("Adding listen query: " + spec, null);
        }
        final ListenRequest request = new ListenRequest(onComplete, spec, tagId, hashProvider);
        // The request is stored whether or not the connection is up, and sendListen runs only when
        // it is connected.
        listens.put(spec, request);
        if (connection.connected()) {
            connection.sendListen(request);
        }
        connection.checkIdle();
    }

    @Override
    public void onMenuModeChange(final MenuBuilder menu) {
        final ToolbarController controller = (ToolbarController) delegate;
        final boolean showing = controller.decor.toolbarView.isOverflowShowing();
        final Window.Callback windowCallback = controller.windowCallback;
        // An open overflow closes the action-bar panel, otherwise it opens
        // only if preparation agrees.
        if (showing) {
            windowCallback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
            return;
        }
        if (windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            windowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }
    }

    @Override
    public void s(final Object o) {
        // The cast rejects a result of any other type with a ClassCastException before the success
        // message is logged.
        final WebViewResult result = (WebViewResult) o;
        Gd.b("Initialized webview successfully for SDKCore.");
    }

    /**
     * Stores the bundle in the builder's network extras under the adapter class name. A true
     * _emulatorLiveAds entry also removes the test device added by kind 10. bundle must not be
     * null, because getBoolean is called on it.
     */
    public void storeAdapterBundle(final Bundle bundle) {
        final AdRequestBuilder builder = (AdRequestBuilder) delegate;
        final String name = AdMobAdapter.class.getName();
        builder.networkExtras.putBundle(name, bundle);
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            builder.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    /**
     * Calls the Constructor delegate with no arguments. InstantiationException is wrapped in a
     * RuntimeException, and so is an InvocationTargetException, using the exception the
     * constructor threw as the cause. IllegalAccessException becomes an AssertionError.
     */
    @Override
    public Object construct() {
        final Constructor constructor = (Constructor) delegate;
        try {
            return constructor.newInstance(null);
        } catch (final InstantiationException cause) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", cause);
        } catch (final InvocationTargetException ex) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", ex.getTargetException());
        } catch (final IllegalAccessException ex2) {
            throw new AssertionError(ex2);
        }
    }

    /**
     * On webview initialization failure, reports the throwable and sends an sgf event through the
     * SignalGenerator delegate's reporter, then logs it. A throwable without a message puts null
     * under sgf_reason.
     */
    @Override
    public void x(final Throwable t) {
        AdsRuntime.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", t);
        final SignalGenerator generator = (SignalGenerator) delegate;
        Helpers.reportEvent(generator.reporter, generator.adInfo, "sgf", new Pair("sgf_reason", t.getMessage()));
        Gd.e("Failed to initialize webview for loading SDKCore. ", t);
    }

    /**
     * Synchronized on this holder. Removing a listener that is not in the set leaves the set
     * unchanged.
     */
    public synchronized void removeListener(final ChangeListener listener) {
        ((LinkedHashSet) delegate).remove(listener);
    }

    /**
     * Gets a bitmap from the frame and sends it with the metadata width and height to the remote
     * recognizer. The returned elements are grouped into TextBlocks keyed by element.z, each block
     * holding its elements keyed by element.A. Example: elements (z 2, A 1), (z 0, A 5) and (z 2,
     * A 0) give block 0 holding A 5, then block 2 holding A 0 followed by A 1.
     */
    public SparseArray recognizeText(final AdImage frame) {
        final Rect rect = new Rect();
        // These two values size the NV21 decode and are also written into the parcel's metadata
        // object.
        final FrameMetadata metadata = (FrameMetadata) frame.state;
        final int width = metadata.width;
        final int height = metadata.height;
        // The frame holds its bitmap or, without one, its image data as an NV21 buffer (grayscale
        // first, as a camera preview gives it).
        Bitmap bitmap = frame.holder instanceof Bitmap ? (Bitmap) frame.holder : null;
        // With no bitmap on the frame, the buffer is JPEG-encoded and decoded back into a bitmap
        // of the metadata width and height.
        if (bitmap == null) {
            ByteBuffer wrap;
            if (bitmap != null) {
                final int width2 = bitmap.getWidth();
                final int height2 = ((Bitmap) frame.holder).getHeight();
                final int size = width2 * height2;
                final int[] array = new int[size];
                ((Bitmap) frame.holder).getPixels(array, 0, width2, 0, 0, width2, height2);
                final byte[] array2 = new byte[size];
                // grayscale luminance from the RGB channels
                for (int i = 0; i < size; ++i) {
                    final float red = Color.red(array[i]) * 0.299f;
                    final float redGreen = Color.green(array[i]) * 0.587f + red;
                    array2[i] = (byte) (int) (Color.blue(array[i]) * 0.114f + redGreen);
                }
                wrap = ByteBuffer.wrap(array2);
            }
            else {
                // Without a bitmap, the holder must be a ByteBuffer, or this cast throws.
                wrap = (ByteBuffer) frame.holder;
            }
            Preconditions.checkNotNull(wrap);
            byte[] array4;
            // The backing array is used directly only when it starts at offset zero. Otherwise
            // capacity bytes are copied with get, which reads from the buffer's current position
            // and throws BufferUnderflowException when fewer bytes remain.
            if (wrap.hasArray() && wrap.arrayOffset() == 0) {
                array4 = wrap.array();
            }
            else {
                array4 = new byte[wrap.capacity()];
                wrap.get(array4);
            }
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Compresses at quality 100 over the full frame. NV21 needs width * height * 3 / 2
            // bytes, for example 460800 for a 640 by 480 frame.
            new YuvImage(array4, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 100, byteArrayOutputStream);
            final byte[] byteArray = byteArrayOutputStream.toByteArray();
            // decodeByteArray returns null for data it cannot decode, and the check below then
            // rejects it.
            bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        }
        Preconditions.checkNotNull(bitmap);
        bitmap.getWidth();
        bitmap.getHeight();
        if (!rect.isEmpty()) {
            rect.set(rect);
        }
        // When handle.i() returns null, results stay empty and an empty SparseArray is returned.
        final com.google.android.gms.internal.vision.h_2 handle = (com.google.android.gms.internal.vision.h_2) delegate;
        com.google.android.gms.internal.vision.e_2[] results;
        if (handle.i() != null) {
            try {
                // The bitmap reaches the remote side wrapped as a binder object.
                final BinderWrapper wrapper = new BinderWrapper(bitmap);
                final BinderProxy proxy = (com.google.android.gms.internal.vision.c_2) handle.i();
                Preconditions.checkNotNull(proxy);
                final Parcel parcel = Parcel.obtain();
                // A parcel is read back in the order it was written, so the token, bitmap binder,
                // metadata object and options object must keep this order.
                parcel.writeInterfaceToken(proxy.descriptor);
                final int parcelMarker = com.google.android.gms.internal.vision.j.a;
                parcel.writeStrongBinder(wrapper);
                // frame metadata object
                parcel.writeInt(1);
                final int metadataStart = ParcelWriter.beginObject(parcel, 20293);
                // Each field is preceded by a header holding its field id and byte size. Ids 2 and
                // 3 carry width and height as 4-byte ints, id 5 carries an 8-byte long, and ids 4
                // and 6 carry zero ints.
                ParcelWriter.writeHeader(parcel, 2, 4);
                parcel.writeInt(width);
                ParcelWriter.writeHeader(parcel, 3, 4);
                parcel.writeInt(height);
                ParcelWriter.writeHeader(parcel, 4, 4);
                parcel.writeInt(0);
                ParcelWriter.writeHeader(parcel, 5, 8);
                parcel.writeLong(0L);
                ParcelWriter.writeHeader(parcel, 6, 4);
                parcel.writeInt(0);
                ParcelWriter.finishObject(parcel, metadataStart);
                // recognition options object holding the rect
                parcel.writeInt(1);
                final int optionsStart = ParcelWriter.beginObject(parcel, 20293);
                ParcelWriter.writeParcelable(parcel, 2, rect, 0);
                ParcelWriter.finishObject(parcel, optionsStart);
                // Sends transaction code 3. A RemoteException from here or from reading the reply
                // leaves results empty.
                final Parcel reply = proxy.transact(parcel, 3);
                // The reply is turned into elements through the element CREATOR and then recycled.
                results = reply.createTypedArray(com.google.android.gms.internal.vision.e_2.CREATOR);
                reply.recycle();
            }
            catch (final RemoteException ex) {
                Log.e("TextNativeHandle", "Error calling native text recognizer", ex);
                results = new com.google.android.gms.internal.vision.e_2[0];
            }
        }
        else {
            results = new com.google.android.gms.internal.vision.e_2[0];
        }
        // First pass, the outer array keyed by z and each inner array keyed by A.
        final SparseArray groups = new SparseArray<>();
        final int length = results.length;
        for (int i = 0; i < length; ++i) {
            final com.google.android.gms.internal.vision.e_2 element = results[i];
            // The first element seen with a given z creates that group.
            SparseArray group = (SparseArray) groups.get(element.z);
            if (group == null) {
                group = new SparseArray<>();
                groups.append(element.z, group);
            }
            // A repeated A inside one group goes through put and replaces the earlier element, so
            // only the last one survives.
            group.append(element.A, element);
        }
        // valueAt walks keys in ascending order. Each TextBlock therefore lists its elements
        // sorted by A, and the blocks come out sorted by z.
        final SparseArray sorted = new SparseArray<>(groups.size());
        for (int g = 0; g < groups.size(); ++g) {
            final int key = groups.keyAt(g);
            final SparseArray groupElements = (SparseArray) groups.valueAt(g);
            final TextBlock value = new TextBlock();
            value.elements = new com.google.android.gms.internal.vision.e_2[groupElements.size()];
            for (int k = 0; k < value.elements.length; ++k) {
                value.elements[k] = (com.google.android.gms.internal.vision.e_2) groupElements.valueAt(k);
            }
            sorted.append(key, value);
        }
        return sorted;
    }

    public void dispatchUpdate() {
        ((androidx.fragment.app.FragmentHostState) delegate).fragmentManager.L();
    }

    public void clearChildViews() {
        final ChildLayout childLayout = (ChildLayout) delegate;
        // Walks from the last child index down to zero, so removing a child cannot shift the
        // indexes still to be visited.
        for (int i = childLayout.childCount() - 1; i >= 0; --i) {
            final ChildHelper tracker = childLayout.tracker;
            // The tracker maps each index to the offset actually used in the RecyclerView.
            final int offset = tracker.offsetOf(i);
            final PrintToPdfHelper callback = (PrintToPdfHelper) tracker.callback;
            final View childAt = ((RecyclerView) callback.recyclerView).getChildAt(offset);
            // An offset with no view is skipped.
            if (childAt != null) {
                // When the bucket held this offset, the child is unhidden before it is removed.
                if (((ChildBucket) tracker.bucket).remove(offset)) {
                    tracker.unhide(childAt);
                }
                callback.removeChildAt(offset);
            }
        }
    }

    /**
     * Reads the File delegate as JSON. It returns null when the file is missing or when reading or
     * parsing fails, and such errors are logged rather than thrown.
     */
    public JSONObject readCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        JSONObject jsonObject = null;
        FileInputStream fileInputStream = null;
        try {
            final File file = (File) delegate;
            if (file.exists()) {
                fileInputStream = new FileInputStream(file);
                jsonObject = new JSONObject(StreamUtils.readAll(fileInputStream));
            }
            else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
            }
        }
        catch (final Exception ex) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", ex);
        }
        finally {
            // Runs in finally, so the stream is closed even when parsing fails, and the call is
            // reached even when no stream was opened.
            StreamUtils.closeQuietly(fileInputStream, "Error while closing settings cache file.");
        }
        return jsonObject;
    }
}
