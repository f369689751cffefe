/*
 * Groups unrelated helpers around one holder of four untyped slots, primary to quaternary. What
 * each slot means depends on the constructor used, and each method gets the slots back by casting.
 * The groups cover WebSocket handshakes, HTTP request setup, action-mode wrapping, a fragment
 * animation cancel listener, a WorkInitializer provider, app-indexing requests, queued messages
 * fed to coroutines, nested name scopes, a Bundle stored as JSON in SharedPreferences, page-part
 * bitmap recycling, a dependency sort and RenderScript filters. A holder must only serve the group
 * it was built for, because the casts in other groups fail. Several methods skip their work when
 * TaskErrorHandler.flaggedObjects lists the instance or the class.
 */
package app.support2;

import actionmode.ActionModeBase;
import actionmode.ActionModeCallback;
import actionmode.ActionModeWrapper;

import app.tasks.AppStorage;
import analytics.FeatureFlags;
import app.tasks.ServiceBridge;

import caching.LruCache;

import kotlinx.coroutines.channels.ClosedSendChannelException;

import channels.ChannelClosed;
import channels.ChannelFailed;
import channels.MessageChannel;

import common.Preconditions;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import text.FileNameBuilder;

import http.Request;
import http.HttpUrl;

import httpmethods.HttpMethod;

import inject.ValueProvider;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.core.internal.view.SupportMenu;
import androidx.core.internal.view.SupportMenuItem;

import messaging.ChannelMessage;
import messaging.MessageConsumer;

import payload.RequestBody;

import persistence.EventStore;

import androidx.core.util.Pools;

import runtime.WorkInitializer;
import runtime.WorkScheduler;

import safety.TaskErrorHandler;

import codeless.CodelessManager;

import sdk.LogStringReplacements;
import sdk.SdkValidator;

import sessions.MessageSendJob;

import androidx.core.os.CancellationSignal;

import sorting.SortComparator;

import app.util.DocHelpers;

import synchronization.SynchronizationGuard;

import text.FileNameBuilder;

import thumbnails.PagePart;

import app.scan.UrlBuilder;

import websocket.HandshakeException;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.Matrix4f;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicColorMatrix;
import android.renderscript.ScriptIntrinsicConvolve3x3;
import android.util.Log;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.SpecialEffectsOperation;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.google.android.gms.internal.ads.Ao;
import com.google.android.gms.internal.ads.HandOffRunnable;
import com.google.android.gms.internal.clearcut.V_2;
import com.google.android.gms.internal.measurement.X3_2;

import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FilterProcessor implements ValueProvider, CancellationSignal.OnCancelListener, ActionModeCallback {
    /**
     * The constructor and the method group decide what each slot holds. Every method casts the
     * slots to the types it needs, so a slot of the wrong type throws ClassCastException and an
     * unset slot is null. The fields are public, and the filter, endpoint, method and persistence
     * methods also write them.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    /**
     * Leaves all four slots null. The RenderScript filter methods fill every slot themselves, so
     * they can run on a holder built this way.
     */
    public FilterProcessor() {
    }

    /**
     * Picks a slot layout by code. The codes 2, 5 and 16 each have their own layout; every other
     * value, including 0 and negative values, gets the default layout.
     */
    public FilterProcessor(int what) {
        switch (what) {
            // Code 2 puts empty SimpleArrayMaps in primary, tertiary and quaternary and an empty
            // SparseArray in secondary.
            case 2:
                this.primary = new SimpleArrayMap();
                this.secondary = new SparseArray<>();
                this.tertiary = new SimpleArrayMap();
                this.quaternary = new SimpleArrayMap();
                break;
            // Code 5 is the request layout. Tertiary holds an empty immutable map and quaternary
            // holds GET until setMethod replaces it. Secondary holds a size-one LruCache that
            // removeEntry edits. Primary stays null until setEndpointUrl stores a URL, and
            // buildRequest needs that URL.
            case 5:
                this.tertiary = Collections.emptyMap();
                this.quaternary = "GET";
                this.secondary = new LruCache(1);
                break;
            // Code 16 is the recycling layout read by trimRecycleQueues. Quaternary is a private
            // lock object and tertiary is an empty list. Primary and secondary are priority queues
            // with initial capacity 120 that share one comparator, so both order their parts the
            // same way.
            case 16:
                this.quaternary = new Object();
                SortComparator comparator = new SortComparator(8);
                this.secondary = new PriorityQueue(120, comparator);
                this.primary = new PriorityQueue(120, comparator);
                this.tertiary = new ArrayList();
                break;
            // The default layout gives visitDependency its node-to-dependency ArrayMap in
            // secondary. Primary holds a pool that keeps at most ten instances, tertiary a list
            // and quaternary a set.
            default:
                this.primary = new Pools.SimplePool(10);
                this.secondary = new ArrayMap();
                this.tertiary = new ArrayList();
                this.quaternary = new HashSet();
                break;
        }
    }

    /**
     * Checks the server's handshake headers by exact lookup. The keys must be the lowercase names
     * upgrade and connection, and the values must equal websocket and upgrade exactly, so a map
     * holding the value Upgrade fails the second check. Upgrade is checked first, so a response
     * missing both headers reports Upgrade.
     */
    public static void checkUpgradeHeaders(HashMap map) {
        if (!"websocket".equals(map.get("upgrade"))) {
            throw new HandshakeException("connection failed: missing header field in server handshake: Upgrade");
        }
        if (!"upgrade".equals(map.get("connection"))) {
            throw new HandshakeException("connection failed: missing header field in server handshake: Connection");
        }
    }

    /**
     * 407 and 404 are tested first and get their own messages. Any other code except 101 throws a
     * HandshakeException, and 101 returns normally.
     */
    public static void checkStatusLine(String statusLine) {
        // The line must start with an eight-character protocol name and a space, so characters 9
        // to 11 hold the code; for HTTP/1.1 101 Switching Protocols that is 101. A line shorter
        // than 12 characters throws StringIndexOutOfBoundsException, and non-digits throw
        // NumberFormatException, before any status check runs.
        int statusCode = Integer.parseInt(statusLine.substring(9, 12));
        if (statusCode == 407) {
            throw new HandshakeException("connection failed: proxy authentication not supported");
        }
        if (statusCode == 404) {
            throw new HandshakeException("connection failed: 404 not found");
        }
        if (statusCode != 101) {
            throw new HandshakeException(V_2.k(statusCode, "connection failed: unknown status code "));
        }
    }

    // Throws any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable tr) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable, checked or not, leaves the method as it is. Callers write throw
        // rethrowUnchecked(cause) so the compiler sees that the path ends there; the declared
        // return is never reached.
        throw (T) tr;
    }

    /**
     * Builds a new WorkInitializer on each call from the four providers in the slots, in the order
     * executor, event store, scheduler and guard. Each slot must itself be a ValueProvider, for
     * example set through the four-argument constructor, and each provider's get runs on every
     * call.
     */
    @Override
    public Object get() {
        return new WorkInitializer((Executor) ((ValueProvider) this.primary).get(), (EventStore) ((ValueProvider) this.secondary).get(), (WorkScheduler) ((ValueProvider) this.tertiary).get(), (SynchronizationGuard) ((ValueProvider) this.quaternary).get());
    }

    /**
     * Wraps a ScreenshotTask for this holder in a HandOffRunnable, hands it to the SDK's shared
     * executor and returns at once. A rejected submission is only logged, so no indexing runs for
     * that call. Any other throwable goes to TaskErrorHandler.handle.
     */
    public void scheduleIndexing() {
        if (TaskErrorHandler.flaggedObjects.contains(this)) {
            return;
        }
        try {
            ScreenshotTask screenshotTask = new ScreenshotTask(this);
            try {
                FacebookSdk.getExecutor().execute(new HandOffRunnable(19, this, screenshotTask, false));
            } catch (RejectedExecutionException e) {
                Log.e("R1.l", "Error scheduling indexing job", e);
            }
        } catch (Throwable throwable) {
            TaskErrorHandler.handle(this, throwable);
        }
    }

    /**
     * Needs primary to hold the URL set by setEndpointUrl. The check runs before the holder is
     * passed to the Request constructor, and the method defaults to GET under constructor code 5.
     */
    public Request buildRequest() {
        if (((HttpUrl) this.primary) == null) {
            throw new IllegalStateException("url == null");
        }
        return new Request(this);
    }

    /**
     * Forwards a click to the platform ActionMode.Callback in primary. It passes the cached
     * wrapper for the mode and wraps the item with the context in secondary.
     */
    @Override
    public boolean onActionItemClicked(ActionModeBase mode, MenuItem item) {
        ActionModeWrapper wrapper = getActionModeWrapper(mode);
        // Unlike menus, menu items are not cached, so each click gets a new MenuItemWrapperICS.
        MenuItemWrapperICS menuItemWrapper = new MenuItemWrapperICS((Context) this.secondary, (SupportMenuItem) item);
        return ((ActionMode.Callback) this.primary).onActionItemClicked(wrapper, menuItemWrapper);
    }

    /**
     * Handles the cancel of a fragment animation. Primary is the animated view, secondary its
     * container, tertiary the special-effect info and quaternary the operation, for example as set
     * through the four-argument constructor.
     */
    @Override
    public void onCancel() {
        View view = (View) this.primary;
        // The view's animation is stopped first. The container then ends the transition it was
        // keeping the view for, and only after that is the effect marked complete.
        view.clearAnimation();
        ((ViewGroup) this.secondary).endViewTransition(view);
        ((androidx.fragment.app.SpecialEffectsInfo) this.tertiary).completeSpecialEffect();
        // Level 2 is Log.VERBOSE, so this line appears only when verbose logging is on for the
        // FragmentManager tag.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animation from operation " + ((SpecialEffectsOperation) this.quaternary) + " has been cancelled.");
        }
    }

    /**
     * The menu is cast to SupportMenu when a wrapper is created, so callers must pass a menu that
     * implements it. The cache in quaternary is keyed by the original menu, so prepare and create
     * calls for the same menu share one MenuWrapperICS.
     */
    @Override
    public boolean onPrepareActionMode(ActionModeBase mode, Menu menu) {
        ActionModeWrapper wrapper = getActionModeWrapper(mode);
        ArrayMap menuCache = (ArrayMap) this.quaternary;
        // With null as the default, a missing entry and a stored null look the same. Both lead to
        // a new wrapper, which then replaces the entry.
        Menu wrappedMenu = (Menu) menuCache.getOrDefault(menu, null);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapperICS((Context) this.secondary, (SupportMenu) menu);
            menuCache.put(menu, wrappedMenu);
        }
        return ((ActionMode.Callback) this.primary).onPrepareActionMode(wrapper, wrappedMenu);
    }

    /**
     * Uses the same lookup as onPrepareActionMode, but the menu already arrives as a SupportMenu,
     * so no cast is needed. A wrapper created here is the one a later onPrepareActionMode for that
     * menu finds.
     */
    @Override
    public boolean onCreateActionMode(ActionModeBase mode, SupportMenu menu) {
        ActionModeWrapper wrapper = getActionModeWrapper(mode);
        ArrayMap menuCache = (ArrayMap) this.quaternary;
        Menu wrappedMenu = (Menu) menuCache.getOrDefault(menu, null);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapperICS((Context) this.secondary, menu);
            menuCache.put(menu, wrappedMenu);
        }
        return ((ActionMode.Callback) this.primary).onCreateActionMode(wrapper, wrappedMenu);
    }

    /**
     * Only forwards the destroy. The mode's wrapper and the cached menu wrappers stay in tertiary
     * and quaternary.
     */
    @Override
    public void onDestroyActionMode(ActionModeBase mode) {
        ActionModeWrapper wrapper = getActionModeWrapper(mode);
        ((ActionMode.Callback) this.primary).onDestroyActionMode(wrapper);
    }

    /**
     * Stores the four values as given, with no checks. Layouts with parts supplied by the caller
     * are filled this way, such as the providers read by get, the four objects read by onCancel,
     * and the URI, key, extra headers and protocol read by buildHandshakeRequest.
     */
    public FilterProcessor(Object primary, Object secondary, Object tertiary, Object quaternary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * Creates a name scope. Primary is the enclosing scope (null at the top), secondary the
     * evaluator shared down the chain, tertiary the names defined here, and quaternary the names
     * that defineLocalValue and assignLocalValue leave alone. Both maps start empty.
     */
    public FilterProcessor(FilterProcessor parent, Ao evaluator) {
        this.tertiary = new HashMap<>();
        this.quaternary = new HashMap<>();
        this.primary = parent;
        this.secondary = evaluator;
    }

    /**
     * Returns the message with the given what that has the latest when time, or null when none
     * matches.
     */
    public static final Message findLatestMessage(FilterProcessor filterProcessor, List list, int what) {
        ArrayList matches = new ArrayList();
        for (Object queued : list) {
            if (((Message) queued).what == what) {
                matches.add(queued);
            }
        }
        Iterator it = matches.iterator();
        if (!it.hasNext()) {
            return null;
        }
        // A single match is returned at once, without reading its time.
        Object next = it.next();
        if (!it.hasNext()) {
            return (Message) next;
        }
        long when = ((Message) next).getWhen();
        do {
            Object candidate = it.next();
            long candidateWhen = ((Message) candidate).getWhen();
            // The comparison is strict, so among equal times the earliest match in the list wins.
            // For when values 5, 9 and 9, the first message with 9 is returned.
            if (when < candidateWhen) {
                next = candidate;
                when = candidateWhen;
            }
        } while (it.hasNext());
        return (Message) next;
    }

    /**
     * Returns the tag this class passes to its log calls, or null while the class is listed in
     * TaskErrorHandler.flaggedObjects.
     */
    public static String getLogTag() {
        if (TaskErrorHandler.flaggedObjects.contains(FilterProcessor.class)) {
            return null;
        }
        return "R1.l";
    }

    /**
     * Reads the Timer kept in tertiary. If the slot holds another type, the ClassCastException
     * goes to TaskErrorHandler.handle and null is returned, which is also the result while the
     * class is flagged. A null slot returns null without an error.
     */
    public static Timer getTimer(FilterProcessor filterProcessor) {
        if (TaskErrorHandler.flaggedObjects.contains(FilterProcessor.class)) {
            return null;
        }
        try {
            return (Timer) filterProcessor.tertiary;
        } catch (Throwable throwable) {
            TaskErrorHandler.handle(FilterProcessor.class, throwable);
            return null;
        }
    }

    /**
     * Builds a POST to pathPrefix followed by /app_indexing but does not send it. The request
     * carries the component tree, the app version, the platform, the request type and the current
     * codeless session id, with an IndexingRequestCallback attached. A null tree, a flagged class
     * or any throwable gives null; sendComponentTree can run the result.
     */
    public static GraphRequest buildAppIndexingRequest(String tree, com.facebook.AccessToken credentials, String pathPrefix) {
        if (TaskErrorHandler.flaggedObjects.contains(FilterProcessor.class)) {
            return null;
        }
        if (tree != null) {
            try {
                Locale locale = Locale.US;
                GraphRequest request = GraphRequest.newPostRequest(credentials, pathPrefix + "/app_indexing", null, null);
                Bundle bundle = request.parameters;
                // A request created without parameters gets a new Bundle, which is stored back
                // into request.parameters once filled.
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putString("tree", tree);
                HashSet loggingTargets = FacebookSdk.loggingBehaviors;
                // The SDK must be initialized before its application context is read. If
                // checkInitialized throws, the outer catch takes the throwable and the method
                // returns null.
                SdkValidator.checkInitialized();
                Context appContext = FacebookSdk.applicationContext;
                String versionName = "";
                try {
                    // Flag 0 asks for no extra package data, and only versionName is read.
                    versionName = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    // the version stays empty
                }
                bundle.putString("app_version", versionName);
                bundle.putString("platform", "android");
                bundle.putString("request_type", "app_indexing");
                bundle.putString("device_session_id", CodelessManager.currentSessionId());
                request.parameters = bundle;
                request.setCallback(new IndexingRequestCallback());
                return request;
            } catch (Throwable throwable) {
                TaskErrorHandler.handle(FilterProcessor.class, throwable);
            }
        }
        return null;
    }

    /**
     * Offers a message to the channel in tertiary without suspending. On success the AtomicInteger
     * in quaternary is incremented, and only the call that finds it at zero launches a
     * MessageConsumer in the scope held in primary. A closed channel throws its cause, or
     * ClosedSendChannelException when it has none.
     */
    public void receiveFromChannel(ChannelMessage channelMessage) {
        MessageChannel channel = (MessageChannel) this.tertiary;
        Object result = channel.trySend(channelMessage);
        if (!(result instanceof ChannelClosed)) {
            if (!(result instanceof ChannelFailed)) {
                // For example, three sends into an idle holder read 0, 1 and 2, so only the first
                // starts a consumer.
                if (((AtomicInteger) this.quaternary).getAndIncrement() == 0) {
                    MessageConsumer consumer = new MessageConsumer(this, null);
                    BuildersKt.launch((CoroutineScope) this.primary, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) consumer);
                    return;
                }
                return;
            }
            // A result that is a failure but not a close is rejected with IllegalStateException.
            throw new IllegalStateException("Check failed.".toString());
        }
        // The cause is null for a normal close, which maps to ClosedSendChannelException rather than a
        // stored error.
        Throwable cause = (result instanceof ChannelClosed ? (ChannelClosed) result : null) == null ? null : ((ChannelClosed) result).cause;
        if (cause != null) {
            // rethrowUnchecked throws the stored cause itself, checked or not, without wrapping
            // it.
            throw rethrowUnchecked(cause);
        }
        throw new ClosedSendChannelException("Channel was closed normally");
    }

    /**
     * Sends a request from buildAppIndexingRequest and waits for the response, because
     * executeAndWait is synchronous. A success flag stores the tree in quaternary, and an
     * is_app_indexing_enabled field updates CodelessManager.indexingEnabled. The two fields are
     * read independently from the same response.
     */
    public void sendComponentTree(GraphRequest request, String tree) {
        if (TaskErrorHandler.flaggedObjects.contains(this)) {
            return;
        }
        if (request == null) {
            return;
        }
        try {
            com.facebook.GraphResponse response = request.executeAndWait();
            try {
                JSONObject jSONObject = response.jsonObject;
                if (jSONObject != null) {
                    // optString turns a boolean true into the text true, so a boolean or a string
                    // success value matches. Any other value leaves quaternary unchanged.
                    if ("true".equals(jSONObject.optString("success"))) {
                        HashMap map = LogStringReplacements.values;
                        FacebookSdk.isDebugEnabled();
                        this.quaternary = tree;
                    }
                    // getBoolean accepts true and false, also as strings. Any other value throws
                    // JSONException, which the catch below logs.
                    if (jSONObject.has("is_app_indexing_enabled")) {
                        boolean enabled = jSONObject.getBoolean("is_app_indexing_enabled");
                        // CodelessManager's flag is checked apart from this holder's flag, so a
                        // flagged CodelessManager keeps its setting while the tree is still
                        // stored.
                        if (!TaskErrorHandler.flaggedObjects.contains(CodelessManager.class)) {
                            try {
                                CodelessManager.indexingEnabled.set(enabled);
                            } catch (Throwable throwable) {
                                TaskErrorHandler.handle(CodelessManager.class, throwable);
                            }
                        }
                    }
                } else {
                    // A response without a JSON body is only logged, and quaternary stays as it
                    // was.
                    Log.e("R1.l", "Error sending UI component tree to Facebook: " + response.error);
                }
            } catch (JSONException e) {
                Log.e("R1.l", "Error decoding server response.", e);
            }
        } catch (Throwable throwable) {
            TaskErrorHandler.handle(this, throwable);
        }
    }

    /**
     * offer never blocks. When the deque in tertiary has no room, the message is dropped and only
     * a debug line records it, so the caller gets no failure. A successful offer logs the new
     * size, for example Queued message 3. Queue size 1.
     */
    public void enqueueMessage(Message message) {
        LinkedBlockingDeque linkedBlockingDeque = (LinkedBlockingDeque) this.tertiary;
        Log.d("SessionLifecycleClient", linkedBlockingDeque.offer(message) ? "Queued message " + message.what + ". Queue size " + linkedBlockingDeque.size() : "Failed to enqueue message " + message.what + ". Dropping.");
    }

    /**
     * Sends everything queued so far plus one new message. drainTo empties the deque into a list
     * in queue order, the new message is added last, and a MessageSendJob for the list is launched
     * in a new scope built from the coroutine context in primary.
     */
    public void flushQueuedMessages(int messageCode) {
        ArrayList messages = new ArrayList();
        ((LinkedBlockingDeque) this.tertiary).drainTo(messages);
        // Obtains a pooled message with no target handler and with arg1 and arg2 set to 0. It goes
        // after all the drained messages in the list.
        Message message = Message.obtain((Handler) null, messageCode, 0, 0);
        messages.add(message);
        // Launching returns at once. Messages offered after drainTo are not in this list and stay
        // queued for a later flush.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope((CoroutineContext) this.primary), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new MessageSendJob(this, messages, null));
    }

    /**
     * Sets up the persistence layout. Tertiary is the storage, quaternary the preferences key and
     * primary an empty Bundle used as the default. Secondary stays null until loadPersistedBundle
     * or persistBundle fills it.
     */
    public FilterProcessor(AppStorage appStorage, String key) {
        this.tertiary = appStorage;
        Preconditions.checkNotEmpty(key);
        this.quaternary = key;
        this.primary = new Bundle();
    }

    /**
     * Removes the key from the LruCache in secondary, which exists only in the layout made by
     * constructor code 5.
     */
    public void removeEntry(String key) {
        ((LruCache) this.secondary).remove(key);
    }

    public void setEndpointUrl(String input) {
        if (input == null) {
            throw new NullPointerException("url == null");
        }
        // The third character tells the two schemes apart: wss: does not match ws: because s is
        // not a colon, so the order of the tests does not matter.
        if (input.regionMatches(true, 0, "ws:", 0, 3)) {
            StringBuilder sb = new StringBuilder("http:");
            sb.append(input.substring(3));
            input = sb.toString();
        } else if (input.regionMatches(true, 0, "wss:", 0, 4)) {
            StringBuilder sb = new StringBuilder("https:");
            sb.append(input.substring(4));
            input = sb.toString();
        }
        UrlBuilder builder = new UrlBuilder();
        builder.parse(null, input);
        primary = builder.build();
    }

    /**
     * Keeps the two queues below 120 page parts combined, recycling the bitmap of each part
     * removed. Each loop stops once the total drops to 119 or its queue is empty, and primary is
     * drained before secondary. Example: primary 70 and secondary 60 make 130, so 11 parts leave
     * primary, giving 59 plus 60. With primary 5 and secondary 120, all 5 leave primary and then 1
     * leaves secondary.
     */
    public void trimRecycleQueues() {
        // The lock in quaternary guards both queues. Code that touches them elsewhere needs the
        // same lock for these counts to hold.
        synchronized (this.quaternary) {
            // poll removes the head chosen by the shared comparator and its bitmap is recycled at
            // once, so that part must no longer be drawn.
            while (((PriorityQueue) this.secondary).size() + ((PriorityQueue) this.primary).size() >= 120 && !((PriorityQueue) this.primary).isEmpty()) {
                ((PagePart) ((PriorityQueue) this.primary).poll()).bitmap.recycle();
            }
            while (((PriorityQueue) this.secondary).size() + ((PriorityQueue) this.primary).size() >= 120 && !((PriorityQueue) this.secondary).isEmpty()) {
                ((PagePart) ((PriorityQueue) this.secondary).poll()).bitmap.recycle();
            }
        }
    }

    /**
     * Creates a child scope whose parent is this holder and whose evaluator is the same. The child
     * starts with no names, so names defined there hide the parent's.
     */
    public FilterProcessor copyHolder() {
        return new FilterProcessor(this, (Ao)this.secondary);
    }

    /**
     * Defines or removes a name in this scope only, never in a parent. A null value removes the
     * local entry, and a name listed in quaternary is left as it is. Defining a name the parent
     * already has hides the parent's value for lookups from this scope down.
     */
    public void defineLocalValue(String name, com.google.android.gms.internal.measurement.o_2 valueDef) {
        if (!((HashMap) this.quaternary).containsKey(name)) {
            if (valueDef == null) {
                ((HashMap) this.tertiary).remove(name);
                return;
            }
            ((HashMap) this.tertiary).put(name, valueDef);
        }
    }

    /**
     * Walks from this scope up through each parent in primary and reports whether any tertiary map
     * holds the key. An entry mapped to null still counts.
     */
    public boolean isDefined(String name) {
        FilterProcessor scope = this;
        do {
            if (((HashMap) scope.tertiary).containsKey(name)) {
                return true;
            }
            scope = (FilterProcessor) scope.primary;
        } while (scope != null);
        return false;
    }

    /**
     * Returns the value from the nearest scope that holds the name, so an inner definition hides
     * an outer one. Throws IllegalArgumentException when no scope up the chain has the name.
     */
    public com.google.android.gms.internal.measurement.o_2 lookupValue(String name) {
        FilterProcessor scope = this;
        do {
            if (((HashMap) scope.tertiary).containsKey(name)) {
                return (com.google.android.gms.internal.measurement.o_2) ((HashMap) scope.tertiary).get(name);
            }
            scope = (FilterProcessor) scope.primary;
        } while (scope != null);
        throw new IllegalArgumentException(FileNameBuilder.concat(name, " is not defined"));
    }

    /**
     * Updates the name in the scope where it already lives. When no scope defines it, this scope
     * gets a new local entry. Example: if only the parent defines x, the parent's x is replaced.
     */
    public void assignLocalValue(String name, com.google.android.gms.internal.measurement.o_2 valueDef) {
        FilterProcessor scope = this;
        // The climb continues while the current scope lacks the name and some scope above has it,
        // so it stops at the nearest scope that holds it. Each step calls isDefined, which walks
        // the rest of the chain, so the cost grows with the square of the depth.
        while (!((HashMap) scope.tertiary).containsKey(name) && scope.primary != null && ((FilterProcessor) scope.primary).isDefined(name)) {
            scope = (FilterProcessor) scope.primary;
        }
        // The protection check reads the quaternary map of the scope found, not of this scope, so
        // a protected name in a parent stays unchanged even when a child assigns it.
        if (((HashMap) scope.quaternary).containsKey(name)) {
            return;
        }
        // A null value removes the name from the scope found, which can make the same name visible
        // again from a scope further up.
        if (valueDef == null) {
            ((HashMap) scope.tertiary).remove(name);
            return;
        }
        ((HashMap) scope.tertiary).put(name, valueDef);
    }

    /**
     * Evaluates each element of memo through the evaluator in secondary, in the order of the
     * indices that memo.M() yields. The first result that is an i_2 stops the loop and is
     * returned. Otherwise the last result is returned, and an empty memo returns o_2.f unchanged.
     */
    public com.google.android.gms.internal.measurement.o_2 evaluateChildren(com.google.android.gms.internal.measurement.f_2 memo) {
        com.google.android.gms.internal.measurement.o_2 valueObj = com.google.android.gms.internal.measurement.o_2.f;
        Iterator<Integer> it = memo.M();
        while (it.hasNext()) {
            com.google.android.gms.internal.measurement.o_2 arraySet = memo.w(it.next());
            valueObj = ((Ao) this.secondary).I(this, arraySet);
            if (valueObj instanceof com.google.android.gms.internal.measurement.i_2) {
                break;
            }
        }
        return valueObj;
    }

    /**
     * Evaluates one value in this scope with the evaluator in secondary. Each child scope passes
     * itself, so names resolve from the child outward.
     */
    public com.google.android.gms.internal.measurement.o_2 evaluateValue(com.google.android.gms.internal.measurement.o_2 valueDef) {
        Ao evaluator = (Ao) this.secondary;
        FilterProcessor values = this;
        return evaluator.I(values, valueDef);
    }

    /**
     * Returns the cached Bundle, loading it once from SharedPreferences under the key in
     * quaternary. The stored text is a JSON array of entries, each with a name n, a type code t
     * and a text value v, as persistBundle writes them. Bad entries are dropped one at a time.
     */
    public Bundle loadPersistedBundle() {
        // A non-null secondary means the bundle was already loaded or saved, so the call skips the
        // preferences and returns the same object.
        if (this.secondary == null) {
            AppStorage storage = (AppStorage) this.tertiary;
            String value = storage.getPreferences().getString((String) this.quaternary, null);
            if (value != null) {
                try {
                    Bundle bundle = new Bundle();
                    // An array that parses but has no usable entries still yields an empty Bundle,
                    // not the defaults.
                    JSONArray entries = new JSONArray(value);
                    for (int i = 0; i < entries.length(); i++) {
                        try {
                            JSONObject entry = entries.getJSONObject(i);
                            String name = entry.getString("n");
                            String type = entry.getString("t");
                            // The hash values are those of the type codes compared with equals
                            // below, so only an exact code sets a kind. Any other name,
                            // including one with a colliding hash, keeps kind -1 and is logged as
                            // unrecognized.
                            int hashCode = type.hashCode();
                            // type codes: s = String, d = Double, l = Long, ia = int[], la = long[]
                            int kind = -1;
                            // Example: ia hashes to 105 times 31 plus 97, which is 3352, and la to
                            // 108 times 31 plus 97, which is 3445. The one-letter codes hash to
                            // their character values, 100, 108 and 115.
                            if (hashCode != 100) {
                                if (hashCode != 108) {
                                    if (hashCode != 115) {
                                        if (hashCode != 3352) {
                                            if (hashCode == 3445 && type.equals("la")) {
                                                kind = 4;
                                            }
                                        } else if (type.equals("ia")) {
                                            kind = 3;
                                        }
                                    } else if (type.equals("s")) {
                                        kind = 0;
                                    }
                                } else if (type.equals("l")) {
                                    kind = 2;
                                }
                            } else if (type.equals("d")) {
                                kind = 1;
                            }
                            // Kinds 1 and 2 parse v from text, so a malformed number throws
                            // NumberFormatException. The catch below turns that into a dropped
                            // entry and a warning.
                            if (kind != 0) {
                                if (kind == 1) {
                                    bundle.putDouble(name, Double.parseDouble(entry.getString("v")));
                                } else if (kind == 2) {
                                    bundle.putLong(name, Long.parseLong(entry.getString("v")));
                                } else if (kind != 3) {
                                    if (kind != 4) {
                                        storage.getLog().warning.log("Unrecognized persisted bundle type. Type", type);
                                    } else {
                                        X3_2.a();
                                        // Array entries are read only while the
                                        // persistBundleArrays flag is on. With the flag off, an ia
                                        // or la entry is skipped without a warning and its name is
                                        // missing from the bundle.
                                        if (((ServiceBridge) storage.bridge).config.isEnabled(null, FeatureFlags.persistBundleArrays)) {
                                            // v holds text such as [1, 2, 3] from Arrays.toString,
                                            // which parses as a JSON array. optLong gives 0 for
                                            // any element that is not a number.
                                            JSONArray longValues = new JSONArray(entry.getString("v"));
                                            int length = longValues.length();
                                            long[] jArr = new long[length];
                                            for (int j = 0; j < length; j++) {
                                                jArr[j] = longValues.optLong(j);
                                            }
                                            bundle.putLongArray(name, jArr);
                                        }
                                    }
                                } else {
                                    X3_2.a();
                                    if (((ServiceBridge) storage.bridge).config.isEnabled(null, FeatureFlags.persistBundleArrays)) {
                                        // Works like the long case, with optInt giving 0 for an
                                        // element that is not a number.
                                        JSONArray intValues = new JSONArray(entry.getString("v"));
                                        int length = intValues.length();
                                        int[] ints = new int[length];
                                        for (int j = 0; j < length; j++) {
                                            ints[j] = intValues.optInt(j);
                                        }
                                        bundle.putIntArray(name, ints);
                                    }
                                }
                            } else {
                                bundle.putString(name, entry.getString("v"));
                            }
                        } catch (JSONException | NumberFormatException e) {
                            storage.getLog().warning.log("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    this.secondary = bundle;
                } catch (JSONException e) {
                    // When the whole name is not a JSON array, every stored value is lost and
                    // the method falls through to the defaults.
                    storage.getLog().warning.log("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            // Reached when nothing is stored under the key or the text did not parse. The result
            // is then the same object held in primary, so changes made to it also change the
            // defaults.
            if (this.secondary == null) {
                Object defaults = this.primary;
                this.secondary = defaults;
            }
        }
        return (Bundle) this.secondary;
    }

    /**
     * Writes the Bundle to SharedPreferences as a JSON array and caches it in secondary, so the
     * next loadPersistedBundle returns this object without reading. A null bundle counts as empty,
     * and an empty bundle removes the key instead of writing an empty array.
     */
    public void persistBundle(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        AppStorage storage = (AppStorage) this.tertiary;
        SharedPreferences.Editor editor = storage.getPreferences().edit();
        String key = (String) this.quaternary;
        if (bundle.size() == 0) {
            editor.remove(key);
        } else {
            JSONArray entries = new JSONArray();
            // Each non-null value becomes one entry. Values of other types, such as Integer or
            // Boolean, are logged and not written, though they stay in the cached bundle.
            for (String name : bundle.keySet()) {
                Object value = bundle.get(name);
                if (value != null) {
                    try {
                        JSONObject entry = new JSONObject();
                        entry.put("n", name);
                        X3_2.a();
                        // The arrays flag is read again for each entry. With it off, v is set
                        // before the type check and only String, Long and Double entries are
                        // added. Example: a Long 5 named a becomes an entry with n a, v 5 and t l.
                        if (!((ServiceBridge) storage.bridge).config.isEnabled(null, FeatureFlags.persistBundleArrays)) {
                            entry.put("v", String.valueOf(value));
                            if (value instanceof String) {
                                entry.put("t", "s");
                                entries.put(entry);
                                continue;
                            } else if (value instanceof Long) {
                                entry.put("t", "l");
                                entries.put(entry);
                                continue;
                            } else if (value instanceof Double) {
                                entry.put("t", "d");
                                entries.put(entry);
                                continue;
                            } else {
                                storage.getLog().warning.log("Cannot serialize bundle value to SharedPreferences. Type", value.getClass());
                            }
                        } else {
                            // With the flag on, int and long arrays are also written as
                            // Arrays.toString text; an int array of 1 and 2 becomes v [1, 2] with
                            // t ia.
                            if (value instanceof String) {
                                entry.put("v", String.valueOf(value));
                                entry.put("t", "s");
                                entries.put(entry);
                                continue;
                            } else if (value instanceof Long) {
                                entry.put("v", String.valueOf(value));
                                entry.put("t", "l");
                                entries.put(entry);
                                continue;
                            } else if (value instanceof int[]) {
                                entry.put("v", Arrays.toString((int[]) value));
                                entry.put("t", "ia");
                                entries.put(entry);
                                continue;
                            } else if (value instanceof long[]) {
                                entry.put("v", Arrays.toString((long[]) value));
                                entry.put("t", "la");
                                entries.put(entry);
                                continue;
                            } else if (value instanceof Double) {
                                entry.put("v", String.valueOf(value));
                                entry.put("t", "d");
                                entries.put(entry);
                                continue;
                            } else {
                                storage.getLog().warning.log("Cannot serialize bundle value to SharedPreferences. Type", value.getClass());
                            }
                        }
                    } catch (JSONException e) {
                        // A JSON error drops only the entry being built, and the loop goes on with
                        // the next name.
                        storage.getLog().warning.log("Cannot serialize bundle value to SharedPreferences", e);
                    }
                }
            }
            // The array is written even when every value was skipped, so storage then holds []
            // rather than no key.
            editor.putString(key, entries.toString());
        }
        // apply saves in the background without reporting failure, and the cache below is updated
        // either way.
        editor.apply();
        this.secondary = bundle;
    }

    /**
     * Depth-first topological sort over the dependency lists in secondary, with onPath holding the
     * nodes on the current recursion path. A node goes into sorted only after all its
     * dependencies. Example: with a depending on b and b on c, visiting a adds c, then b, then a.
     * A node already in sorted is skipped, so a shared dependency appears once.
     */
    public void visitDependency(Object node, ArrayList sorted, HashSet onPath) {
        if (sorted.contains(node)) {
            return;
        }
        // A node that is still on the path depends on itself through the chain, as when a depends
        // on b and b on a, and the sort stops with a RuntimeException.
        if (onPath.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        onPath.add(node);
        // A node with no entry in the map has no dependencies and is added directly.
        ArrayList dependencies = (ArrayList) ((ArrayMap) this.secondary).getOrDefault(node, null);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                visitDependency(dependencies.get(i), sorted, onPath);
            }
        }
        onPath.remove(node);
        sorted.add(node);
    }

    /**
     * Every filter method follows the same steps. It creates a new RenderScript context, an output
     * bitmap with the input's size and config, an input allocation and a matching output
     * allocation. It then runs one intrinsic, copies the result into the new bitmap and destroys
     * the context, which frees its allocations and script (from API 23 the process shares one
     * context that stays; they are then freed when collected). The fields keep the objects of the
     * last call, so one holder must not run two filters at once. The input bitmap is left
     * unchanged.
     */
    public Bitmap applyGreyscaleFilter(Context context, Bitmap bitmap) {
        this.quaternary = RenderScript.create(context);
        Bitmap result = Bitmap.createBitmap(((Bitmap) bitmap).getWidth(), ((Bitmap) bitmap).getHeight(), ((Bitmap) bitmap).getConfig());
        this.secondary = result;
        Object renderScript = this.quaternary;
        Object currentBitmap = Allocation.createFromBitmap((RenderScript) renderScript, (Bitmap) bitmap);
        this.primary = currentBitmap;
        renderScript = this.quaternary;
        Object output = Allocation.createTyped((RenderScript) renderScript, ((Allocation) currentBitmap).getType());
        this.tertiary = output;
        RenderScript rs = (RenderScript) this.quaternary;
        Element rgba = Element.U8_4((RenderScript) rs);
        ScriptIntrinsicColorMatrix matrix = ScriptIntrinsicColorMatrix.create((RenderScript) rs, rgba);
        // setGreyscale loads the intrinsic's preset matrix, which writes one weighted sum of red,
        // green and blue into all three colour channels.
        matrix.setGreyscale();
        matrix.forEach((Allocation) this.primary, (Allocation) this.tertiary);
        ((Allocation) this.tertiary).copyTo((Bitmap) this.secondary);
        ((RenderScript) this.quaternary).destroy();
        return (Bitmap) this.secondary;
    }

    public Bitmap applyWarmFilter(Context context, Bitmap bitmap) {
        this.quaternary = RenderScript.create(context);
        Bitmap result = Bitmap.createBitmap(((Bitmap) bitmap).getWidth(), ((Bitmap) bitmap).getHeight(), ((Bitmap) bitmap).getConfig());
        this.secondary = result;
        Object renderScript = this.quaternary;
        Object currentBitmap = Allocation.createFromBitmap((RenderScript) renderScript, (Bitmap) bitmap);
        this.primary = currentBitmap;
        renderScript = this.quaternary;
        Object output = Allocation.createTyped((RenderScript) renderScript, ((Allocation) currentBitmap).getType());
        this.tertiary = output;
        RenderScript rs = (RenderScript) this.quaternary;
        Element rgba = Element.U8_4((RenderScript) rs);
        ScriptIntrinsicColorMatrix matrix = ScriptIntrinsicColorMatrix.create((RenderScript) rs, rgba);
        // Entry 4i+j of the array weights input channel i in output channel j, and this fixed
        // matrix mixes the three colour channels. The fourth row and column are zero apart from
        // the final 1, so alpha passes through unchanged.
        matrix.setColorMatrix(new Matrix4f(new float[]{2.1027913f, -0.29821262f, 0.42128146f, 0.0f, 0.22289757f, 1.687012f, -0.8834213f, 0.0f, -0.7656889f, 0.17120072f, 2.0221398f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
        matrix.forEach((Allocation) this.primary, (Allocation) this.tertiary);
        ((Allocation) this.tertiary).copyTo((Bitmap) this.secondary);
        ((RenderScript) this.quaternary).destroy();
        return (Bitmap) this.secondary;
    }

    public Bitmap applyCoolFilter(Context context, Bitmap bitmap) {
        this.quaternary = RenderScript.create(context);
        Bitmap result = Bitmap.createBitmap(((Bitmap) bitmap).getWidth(), ((Bitmap) bitmap).getHeight(), ((Bitmap) bitmap).getConfig());
        this.secondary = result;
        Object renderScript = this.quaternary;
        Object currentBitmap = Allocation.createFromBitmap((RenderScript) renderScript, (Bitmap) bitmap);
        this.primary = currentBitmap;
        renderScript = this.quaternary;
        Object output = Allocation.createTyped((RenderScript) renderScript, ((Allocation) currentBitmap).getType());
        this.tertiary = output;
        RenderScript rs = (RenderScript) this.quaternary;
        Element rgba = Element.U8_4((RenderScript) rs);
        ScriptIntrinsicColorMatrix matrix = ScriptIntrinsicColorMatrix.create((RenderScript) rs, rgba);
        // Uses the same layout as the warm matrix with different weights. Alpha again passes
        // through, so a fully transparent premultiplied pixel stays at zero.
        matrix.setColorMatrix(new Matrix4f(new float[]{1.2748853f, -0.22851132f, 0.44108868f, 0.0f, 0.32366425f, 0.9551408f, -0.7059358f, 0.0f, -0.6985495f, 0.17337048f, 1.164847f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
        matrix.forEach((Allocation) this.primary, (Allocation) this.tertiary);
        ((Allocation) this.tertiary).copyTo((Bitmap) this.secondary);
        ((RenderScript) this.quaternary).destroy();
        return (Bitmap) this.secondary;
    }

    public Bitmap applyBlueTintFilter(Context context, Bitmap bitmap) {
        this.quaternary = RenderScript.create(context);
        Bitmap result = Bitmap.createBitmap(((Bitmap) bitmap).getWidth(), ((Bitmap) bitmap).getHeight(), ((Bitmap) bitmap).getConfig());
        this.secondary = result;
        Object renderScript = this.quaternary;
        Object currentBitmap = Allocation.createFromBitmap((RenderScript) renderScript, (Bitmap) bitmap);
        this.primary = currentBitmap;
        renderScript = this.quaternary;
        Object output = Allocation.createTyped((RenderScript) renderScript, ((Allocation) currentBitmap).getType());
        this.tertiary = output;
        RenderScript rs = (RenderScript) this.quaternary;
        Element rgba = Element.U8_4((RenderScript) rs);
        ScriptIntrinsicColorMatrix matrix = ScriptIntrinsicColorMatrix.create((RenderScript) rs, rgba);
        // The green input has the largest weight in every colour output. The red input has a
        // negative weight in the red output, and alpha passes through.
        matrix.setColorMatrix(new Matrix4f(new float[]{-0.3597053f, 0.37725273f, 0.66384166f, 0.0f, 1.5668082f, 0.4566682f, 1.1261392f, 0.0f, -0.14710288f, 0.22607906f, -0.7299808f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
        matrix.forEach((Allocation) this.primary, (Allocation) this.tertiary);
        ((Allocation) this.tertiary).copyTo((Bitmap) this.secondary);
        ((RenderScript) this.quaternary).destroy();
        return (Bitmap) this.secondary;
    }

    public Bitmap applyContrastFilter(Context context, Bitmap bitmap) {
        this.quaternary = RenderScript.create(context);
        Bitmap result = Bitmap.createBitmap(((Bitmap) bitmap).getWidth(), ((Bitmap) bitmap).getHeight(), ((Bitmap) bitmap).getConfig());
        this.secondary = result;
        Object renderScript = this.quaternary;
        Object currentBitmap = Allocation.createFromBitmap((RenderScript) renderScript, (Bitmap) bitmap);
        this.primary = currentBitmap;
        renderScript = this.quaternary;
        Object output = Allocation.createTyped((RenderScript) renderScript, ((Allocation) currentBitmap).getType());
        this.tertiary = output;
        RenderScript rs = (RenderScript) this.quaternary;
        Element rgba = Element.U8_4((RenderScript) rs);
        ScriptIntrinsicColorMatrix matrix = ScriptIntrinsicColorMatrix.create((RenderScript) rs, rgba);
        // Each colour channel is stretched by 1.0934 around mid grey, and the alpha row takes
        // 11.91 of 255 off again (times alpha, as the colours are premultiplied): 50 becomes 43,
        // 128 stays 128 and 200 becomes 207. Alpha is kept.
        matrix.setColorMatrix(new Matrix4f(new float[]{1.0934f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0934f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0934f, 0.0f, -11.91f / 255, -11.91f / 255, -11.91f / 255, 1.0f}));
        matrix.forEach((Allocation) this.primary, (Allocation) this.tertiary);
        ((Allocation) this.tertiary).copyTo((Bitmap) this.secondary);
        ((RenderScript) this.quaternary).destroy();
        return (Bitmap) this.secondary;
    }

    public Bitmap applyBrightnessFilter(Context context, Bitmap bitmap) {
        this.quaternary = RenderScript.create(context);
        Bitmap result = Bitmap.createBitmap(((Bitmap) bitmap).getWidth(), ((Bitmap) bitmap).getHeight(), ((Bitmap) bitmap).getConfig());
        this.secondary = result;
        Object renderScript = this.quaternary;
        Object currentBitmap = Allocation.createFromBitmap((RenderScript) renderScript, (Bitmap) bitmap);
        this.primary = currentBitmap;
        renderScript = this.quaternary;
        Object output = Allocation.createTyped((RenderScript) renderScript, ((Allocation) currentBitmap).getType());
        this.tertiary = output;
        RenderScript rs = (RenderScript) this.quaternary;
        Element rgba = Element.U8_4((RenderScript) rs);
        ScriptIntrinsicColorMatrix matrix = ScriptIntrinsicColorMatrix.create((RenderScript) rs, rgba);
        // Each colour channel is multiplied by 1.44 and alpha is kept, so a channel value of 100
        // becomes 144.
        matrix.setColorMatrix(new Matrix4f(new float[]{1.44f, 0.0f, 0.0f, 0.0f, 0.0f, 1.44f, 0.0f, 0.0f, 0.0f, 0.0f, 1.44f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
        matrix.forEach((Allocation) this.primary, (Allocation) this.tertiary);
        ((Allocation) this.tertiary).copyTo((Bitmap) this.secondary);
        ((RenderScript) this.quaternary).destroy();
        return (Bitmap) this.secondary;
    }

    public Bitmap applyShiftFilter(Context context, Bitmap bitmap) {
        this.quaternary = RenderScript.create(context);
        Bitmap result = Bitmap.createBitmap(((Bitmap) bitmap).getWidth(), ((Bitmap) bitmap).getHeight(), ((Bitmap) bitmap).getConfig());
        this.secondary = result;
        Object renderScript = this.quaternary;
        Object currentBitmap = Allocation.createFromBitmap((RenderScript) renderScript, (Bitmap) bitmap);
        this.primary = currentBitmap;
        renderScript = this.quaternary;
        Object output = Allocation.createTyped((RenderScript) renderScript, ((Allocation) currentBitmap).getType());
        this.tertiary = output;
        RenderScript rs = (RenderScript) this.quaternary;
        Element rgba = Element.U8_4((RenderScript) rs);
        ScriptIntrinsicColorMatrix matrix = ScriptIntrinsicColorMatrix.create((RenderScript) rs, rgba);
        // Red and green pass through. Blue becomes 1.3 times blue plus 0.1 of red and 0.2 of
        // green, and the -0.1 entry takes a tenth of red off alpha. Example: red 100, green 50 and
        // blue 100 give blue 10 plus 10 plus 130, which is 150.
        matrix.setColorMatrix(new Matrix4f(new float[]{1.0f, 0.0f, 0.1f, -0.1f, 0.0f, 1.0f, 0.2f, 0.0f, 0.0f, 0.0f, 1.3f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
        matrix.forEach((Allocation) this.primary, (Allocation) this.tertiary);
        ((Allocation) this.tertiary).copyTo((Bitmap) this.secondary);
        ((RenderScript) this.quaternary).destroy();
        return (Bitmap) this.secondary;
    }

    public Bitmap applySepiaFilter(Context context, Bitmap bitmap) {
        this.quaternary = RenderScript.create(context);
        Bitmap result = Bitmap.createBitmap(((Bitmap) bitmap).getWidth(), ((Bitmap) bitmap).getHeight(), ((Bitmap) bitmap).getConfig());
        this.secondary = result;
        Object renderScript = this.quaternary;
        Object currentBitmap = Allocation.createFromBitmap((RenderScript) renderScript, (Bitmap) bitmap);
        this.primary = currentBitmap;
        renderScript = this.quaternary;
        Object output = Allocation.createTyped((RenderScript) renderScript, ((Allocation) currentBitmap).getType());
        this.tertiary = output;
        RenderScript rs = (RenderScript) this.quaternary;
        Element rgba = Element.U8_4((RenderScript) rs);
        ScriptIntrinsicColorMatrix matrix = ScriptIntrinsicColorMatrix.create((RenderScript) rs, rgba);
        // Alpha passes through. Each colour output mixes all three inputs with fixed positive and
        // negative weights, in the same layout as the other tint matrices.
        matrix.setColorMatrix(new Matrix4f(new float[]{1.728147f, -0.412105f, 0.541145f, 0.0f, 0.28937826f, 1.1883553f, -1.1763717f, 0.0f, -1.0175253f, 0.22374965f, 1.6352267f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
        matrix.forEach((Allocation) this.primary, (Allocation) this.tertiary);
        ((Allocation) this.tertiary).copyTo((Bitmap) this.secondary);
        ((RenderScript) this.quaternary).destroy();
        return (Bitmap) this.secondary;
    }

    public Bitmap applyMuteFilter(Context context, Bitmap bitmap) {
        this.quaternary = RenderScript.create(context);
        Bitmap result = Bitmap.createBitmap(((Bitmap) bitmap).getWidth(), ((Bitmap) bitmap).getHeight(), ((Bitmap) bitmap).getConfig());
        this.secondary = result;
        Object renderScript = this.quaternary;
        Object currentBitmap = Allocation.createFromBitmap((RenderScript) renderScript, (Bitmap) bitmap);
        this.primary = currentBitmap;
        renderScript = this.quaternary;
        Object output = Allocation.createTyped((RenderScript) renderScript, ((Allocation) currentBitmap).getType());
        this.tertiary = output;
        RenderScript rs = (RenderScript) this.quaternary;
        Element rgba = Element.U8_4((RenderScript) rs);
        ScriptIntrinsicColorMatrix matrix = ScriptIntrinsicColorMatrix.create((RenderScript) rs, rgba);
        // Every output mixes all three inputs with positive weights. Red takes 0.309 red, 0.609
        // green and 0.42 blue; green takes 0.409, 0.309 and 0.42; blue takes 0.309, 0.409 and 0.2.
        // A grey of 100 becomes about 134, 114 and 92, and alpha is kept.
        matrix.setColorMatrix(new Matrix4f(new float[]{0.309f, 0.409f, 0.309f, 0.0f, 0.609f, 0.309f, 0.409f, 0.0f, 0.42f, 0.42f, 0.2f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
        matrix.forEach((Allocation) this.primary, (Allocation) this.tertiary);
        ((Allocation) this.tertiary).copyTo((Bitmap) this.secondary);
        ((RenderScript) this.quaternary).destroy();
        return (Bitmap) this.secondary;
    }

    public Bitmap applyEdgeFilter(Context context, Bitmap bitmap) {
        this.quaternary = RenderScript.create(context);
        Bitmap result = Bitmap.createBitmap(((Bitmap) bitmap).getWidth(), ((Bitmap) bitmap).getHeight(), ((Bitmap) bitmap).getConfig());
        this.secondary = result;
        Object renderScript = this.quaternary;
        Object currentBitmap = Allocation.createFromBitmap((RenderScript) renderScript, (Bitmap) bitmap);
        this.primary = currentBitmap;
        renderScript = this.quaternary;
        Object output = Allocation.createTyped((RenderScript) renderScript, ((Allocation) currentBitmap).getType());
        this.tertiary = output;
        RenderScript rs = (RenderScript) this.quaternary;
        Element rgba = Element.U8_4((RenderScript) rs);
        ScriptIntrinsicConvolve3x3 convolve = ScriptIntrinsicConvolve3x3.create((RenderScript) rs, rgba);
        convolve.setInput((Allocation) this.primary);
        // The nine weights sum to 1, so an area of one flat colour keeps that colour and only
        // changes between neighbouring pixels alter the output.
        convolve.setCoefficients(new float[]{-2.0f, -1.0f, 0.0f, -1.0f, 1.0f, 1.0f, 0.0f, 1.0f, 2.0f});
        convolve.forEach((Allocation) this.tertiary);
        ((Allocation) this.tertiary).copyTo((Bitmap) this.secondary);
        ((RenderScript) this.quaternary).destroy();
        return (Bitmap) this.secondary;
    }

    public Bitmap applyBlurFilter(Context context, Bitmap bitmap) {
        this.quaternary = RenderScript.create(context);
        Bitmap result = Bitmap.createBitmap(((Bitmap) bitmap).getWidth(), ((Bitmap) bitmap).getHeight(), ((Bitmap) bitmap).getConfig());
        this.secondary = result;
        Object renderScript = this.quaternary;
        Object currentBitmap = Allocation.createFromBitmap((RenderScript) renderScript, (Bitmap) bitmap);
        this.primary = currentBitmap;
        renderScript = this.quaternary;
        Object output = Allocation.createTyped((RenderScript) renderScript, ((Allocation) currentBitmap).getType());
        this.tertiary = output;
        RenderScript rs = (RenderScript) this.quaternary;
        Element rgba = Element.U8_4((RenderScript) rs);
        ScriptIntrinsicConvolve3x3 convolve = ScriptIntrinsicConvolve3x3.create((RenderScript) rs, rgba);
        convolve.setInput((Allocation) this.primary);
        // These weights sum to 1.7, so a flat area comes out 1.7 times as strong: a channel value
        // of 100 becomes 170.
        convolve.setCoefficients(new float[]{0.2f, 0.3f, 0.2f, 0.1f, 0.1f, 0.1f, 0.2f, 0.3f, 0.2f});
        convolve.forEach((Allocation) this.tertiary);
        ((Allocation) this.tertiary).copyTo((Bitmap) this.secondary);
        ((RenderScript) this.quaternary).destroy();
        return (Bitmap) this.secondary;
    }

    /**
     * Finds the wrapper for an action mode by identity in the list in tertiary, skipping null
     * entries. If none matches, it creates one with the context in secondary and adds it, so every
     * callback for one mode sees the same wrapper. The search is linear in the number of modes
     * seen.
     */
    public ActionModeWrapper getActionModeWrapper(ActionModeBase mode) {
        ArrayList<ActionModeWrapper> actionModeWrappers = (ArrayList<ActionModeWrapper>) this.tertiary;
        int size = actionModeWrappers.size();
        for (int i = 0; i < size; ++i) {
            ActionModeWrapper wrapper = actionModeWrappers.get(i);
            if (wrapper != null && wrapper.mode == mode) {
                return wrapper;
            }
        }
        ActionModeWrapper wrapper = new ActionModeWrapper((Context) this.secondary, mode);
        actionModeWrappers.add(wrapper);
        return wrapper;
    }

    /**
     * Builds the opening WebSocket request from the URI in primary, the key in secondary, the
     * optional protocol in quaternary and the optional extra headers in tertiary. Example: a URI
     * with host h, port 8080, path /chat and query x=1 gives GET /chat?x=1 HTTP/1.1 and Host
     * h:8080, then the fixed headers and a blank line.
     */
    public byte[] buildHandshakeRequest() {
        URI uri = (URI) this.primary;
        // A URL with only a host asks for the root, "/".
        String path = uri.getPath().isEmpty() ? "/" : uri.getPath();
        String query = uri.getQuery();
        String target = FileNameBuilder.newBuilder(path).append(query == null ? "" : "?".concat(query)).toString();
        String host = uri.getHost();
        // getPort returns -1 when the URI names no port, and Host is then the bare host.
        String hostHeader = uri.getPort() != -1 ? FileNameBuilder.builderOfPair(host, ":").append(uri.getPort()).toString() : host;
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        headers.put("Host", hostHeader);
        headers.put("Upgrade", "websocket");
        headers.put("Connection", "Upgrade");
        headers.put("Sec-WebSocket-Version", "13");
        headers.put("Sec-WebSocket-Key", (String) this.secondary);
        String protocol = (String) this.quaternary;
        // The protocol header is sent only when a protocol is set.
        if (protocol != null) {
            headers.put("Sec-WebSocket-Protocol", protocol);
        }
        Map extraHeaders = (Map) this.tertiary;
        if (extraHeaders != null) {
            for (String name : (Set<String>) extraHeaders.keySet()) {
                // Extra headers never replace the fixed ones, and names are matched exactly,
                // including case.
                if (!headers.containsKey(name)) {
                    headers.put(name, (String) extraHeaders.get(name));
                }
            }
        }
        StringBuilder request = FileNameBuilder.newBuilder(DocHelpers.concat3("GET ", target, " HTTP/1.1\r\n"));
        String headerLines = new String();
        // Header lines follow insertion order: Host, Upgrade, Connection, Sec-WebSocket-Version,
        // Sec-WebSocket-Key, the protocol if set, then the extras in their map's order. Each line
        // ends in CRLF.
        for (String name : headers.keySet()) {
            headerLines = FileNameBuilder.build(new StringBuilder().append(headerLines).append(name).append(": "), headers.get(name), "\r\n");
        }
        // The extra CRLF ends the header block. The text is encoded with the platform default
        // charset and copied into a new array of the same length.
        byte[] bytes = FileNameBuilder.concat(request.append(headerLines).toString(), "\r\n").getBytes(Charset.defaultCharset());
        byte[] result = new byte[bytes.length];
        System.arraycopy(bytes, 0, result, 0, bytes.length);
        return result;
    }

    /**
     * A null or empty method throws. A body is rejected when HttpMethod does not permit one, and
     * POST, PUT, PATCH, PROPPATCH and REPORT must have a body. The names are compared case
     * sensitively.
     */
    public void setMethod(String method, RequestBody body) {
        if (method == null) {
            throw new NullPointerException("method == null");
        }
        if (method.length() == 0) {
            throw new IllegalArgumentException("method.length() == 0");
        }
        if (body != null && !HttpMethod.permitsRequestBody(method)) {
            throw new IllegalArgumentException(DocHelpers.concat3("method ", method, " must not have a request body."));
        }
        if (body == null && (method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH") || method.equals("REPORT"))) {
            throw new IllegalArgumentException(DocHelpers.concat3("method ", method, " must have a request body."));
        }
        // Replaces the GET stored by constructor code 5. The checks above run first, so a rejected
        // call leaves the previous method in place.
        this.quaternary = method;
    }
}
