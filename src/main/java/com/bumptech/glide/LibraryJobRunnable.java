/*
 * Runs one of many small jobs on a single target object, with an integer kind choosing the job.
 * Each case in run casts target to the type it needs and works through that object's fields and
 * methods. Cases 1, 9 and 17 skip their work once this runnable is in
 * TaskErrorHandler.flaggedObjects, and pass any Throwable to TaskErrorHandler.handle. Case 21
 * reposts this same runnable for the next animation frame, so it keeps state only in its target.
 * Cases 24 and 23 hand their main work to connectSocket and readInvalidatedTableIds.
 */
package com.bumptech.glide;

import common.ConfigHolder;
import common.StateSettlingTracker;

import tasks.DefaultClock;
import tasks.TaskWorker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Rect;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.SnapshotHolder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.firebase.database.logging.LogWrapper;
import com.google.android.gms.internal.ads.Ao;
import com.google.android.gms.internal.ads.Dl;
import com.google.android.gms.internal.ads.Gd;
import com.google.android.gms.internal.ads.Pr;
import com.google.android.gms.internal.ads.W9;
import com.google.android.gms.internal.ads.Wm;
import com.google.android.gms.internal.ads.rd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import actionbar.ToolbarActionBar;

import adclient.RewardListenerHolder;
import adclient.AdRequestHolder;
import adclient.AdCompleteHolder;
import adclient.RewardedAdLoadListener;

import app.AppHandle;
import appcheck.AppCheckListener;
import async.Task;
import auth.TokenChangeListener;
import callbacks.CombinedTaskCallback;
import collection.EntryIterator;
import connection.Connection;
import connection.ConnectionTask;
import core.Checks;
import core.ExecutorWrapper;
import core.IdGenerator;
import database.CompoundWrite;
import database.DatabaseContext;
import database.InfoKeys;
import database.OverwriteTask;
import database.Path;
import database.RepoInfo;
import database.SyncTree;
import dispatch.DispatchCallback;
import drag.DragHelper;
import safety.TaskErrorHandler;
import handshake.Handshaker;
import helpers.DeviceShareDialogFragment;
import helpers.ServerValues;
import installations.InstallationsSource;
import listeners.ConnectionListenerAdapter;
import menu.MenuBuilder;
import operations.PendingOperation;
import query.SqlQuery;
import realtime.BackoffInfo;
import realtime.ConfigUpdateHandler;
import recycler.ItemLayoutManager;
import recycler.ItemTouchHelper;
import recycler.FastScroller;
import repo.Repository;
import resources.ResourceCloser;
import room.InvalidationTracker;
import room.ObserverWrapper;
import room.TrackedDatabase;
import snapshot.Node;
import snapshot.NodeDefaults;
import sqlite.DatabaseWrapper;
import sync.InfoListener;
import taskutil.TaskUtils;
import text.FileNameBuilder;
import text.TrackedReference;
import tracking.ReferenceTracker;
import tree.DisconnectTree;
import views.LoadingView;
import websocket.HandshakeException;
import websocket.SocketConnection;
import websocket.SocketWriter;
import work.MergeTask;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.ReferenceQueue;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.locks.Lock;

import layout.UpdatableLayout;

import widget.ConnectionConfig;
import widget.StateView;

import database.WriteOperation;
import database.TokenProvider;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Runnable that dispatches on kind to one of many small jobs, each casting target to the type that
 * job expects; a wrong pairing of kind and target fails with ClassCastException when run, not when
 * constructed.
 */
public final class LibraryJobRunnable implements Runnable {
    /**
     * Picks the switch case in run. Values 0 through 25 have their own cases, and any other value,
     * negatives included, falls to default, which hides a LoadingView.
     */
    public final int kind;
    /**
     * Kept for the runnable's whole life. Because case 21 reposts this same instance, its target
     * must stay the same ItemTouchHelper from frame to frame.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field order. Nothing is
     * validated here, so a bad kind or target only shows up when run executes.
     */
    public LibraryJobRunnable(Object obj, int taskId) {
        this.kind = taskId;
        this.target = obj;
    }

    // Runs the task selected by kind against the target object.
    @Override
    public final void run() {
        // Every case returns once its job is done, so no case falls through into the next.
        switch (this.kind) {
            case 0: {
                RequestManager requestTarget = (RequestManager) this.target;
                // Adds the RequestManager as a listener on its own lifecycle, so it receives that
                // lifecycle's callbacks.
                requestTarget.lifecycle.addListener(requestTarget);
                return;
            }
            case 1:
                // The job runs only while this runnable is absent from
                // TaskErrorHandler.flaggedObjects. A Throwable from the refresh goes to
                // TaskErrorHandler.handle together with this runnable, so it does not leave run.
                if (!TaskErrorHandler.flaggedObjects.contains(this)) {
                    try {
                        ((com.facebook.AccessTokenManager) this.target).refreshCurrentAccessToken();
                    } catch (Throwable th) {
                        TaskErrorHandler.handle(this, th);
                    }
                }
                return;
            case 2: {
                ConfigUpdateHandler updateHandler = (ConfigUpdateHandler) this.target;
                // Nothing happens unless canConnect allows it. After that, the backoff end time
                // decides between scheduling a retry and starting a fetch.
                if (updateHandler.canConnect()) {
                    BackoffInfo backoff = updateHandler.metadata.getBackoff();
                    long currentTimeMillis = System.currentTimeMillis();
                    // Example: if backoff.endTime is ten seconds from now, the current date is
                    // before it, so only scheduleRetry runs. Once now equals or passes endTime,
                    // before is false and the fetch path runs.
                    if (new Date(currentTimeMillis).before(backoff.endTime)) {
                        updateHandler.scheduleRetry();
                    } else {
                        // The token and id fetches start together. whenAll finishes once both have
                        // finished, and then the CombinedTaskCallback (kind 5), built from the
                        // handler and both tasks, runs on the handler's executor. The task it
                        // returns becomes connectTask.
                        Task[] connectTasks = new Task[1];
                        Task[] sourceTasks = new Task[2];
                        InstallationsSource installations = (InstallationsSource) updateHandler.installations;
                        Task tokenTask = sourceTasks[0] = installations.fetchToken();
                        Task idTask = sourceTasks[1] = installations.fetchId();
                        Task allSources = TaskUtils.whenAll(sourceTasks);
                        CombinedTaskCallback continuation = new CombinedTaskCallback(updateHandler, tokenTask, idTask, 5);
                        ScheduledExecutorService executor = updateHandler.executor;
                        Task connectTask = connectTasks[0] = allSources.continueWithTask(executor, continuation);
                        // A DispatchCallback of kind 7, holding connectTask, is attached to the
                        // completion of a one-element whenAll over connectTask and runs on the
                        // same executor.
                        TaskUtils.whenAll(connectTasks).addOnCompleteListener(executor, new DispatchCallback(updateHandler, 7, connectTask));
                    }
                }
                return;
            }
            case 3: {
                ((DiscreteScrollView) this.target).j0();
                return;
            }
            case 4: {
                StateSettlingTracker settlingTracker = (StateSettlingTracker) this.target;
                // posted is cleared before any work, so code that checks the flag no longer sees
                // this run as pending.
                settlingTracker.posted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settlingTracker.behavior;
                DragHelper dragHelper = settlingTracker.dragHelper;
                // Keeps settling while the drag helper reports motion left; once it stops, a sheet
                // still settling is moved to the target state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settlingTracker.continueSettling(settlingTracker.targetState);
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_SETTLING) {
                    bottomSheetBehavior.setState(settlingTracker.targetState);
                }
                return;
            }
            case 5: {
                ToolbarActionBar actionBar = (ToolbarActionBar) this.target;
                Window.Callback windowCallback = actionBar.windowCallback;
                // Change dispatch on the MenuBuilder pauses while the menu is cleared and rebuilt,
                // so listeners are not told about each step. The finally turns it back on even if
                // a window callback throws.
                Menu menu = actionBar.getMenu();
                MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingChanges();
                }
                try {
                    menu.clear();
                    // The menu is kept only when both creating and preparing the options panel
                    // succeed; otherwise it is cleared again so no half-built menu is shown.
                    if (windowCallback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) && windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                        return;
                    }
                    menu.clear();
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingChanges();
                    }
                }
                return;
            }
            case 6: {
                // If a listener is set, it is told the ad failed to load with code 1. A
                // RemoteException from that call is passed to Gd.h with a message instead of
                // leaving run.
                RewardListenerHolder rewardListener = (RewardListenerHolder) this.target;
                RewardedAdLoadListener rewardItem = rewardListener.holder.listener;
                if (rewardItem != null) {
                    try {
                        rewardItem.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        Gd.h("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            }
            case 7: {
                // Does the same as case 6, but reads the listener from an AdRequestHolder.
                AdRequestHolder adRequestHolder = (AdRequestHolder) this.target;
                RewardedAdLoadListener request = adRequestHolder.listener;
                if (request != null) {
                    try {
                        request.onAdFailedToLoad(1);
                    } catch (RemoteException e2) {
                        Gd.h("Could not notify onAdFailedToLoad event.", e2);
                    }
                }
                return;
            }
            case 8: {
                // If a callback is set, s1 is called on it with an empty list. A RemoteException
                // is passed to Gd.h with an onComplete message.
                AdCompleteHolder adCompleteHolder = (AdCompleteHolder) this.target;
                W9 complete = adCompleteHolder.callback;
                if (complete != null) {
                    try {
                        complete.s1(Collections.emptyList());
                    } catch (RemoteException e3) {
                        Gd.h("Could not notify onComplete event.", e3);
                    }
                }
                return;
            }
            case 9:
                // Uses the same flag check and error routing as case 1, here around closing the
                // ResourceCloser.
                if (!TaskErrorHandler.flaggedObjects.contains(this)) {
                    try {
                        ((ResourceCloser) this.target).close();
                    } catch (Throwable th2) {
                        TaskErrorHandler.handle(this, th2);
                    }
                }
                return;
            case 10:
                ((PendingOperation) this.target).complete();
                return;
            case 11: {
                TaskWorker taskWorker = (TaskWorker) this.target;
                taskWorker.process();
                return;
            }
            case 12:
                ((UpdatableLayout) this.target).update();
                return;
            case 13: {
                Connection connection = (Connection) this.target;
                // The stored idle task is cleared first, because this run is that task.
                // scheduleIdleCheck may then store a new one.
                connection.idleTask = null;
                long currentTime = System.currentTimeMillis();
                // The connection is closed only when it is ready and has been idle for more than
                // 60 seconds. With lastActivityMillis at 1,000,000, a run at 1,060,000 reschedules
                // because the time is not greater, and a run at 1,060,001 closes with reason
                // connection_idle. A connection that is not ready always reschedules.
                if (connection.isReady() && currentTime > connection.lastActivityMillis + 60000L) {
                    connection.closeWith("connection_idle");
                } else {
                    connection.scheduleIdleCheck();
                }
                return;
            }
            case 14: {
                StateView stateView = (StateView) this.target;
                // The pending check reference is cleared before the drawable state is refreshed,
                // so the view sees no check outstanding while it updates.
                stateView.pendingStateCheck = null;
                stateView.drawableStateChanged();
                return;
            }
            case 15: {
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) this.target;
                // The keyboard is asked for only while the field has focus (the library's own
                // pending-request flag is private to it).
                if (searchAutoComplete.hasFocus()) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchAutoComplete, 0);
                }
                return;
            }
            case 16:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 17:
                // Uses the same flag check and error routing as case 1, here around dismissing the
                // fragment's dialog.
                if (!TaskErrorHandler.flaggedObjects.contains(this)) {
                    try {
                        ((DeviceShareDialogFragment) this.target).dialog.dismiss();
                    } catch (Throwable th3) {
                        TaskErrorHandler.handle(this, th3);
                    }
                }
                return;
            case 18: {
                Repository repository = (Repository) this.target;
                RepoInfo repoInfo = (RepoInfo) repository.info;
                // Builds host info (kind 8) from the repo's host, namespace and secure flag. The
                // Connection created below receives it.
                com.bumptech.glide.manager.TrackerOrHostInfo hostInfo = new com.bumptech.glide.manager.TrackerOrHostInfo(8, repoInfo.host, repoInfo.namespace, repoInfo.secure);
                DatabaseContext databaseContext = (DatabaseContext) repository.context;
                Pr platform = databaseContext.getPlatform();
                ConfigHolder configHolder = databaseContext.config;
                TokenProvider authProvider = databaseContext.authProvider;
                ExecutorWrapper authExecutor = databaseContext.getExecutor();
                // The auth and App Check token providers are each wrapped in a DispatchCallback of
                // kind 9, together with an executor from getExecutor, for use in the
                // ConnectionConfig.
                DispatchCallback authCallback = new DispatchCallback(authProvider, 9, authExecutor);
                TokenProvider appCheckProvider = databaseContext.appCheckProvider;
                ExecutorWrapper appCheckExecutor = databaseContext.getExecutor();
                DispatchCallback appCheckCallback = new DispatchCallback(appCheckProvider, 9, appCheckExecutor);
                ExecutorWrapper connectionExecutor = databaseContext.getExecutor();
                String userAgent = databaseContext.userAgent;
                AppHandle app = databaseContext.app;
                // Fails here if the app has been deleted, before its application id is read.
                app.ensureNotDeleted();
                String applicationId = app.options.applicationId;
                // The SSL session cache is kept in the app's private "sslcache" directory, created
                // on first use.
                String sslCachePath = ((Context) databaseContext.getPlatform().r).getApplicationContext().getDir("sslcache", Context.MODE_PRIVATE).getAbsolutePath();
                ConnectionConfig connectionConfig = new ConnectionConfig(configHolder, authCallback, appCheckCallback, connectionExecutor, userAgent, applicationId, sslCachePath);
                Connection repoConnection = new Connection(connectionConfig, hostInfo, repository);
                ConnectionListenerAdapter connectionEventListener = new ConnectionListenerAdapter(repoConnection);
                ((AppHandle) platform.s).addListener(connectionEventListener);
                // The connection is stored on the repository before initialize is called, so later
                // setup and listeners can reach it through repository.connection.
                repository.connection = repoConnection;
                // A TokenChangeListener and an AppCheckListener, both of kind 29, are registered
                // on the two providers using the event target's executor.
                databaseContext.authProvider.addListener(databaseContext.eventTarget.executor, new TokenChangeListener(29));
                databaseContext.appCheckProvider.addListener(databaseContext.eventTarget.executor, new AppCheckListener(29));
                ((Connection) repository.connection).initialize();
                com.google.android.gms.internal.ads.b_2 serverListenerSource = new com.google.android.gms.internal.ads.b_2();
                // Info data starts with an empty root node. The final two updateInfo calls then
                // add the CONNECTED and AUTHENTICATED entries.
                SnapshotHolder infoData = new SnapshotHolder(16, false);
                infoData.rootNode = NodeDefaults.EMPTY;
                repository.infoData = infoData;
                repository.onDisconnect = new DisconnectTree(29);
                IdGenerator idGenerator = new IdGenerator();
                repository.transactionTracker = new ReferenceTracker(null, null, idGenerator, 23);
                com.google.android.gms.internal.ads.b_2 infoListenerSource = new com.google.android.gms.internal.ads.b_2();
                androidx.fragment.app.SyncTreeListener infoSyncListener = new androidx.fragment.app.SyncTreeListener(repository, 19);
                // Two sync trees are built, each with its own b_2 instance. The info tree reports
                // to a SyncTreeListener of kind 19, and the server tree reports to an
                // InfoListener.
                repository.infoSyncTree = new SyncTree(databaseContext, infoListenerSource, infoSyncListener);
                InfoListener serverSyncListener = new InfoListener(repository);
                repository.serverSyncTree = new SyncTree(databaseContext, serverListenerSource, serverSyncListener);
                List writes = Collections.emptyList();
                HashMap serverValues = ServerValues.generateValues((DefaultClock) repository.scheduler);
                long lastWriteId = Long.MIN_VALUE;
                for (WriteOperation writeOperation : (List<WriteOperation>) writes) {
                    Wm writeListener = new Wm(17, repository, writeOperation, false);
                    long writeId = writeOperation.writeId;
                    if (lastWriteId >= writeId) {
                        throw new IllegalStateException("Write ids were not in order.");
                    }
                    boolean isOverwrite = writeOperation.isOverwrite();
                    LogWrapper logger = (LogWrapper) repository.logger;
                    long logId = writeOperation.writeId;
                    Path path = writeOperation.path;
                    if (isOverwrite) {
                        if (logger.logsDebug()) {
                            logger.debug(FileNameBuilder.build(logId, "Restoring overwrite with id "), null);
                        }
                        ((Connection) repository.connection).put("p", path.asList(), writeOperation.getOverwrite().getValue(true), null, writeListener);
                        Node overwrite = writeOperation.getOverwrite();
                        SyncTree resolveTree = (SyncTree) repository.serverSyncTree;
                        Node resolvedOverwrite = ServerValues.resolveNode(overwrite, new Ao(resolveTree, 17, path), serverValues);
                        SyncTree overwriteTree = (SyncTree) repository.serverSyncTree;
                        Node visibleOverwrite = writeOperation.getOverwrite();
                        Checks.check("We shouldn't be persisting non-visible writes.", true);
                        OverwriteTask overwriteTask = new OverwriteTask(overwriteTree, writeOperation.path, visibleOverwrite, writeOperation.writeId, resolvedOverwrite);
                        overwriteTree.persistence.runInTransaction(overwriteTask);
                    } else {
                        if (logger.logsDebug()) {
                            logger.debug(FileNameBuilder.build(logId, "Restoring merge with id "), null);
                        }
                        ((Connection) repository.connection).put("m", path.asList(), writeOperation.getMerge().toValueMap(), null, writeListener);
                        CompoundWrite resolvedMerge = ServerValues.resolveMerge(writeOperation.getMerge(), (SyncTree) repository.serverSyncTree, path, serverValues);
                        SyncTree mergeTree = (SyncTree) repository.serverSyncTree;
                        CompoundWrite merge = writeOperation.getMerge();
                        MergeTask mergeTask = new MergeTask(mergeTree, writeOperation.path, merge, writeOperation.writeId, resolvedMerge);
                        mergeTree.persistence.runInTransaction(mergeTask);
                    }
                    lastWriteId = writeId;
                }
                // Startup finishes by recording in the info data that the repository is neither
                // connected nor authenticated.
                repository.updateInfo(InfoKeys.CONNECTED, Boolean.FALSE);
                repository.updateInfo(InfoKeys.AUTHENTICATED, Boolean.FALSE);
                return;
            }
            case 19: {
                ReferenceTracker referenceTracker = (ReferenceTracker) this.target;
                // This loop blocks on the reference queue and cleans up each reference as it is
                // collected, until the thread is interrupted (its executor shut down): then it
                // keeps the interrupt flag set and ends.
                while (true) {
                    try {
                        // remove blocks until a reference is enqueued. Its result is cast to
                        // TrackedReference, so only such references can be queued here without a
                        // ClassCastException.
                        referenceTracker.cleanup((TrackedReference) ((ReferenceQueue) referenceTracker.queue).remove());
                    } catch (InterruptedException interrupted) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 20: {
                FastScroller fastScroller = (FastScroller) this.target;
                // In state 1 the running animation is cancelled first, and in state 2 the fade
                // starts directly. Any other state returns with nothing changed. Both handled
                // states end in state 3.
                int animationState = fastScroller.animationState;
                ValueAnimator valueAnimator = fastScroller.animator;
                if (animationState != 1) {
                    if (animationState != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                fastScroller.animationState = 3;
                // The fade starts from the current animated value, so it continues from where the
                // previous animation stopped, for example from 0.6 down to 0 over 500 ms.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            }
            case 21: {
                ItemTouchHelper itemTouchHelper = (ItemTouchHelper) this.target;
                // Runs only while an item is being dragged, meaning selected is non-null.
                // Otherwise nothing is scrolled and the runnable is not reposted.
                if (itemTouchHelper.selected != null) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long lastScrollTime = itemTouchHelper.lastScrollTime;
                    // Long.MIN_VALUE means no scroll is in progress, so the first scrolling frame
                    // has a duration of 0. Later frames get the time since the scroll began.
                    long scrollDuration = lastScrollTime == Long.MIN_VALUE ? 0L : currentTimeMillis2 - lastScrollTime;
                    ItemLayoutManager layoutManager = (ItemLayoutManager) itemTouchHelper.recyclerView.getLayoutManager();
                    // tmpRect is created on first use and then reused every frame.
                    if (itemTouchHelper.tmpRect == null) {
                        itemTouchHelper.tmpRect = new Rect();
                    }
                    View view = itemTouchHelper.selected.itemView;
                    Rect outRect = itemTouchHelper.tmpRect;
                    RecyclerView attachedRecyclerView = layoutManager.recyclerView;
                    // With no attached RecyclerView the decoration insets count as zero. Otherwise
                    // the layout manager fills them in for the dragged view.
                    if (attachedRecyclerView == null) {
                        outRect.set(0, 0, 0, 0);
                    } else {
                        layoutManager.calculateItemDecorationsForChild(view, outRect);
                    }
                    int scrollX;
                    if (layoutManager.canScrollHorizontally()) {
                        // Dragging left keeps a negative scrollX, which is how far the item's left
                        // edge has gone past the decoration and left padding. Dragging right uses
                        // how far the right edge plus decoration goes past the width minus right
                        // padding, kept only if positive. Any other case gives 0. Example: start
                        // 100, dX −150, decoration 0, padding 10 gives −60. Width 200 at x 900 in
                        // a 1000-wide list with padding 20 gives 120.
                        int currentX = (int) (itemTouchHelper.selectedStartX + itemTouchHelper.dX);
                        scrollX = currentX - itemTouchHelper.tmpRect.left - itemTouchHelper.recyclerView.getPaddingLeft();
                        float dX = itemTouchHelper.dX;
                        if (!(dX < 0.0f) || scrollX >= 0) {
                            if (!(dX > 0.0f)) {
                                scrollX = 0;
                            } else {
                                scrollX = itemTouchHelper.selected.itemView.getWidth() + currentX + itemTouchHelper.tmpRect.right
                                        - (itemTouchHelper.recyclerView.getWidth() - itemTouchHelper.recyclerView.getPaddingRight());
                                if (scrollX <= 0) {
                                    scrollX = 0;
                                }
                            }
                        }
                    } else {
                        scrollX = 0;
                    }
                    int scrollY;
                    if (layoutManager.canScrollVertically()) {
                        // The vertical overshoot follows the same rules as the horizontal one,
                        // using top and bottom insets, padding and the item's height.
                        int currentY = (int) (itemTouchHelper.selectedStartY + itemTouchHelper.dY);
                        scrollY = currentY - itemTouchHelper.tmpRect.top - itemTouchHelper.recyclerView.getPaddingTop();
                        float dY = itemTouchHelper.dY;
                        if (!(dY < 0.0f) || scrollY >= 0) {
                            if (dY > 0.0f) {
                                scrollY = itemTouchHelper.selected.itemView.getHeight() + currentY + itemTouchHelper.tmpRect.bottom
                                        - (itemTouchHelper.recyclerView.getHeight() - itemTouchHelper.recyclerView.getPaddingBottom());
                                if (scrollY <= 0) {
                                    scrollY = 0;
                                }
                            } else {
                                scrollY = 0;
                            }
                        }
                    } else {
                        scrollY = 0;
                    }
                    // Each non-zero overshoot goes through
                    // scrollCallback.interpolateOutOfBoundsScroll with the item's size and the
                    // elapsed scroll time, and the result is the number of pixels scrolled this
                    // frame.
                    if (scrollX != 0) {
                        RecyclerView recyclerView = itemTouchHelper.recyclerView;
                        int width = itemTouchHelper.selected.itemView.getWidth();
                        scrollX = itemTouchHelper.scrollCallback.interpolateOutOfBoundsScroll(recyclerView, width, scrollX, scrollDuration);
                    }
                    if (scrollY != 0) {
                        RecyclerView recyclerView2 = itemTouchHelper.recyclerView;
                        int height = itemTouchHelper.selected.itemView.getHeight();
                        scrollY = itemTouchHelper.scrollCallback.interpolateOutOfBoundsScroll(recyclerView2, height, scrollY, scrollDuration);
                    }
                    // With no scroll needed, the timer resets to Long.MIN_VALUE. Otherwise the
                    // start time is kept from the first scrolling frame, the list scrolls, the
                    // dragged item may change position, the helper's scrollRunnable callbacks are
                    // removed, and this runnable posts itself for the next animation frame.
                    if (scrollX == 0 && scrollY == 0) {
                        itemTouchHelper.lastScrollTime = Long.MIN_VALUE;
                    } else {
                        if (itemTouchHelper.lastScrollTime == Long.MIN_VALUE) {
                            itemTouchHelper.lastScrollTime = currentTimeMillis2;
                        }
                        itemTouchHelper.recyclerView.scrollBy(scrollX, scrollY);
                        ViewHolder s3 = itemTouchHelper.selected;
                        if (s3 != null) {
                            itemTouchHelper.moveIfNecessary(s3);
                        }
                        itemTouchHelper.recyclerView.removeCallbacks(itemTouchHelper.scrollRunnable);
                        View scrollingView = itemTouchHelper.recyclerView;
                        scrollingView.postOnAnimation(this);
                    }
                }
                return;
            }
            case 22:
                ((StaggeredGridLayoutManager) this.target).invalidateSpanAssignments();
                return;
            case 23: {
                InvalidationTracker tracker = (InvalidationTracker) this.target;
                // The close lock is held for reading so the database is not closed while the log
                // is read. The outer finally releases it on every path, including the early
                // return.
                Lock readLock = tracker.database.closeLock.readLock();
                Set invalidatedIds = null;
                try {
                    try {
                        readLock.lock();
                        // Nothing is read unless the tracker is ready, a refresh was pending and
                        // the writable database is not already in a transaction. compareAndSet
                        // clears the pending flag atomically, so when runs overlap only one of
                        // them goes on to read.
                        if (!tracker.isReady() || !tracker.pendingRefresh.compareAndSet(true, false)
                                || ((SQLiteDatabase) tracker.database.openHelper.getWritableDatabase().database).inTransaction()) {
                            return;
                        }
                        TrackedDatabase database = tracker.database;
                        // With write-ahead logging, the read and its cleanup run inside a
                        // non-exclusive transaction that is marked successful before
                        // endTransaction. Without it, they run directly.
                        if (!database.writeAheadLogging) {
                            invalidatedIds = readInvalidatedTableIds();
                        } else {
                            DatabaseWrapper writableDatabase = database.openHelper.getWritableDatabase();
                            writableDatabase.beginTransactionNonExclusive();
                            try {
                                invalidatedIds = readInvalidatedTableIds();
                                writableDatabase.setTransactionSuccessful();
                            } finally {
                                writableDatabase.endTransaction();
                            }
                        }
                    } catch (IllegalStateException | SQLiteException e5) {
                        // An IllegalStateException or SQLiteException is logged under the tag
                        // ROOM, and invalidatedIds stays null, so no observers are visited.
                        Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e5);
                    }
                } finally {
                    readLock.unlock();
                }
                if (invalidatedIds != null && !invalidatedIds.isEmpty()) {
                    synchronized (tracker.observerMap) {
                        EntryIterator iterator = (EntryIterator) tracker.observerMap.iterator();
                        if (iterator.hasNext()) {
                            // any registered observer ends in a NullPointerException here
                            ((ObserverWrapper) ((Map.Entry) iterator.next()).getValue()).getClass();
                            throw null;
                        }
                    }
                }
                return;
            }
            case 24:
                connectSocket();
                return;
            case 25: {
                SocketWriter socketWriter = (SocketWriter) this.target;
                int drained = 0;
                try {
                    // Sends queued buffers until the writer is closed or the thread is
                    // interrupted. take blocks while the queue is empty.
                    while (!socketWriter.closed && !Thread.interrupted()) {
                        ByteBuffer message = (ByteBuffer) socketWriter.queue.take();
                        socketWriter.channel.write(message);
                    }
                    for (; drained < socketWriter.queue.size(); drained++) {
                        ByteBuffer pending = (ByteBuffer) socketWriter.queue.take();
                        socketWriter.channel.write(pending);
                    }
                    return;
                } catch (IOException e6) {
                    // An IO failure is wrapped in a HandshakeException with the message IO
                    // Exception and passed to the listener's t. The connection is reset first if
                    // it is in state 3, and then its socket is closed.
                    HandshakeException exception = new HandshakeException("IO Exception", e6);
                    SocketConnection socketConnection = socketWriter.connection;
                    socketConnection.listener.t(exception);
                    if (socketConnection.state == 3) {
                        socketConnection.reset();
                    }
                    socketConnection.closeSocket();
                } catch (InterruptedException e7) {
                    // interrupted while waiting for a message: the writer stops
                }
                return;
            }
            default:
                ((LoadingView) this.target).setVisibility(View.INVISIBLE);
                return;
        }
    }

    /**
     * Opens the socket, writes the client handshake, parses the reply into a status line and
     * lower-cased headers for Handshaker, then hands the streams to the writer and reader, sets
     * state 3, starts the writer thread, queues a ConnectionTask of kind 0 on an executor reached
     * through the listener, and starts the reader. Every failure reaches listener.t as a
     * HandshakeException, and reset runs on every path.
     */
    private final void connectSocket() {
        SocketConnection socketConnection = (SocketConnection) this.target;
        try {
            Socket actualSocket = socketConnection.openSocket();
            // The socket is stored under the connection's lock. If state is already 5, the new
            // socket is closed and dropped and the method returns, and the finally still calls
            // reset.
            synchronized (socketConnection) {
                socketConnection.socket = actualSocket;
                if (socketConnection.state == 5) {
                    try {
                        socketConnection.socket.close();
                    } catch (IOException closeError) {
                        throw new RuntimeException(closeError);
                    }
                    socketConnection.socket = null;
                    return;
                }
            }
            DataInputStream dataInputStream = new DataInputStream(actualSocket.getInputStream());
            OutputStream oStream = actualSocket.getOutputStream();
            oStream.write(socketConnection.handshaker.getHandshake());
            boolean completedHandshake = false;
            int numRead = 0;
            // Each line is gathered in a fresh 1000-byte buffer. A line that fills the buffer
            // without ending throws with its contents in the message.
            byte[] bArr = new byte[1000];
            List lines = new ArrayList();
            // Reads the handshake response line by line until an empty line.
            while (!completedHandshake) {
                int i = dataInputStream.read();
                if (i == -1) {
                    throw new HandshakeException("Connection closed before handshake was complete");
                }
                bArr[numRead] = (byte) i;
                numRead++;
                // A line ends at LF (byte 10) preceded by CR (byte 13). The String is built from
                // the whole 1000-byte array, and trim strips the CRLF and the unused zero bytes
                // after it. A line that trims to empty ends the header block.
                if (i == 10 && bArr[numRead - 2] == 13) {
                    String line = new String(bArr, SocketConnection.CHARSET);
                    if (line.trim().equals("")) {
                        completedHandshake = true;
                    } else {
                        lines.add(line.trim());
                    }
                    bArr = new byte[1000];
                    numRead = 0;
                } else if (numRead == 1000) {
                    String record = new String(bArr, SocketConnection.CHARSET);
                    throw new HandshakeException("Unexpected long line in handshake: " + record);
                }
            }
            // The first collected line is the status line. Each remaining line is split at its
            // first colon-space, and key and value are both lower-cased with Locale.US, so for
            // example Upgrade: WebSocket is stored as upgrade mapped to websocket.
            Handshaker.setStatusLine((String) lines.get(0));
            lines.remove(0);
            HashMap headers = new HashMap();
            for (String line2 : (List<String>) lines) {
                String[] fields = line2.split(": ", 2);
                String key = fields[0].toLowerCase(Locale.US);
                String value = fields[1].toLowerCase(Locale.US);
                headers.put(key, value);
            }
            Handshaker.setHeaders(headers);
            SocketWriter socketWriter = socketConnection.writer;
            // The output stream is wrapped as a channel so the writer loop in case 25 can write
            // ByteBuffers to it.
            socketWriter.channel = Channels.newChannel(oStream);
            socketConnection.reader.stream = dataInputStream;
            // State 3 is set before the writer thread and reader start, and the IO error path in
            // case 25 checks for this state.
            socketConnection.state = 3;
            socketConnection.writer.thread.start();
            Dl dl = socketConnection.listener;
            ((ScheduledExecutorService) ((rd) dl.s).i).execute(new ConnectionTask(dl, 0));
            socketConnection.reader.start();
        } catch (HandshakeException e) {
            // A HandshakeException, such as the stream closing early or a line that is too long,
            // is passed to the listener unchanged. Any other Throwable is wrapped with its message
            // first.
            socketConnection.listener.t(e);
        } catch (Throwable th) {
            socketConnection.listener.t(new HandshakeException("error while connecting: " + th.getMessage(), th));
        } finally {
            socketConnection.reset();
        }
    }

    /**
     * Collects the first column, as ints, of every room_table_modification_log row marked
     * invalidated = 1. The tracker's cleanupStatement runs only when at least one id was found.
     * The cursor is closed even if reading throws. Case 23 calls this under the close lock, either
     * directly or inside a transaction.
     */
    public HashSet readInvalidatedTableIds() {
        HashSet invalidatedIds = new HashSet();
        Cursor cursor = ((InvalidationTracker) this.target).database
                .query(new SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 6));
        try {
            while (cursor.moveToNext()) {
                invalidatedIds.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        if (!invalidatedIds.isEmpty()) {
            ((InvalidationTracker) this.target).cleanupStatement.execute();
        }
        return invalidatedIds;
    }
}
