/*
 * Drives the app from a script: run prepares storage and an app-op mode, starts the launcher
 * screen, then for each line calls execute and afterwards settle. Screens live as Robolectric
 * controllers in the activities stack; start pushes one, finishTop pops one, and current reads the
 * top. settle turns what the top screen started or finished into stack changes, and stores
 * external requests in pendingRequest for answer to reply to. Results of finished screens wait in
 * keptResults until their caller is back on top.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The start: runs the app in Robolectric, which stands for the phone. It creates the application
 * the manifest names, launches the manifest's launcher activity and then follows the commands read
 * one per line from the file in the system property start.commands (or standard input when it is
 * "-"). README lists the commands.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PictureCamera.class, PhoneMediaStore.class, PrintingWebViewShadow.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    // Top of the stack is the head: push and peek work at the same end, so current() is always the
    // newest live screen.
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    // Set only by settle for a started intent with no in-app target; answer consumes it and clears
    // it, and a newer request replaces an unanswered one.
    private ShadowActivity.IntentForResult pendingRequest;
    // Identity keys, so two equal activities never share a list; finishTop fills a caller's list
    // and removes it when that caller comes back to the front.
    private final Map<Activity, List<Runnable>> keptResults = new IdentityHashMap<>();
    // How many of the application's shown toasts have been printed; reportToasts only prints from
    // this index on, so each toast appears once.
    private int toastsSeen;
    // Screenshot counter; the first saved picture is screen-1.png.
    private int screens;

    @Test
    public void run() throws Exception {
        // As on a phone, the public Download folder lies inside the external storage.
        File storage = ShadowEnvironment.addExternalDir("storage");
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        Application app = RuntimeEnvironment.getApplication();
        // All-files access is an app op that goes by its permission until the user turns it on.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        PhoneMediaPlayer.knowTheClips(app);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first launcher match is used; a manifest without one makes get(0) throw before any
        // command runs.
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        launch.setClassName(app, launchers.get(0).activityInfo.name);
        // There is no earlier screen, so nothing is paused.
        start(launch, false);
        String source = System.getProperty("start.commands", "-");
        InputStream in = source.equals("-") ? System.in : Files.newInputStream(new File(source).toPath());
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped without running settle.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                // The first word is the command and the trimmed rest the argument; "type 2 hello
                // world" gives "type" and "2 hello world", and a line without a space gets an
                // empty argument.
                execute(line.split("\\s+", 2)[0], line.contains(" ") ? line.substring(line.indexOf(' ') + 1).trim() : "");
            } catch (Exception e) {
                // A failing command only prints its exception; the script goes on, and settle
                // still runs for it.
                System.out.println("! " + e);
            }
            settle();
        }
    }

    private void execute(String command, String argument) throws Exception {
        switch (command) {
            case "tap": {
                View view = findById(argument);
                // performClick returns false when no click listener took the click, and
                // callOnClick is then tried as well; an AdapterView always goes straight to
                // callOnClick.
                if (view instanceof AdapterView || !view.performClick()) {
                    view.callOnClick();
                }
                break;
            }
            case "type":
                type(argument);
                break;
            case "back": {
                Dialog dialog = openDialog();
                if (dialog != null) {
                    // Both the down and the up event are sent, so the dialog's own back handling
                    // runs as for a real key press.
                    dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } else {
                    // With no screen left, current() is null and this throws, which run reports.
                    current().onBackPressed();
                }
                break;
            }
            case "choose":
                choose(argument);
                break;
            case "pick":
                // An empty argument gives no files, which answer turns into a cancelled result.
                answer(argument.isEmpty() ? new String[0] : argument.split("\\s+"));
                break;
            case "camera":
                // Only stores the picture's bytes in PictureCamera.nextPicture; no request is
                // answered here.
                PictureCamera.nextPicture = Files.readAllBytes(new File(argument).toPath());
                break;
            case "grant":
            case "deny": {
                ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
                if (request == null) {
                    throw new IllegalStateException("no pending permission request");
                }
                // A new int array holds zeros, and PERMISSION_GRANTED is 0, so for grant every
                // entry already reads as granted.
                int[] results = new int[request.requestedPermissions.length];
                if (command.equals("grant")) {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                } else {
                    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(request.requestedPermissions);
                    Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                    // As on a phone, once refused the app may explain a permission before it asks again.
                    for (String permission : request.requestedPermissions) {
                        shadowOf(current().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
                    }
                }
                // The result goes straight to the current screen with the code it asked with; no
                // intent or settle round is involved.
                current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                break;
            }
            case "wait":
                // The main looper's clock and real time both move on, for the work on background threads.
                for (long left = Long.parseLong(argument); left > 0; left -= 50) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, left)));
                    Thread.sleep(Math.min(50, left));
                }
                break;
            case "show":
                show();
                break;
            case "files":
                listFiles(android.os.Environment.getExternalStorageDirectory());
                // External storage first, then the app's private data folder.
                listFiles(RuntimeEnvironment.getApplication().getDataDir());
                break;
            default:
                System.out.println("! unknown command " + command);
        }
    }

    /** Types the text into the field named by its id, its hint or its number (from 1) in the open dialog, else the screen. */
    private void type(String argument) {
        // parts[0] names the field and parts[1] is the text, unless a hint match below splits the
        // argument differently.
        String[] parts = argument.split("\\s+", 2);
        Dialog dialog = openDialog();
        List<EditText> fields = new ArrayList<>();
        collectFields(dialog != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView(), fields);
        EditText field = null;
        String text = parts.length > 1 ? parts[1] : "";
        for (EditText candidate : fields) {
            CharSequence hint = candidate.getHint();
            // Hints may hold spaces, so the whole argument is matched against each hint: with hint
            // "First name", "First name Ann" types "Ann" and "First name" alone types nothing.
            // When several hints match, the last field found wins.
            if (hint != null && hint.length() > 0 && (argument.equals(hint.toString()) || argument.startsWith(hint + " "))) {
                field = candidate;
                text = argument.substring(hint.length()).trim();
            }
        }
        if (field == null) {
            // Numbers count only shown fields in tree order from 1, so "2" is the second one and a
            // number past the end throws. An id is looked up through findById, and a view that is
            // not an EditText fails the cast.
            field = parts[0].matches("\\d+") ? fields.get(Integer.parseInt(parts[0]) - 1) : (EditText) findById(parts[0]);
        }
        field.setText(text);
    }

    private void collectFields(View view, List<EditText> fields) {
        // Hidden fields are left out, so they do not shift the numbering.
        if (view instanceof EditText && view.isShown()) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectFields(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }

    /** Taps the dialog button, list row, popup-menu item or visible view that shows the text. */
    private void choose(String text) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // A popup counts only while it shows; if none of its items has the text, the search goes
        // on to dialogs and views.
        if (popup != null && shadowOf(popup).isShowing()) {
            MenuItem item = findItem(popup.getMenu(), text);
            if (item != null) {
                popup.dismiss();
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                return;
            }
        }
        Dialog dialog = openDialog();
        if (dialog instanceof AlertDialog) {
            AlertDialog alert = (AlertDialog) dialog;
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                // The button text must equal the argument exactly; positive is tried before
                // negative and neutral.
                if (alert.getButton(which) != null && text.contentEquals(alert.getButton(which).getText())) {
                    alert.getButton(which).performClick();
                    return;
                }
            }
        }
        View root = dialog != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
        View view = findByText(root, text);
        if (view == null) {
            throw new IllegalArgumentException("no view shows " + text);
        }
        View row = view;
        // Climbs from the matched text to the first clickable ancestor, stopping at a direct child
        // of an AdapterView, which is a list row, or at the top of the tree.
        while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView) && !row.isClickable()) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            // A list row is clicked through the list with its position and id, so the list's item
            // click listener runs rather than the row's own.
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            row.performClick();
        }
    }

    private MenuItem findItem(Menu menu, String text) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (text.contentEquals(item.getTitle())) {
                return item;
            }
            // Submenus are searched depth first, and the first item with the exact title wins.
            if (item.hasSubMenu() && findItem(item.getSubMenu(), text) != null) {
                return findItem(item.getSubMenu(), text);
            }
        }
        return null;
    }

    /** Answers the app's pending picker or camera request with the named files. */
    private void answer(String[] files) throws Exception {
        if (pendingRequest == null) {
            throw new IllegalStateException("no pending picker or camera request");
        }
        Intent request = pendingRequest.intent;
        Intent data = new Intent();
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A request with EXTRA_OUTPUT is treated as a camera: the first file's bytes are copied
        // into that Uri and the Uri is returned as data. Further files are ignored.
        if (output != null && files.length > 0) {
            try (InputStream in = Files.newInputStream(new File(files[0]).toPath());
                    OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                in.transferTo(out);
            }
            data.setData(output);
        } else if (files.length > 0) {
            data.setData(Uri.fromFile(new File(files[0]).getAbsoluteFile()));
            // Several files also go out as ClipData, which repeats the first file: "pick a.jpg
            // b.jpg" gives data a.jpg and clip items a.jpg, b.jpg.
            if (files.length > 1) {
                ClipData clip = ClipData.newRawUri("files", Uri.fromFile(new File(files[0]).getAbsoluteFile()));
                for (int i = 1; i < files.length; i++) {
                    clip.addItem(new ClipData.Item(Uri.fromFile(new File(files[i]).getAbsoluteFile())));
                }
                data.setClipData(clip);
            }
        }
        // No files means RESULT_CANCELED with an empty intent.
        int resultCode = files.length > 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        // Cleared before delivery, so the request is gone even if delivery throws.
        pendingRequest = null;
        shadowOf(current()).receiveResult(request, resultCode, data);
    }

    /** Lets the app run, then follows the activities it started or finished. */
    private void settle() throws Exception {
        // Each round handles at most one started intent or finished screen; after 50 rounds it
        // stops silently, without printing toasts.
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            // Idling, a 20 ms sleep and idling again let work posted from background threads reach
            // the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            Activity top = current();
            if (top == null) {
                System.out.println("  the app is closed");
                return;
            }
            // Each call takes one started intent off the top screen's queue, so several started
            // intents are handled one per round.
            ShadowActivity.IntentForResult started = shadowOf(top).getNextStartedActivityForResult();
            Intent intent = started == null ? null : started.intent;
            String target = intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
            if (intent != null && target == null) {
                ResolveInfo info = top.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                // An implicit intent is followed only if it resolves to an activity of this app;
                // otherwise it stays an external request.
                if (info != null && info.activityInfo.packageName.equals(top.getPackageName())) {
                    target = info.activityInfo.name;
                }
            }
            boolean finishing = top.isFinishing();
            if (finishing) {
                // A screen that finishes and starts another in the same step leaves its caller
                // under the new one, as on a phone.
                finishTop(target == null);
            }
            if (started == null) {
                if (finishing) {
                    // After a finish with nothing started, the next round looks at the caller now
                    // on top.
                    continue;
                }
                // Toasts are printed only once the app has come to rest.
                reportToasts();
                return;
            }
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                // Permission requests are only printed; grant and deny answer them later.
                System.out.println("  app asks for permissions " + String.join(", ", intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
            } else if (target == null) {
                pendingRequest = started;
                System.out.println("  app asks for " + intent.getAction() + (intent.getType() != null ? " " + intent.getType() : ""));
            } else {
                // The resolved class is written into the intent because start loads the activity
                // by its component name.
                intent.setClassName(top, target);
                // A screen that finished in this step left its caller paused already.
                start(intent, !finishing);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, boolean pauseCaller) throws Exception {
        // The activity class is loaded by name; an unknown name throws ClassNotFoundException out
        // of settle.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        if (pauseCaller && !activities.isEmpty()) {
            // The caller is paused before the new screen is created, the same order as on a phone.
            activities.peek().pause();
        }
        activities.push(controller);
        // setup takes the new screen through create, start and resume and makes it visible; the
        // surfaces are then created for its finished view tree.
        controller.setup();
        createSurfaces(controller.get().getWindow().getDecorView());
        System.out.println("  now " + type.getSimpleName());
    }

    /**
     * Closes the top screen and keeps its result for its caller. When the caller comes back to the
     * front, it gets its kept results in the order they came, then resumes.
     */
    private void finishTop(boolean backToCaller) {
        ActivityController<? extends Activity> finished = activities.pop();
        Activity child = finished.get();
        // The screen is taken down to destroyed, and its result is read from the shadow
        // afterwards.
        finished.pause().stop().destroy();
        if (!activities.isEmpty()) {
            // After the pop the caller is the new top; if the stack is empty, the result is
            // dropped and settle reports the app closed.
            Activity parent = current();
            // The request code is the one the screen was started with, read now: a later start of
            // an equal intent would replace it.
            Object request = ReflectionHelpers.callInstanceMethod(Shadow.extract(ShadowInstrumentation.getInstrumentation()),
                    "getTargetAndRequestCodeForIntent", ClassParameter.from(Intent.class, child.getIntent()));
            // target is the who string the caller started with, which dispatch needs to route the
            // result.
            String who = ReflectionHelpers.getField(request, "target");
            int requestCode = ReflectionHelpers.getField(request, "requestCode");
            int resultCode = shadowOf(child).getResultCode();
            Intent resultIntent = shadowOf(child).getResultIntent();
            // The result is captured now and queued for the caller, since a screen started in the
            // same step may finish before the caller is back.
            keptResults.computeIfAbsent(parent, caller -> new ArrayList<>()).add(() ->
                    shadowOf(parent).internalCallDispatchActivityResult(who, requestCode, resultCode, resultIntent));
            if (backToCaller) {
                // Every kept result runs before the caller resumes, as on a phone, where results
                // arrive before onResume.
                keptResults.remove(parent).forEach(Runnable::run);
                activities.peek().resume();
                // A resumed screen gets its surfaces again, for example a camera preview.
                createSurfaces(parent.getWindow().getDecorView());
                System.out.println("  back to " + parent.getClass().getSimpleName());
            }
        }
    }

    /** The system creates the surfaces of a shown screen, as for the camera preview. */
    private void createSurfaces(View view) {
        if (view instanceof SurfaceView) {
            SurfaceView surface = (SurfaceView) view;
            for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
                // Each registered callback hears that the view's holder was created; nothing else
                // is done to the surface.
                callback.surfaceCreated(surface.getHolder());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                createSurfaces(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private Activity current() {
        // Null when every screen has finished; commands then throw on it, and run reports them.
        return activities.isEmpty() ? null : activities.peek().get();
    }

    /** The dialog on top, leaving out those of closed screens: on a phone they close with them. */
    private Dialog openDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Newest first, so the top dialog wins.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context context = dialogs.get(i).getContext();
            // Unwraps wrappers such as themed contexts until it reaches an Activity or a context
            // that is no wrapper.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Only dialogs of destroyed screens are skipped; a showing dialog with a context that
            // is no Activity still counts.
            if (dialogs.get(i).isShowing() && !(context instanceof Activity && ((Activity) context).isDestroyed())) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private View findById(String name) {
        Context context = RuntimeEnvironment.getApplication();
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        Dialog dialog = openDialog();
        // The open dialog is searched before the screen, so a dialog view shadows a screen view
        // with the same id.
        View view = dialog != null ? dialog.findViewById(id) : null;
        if (view == null) {
            view = current().findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + name);
        }
        return view;
    }

    private View findByText(View view, String text) {
        // Depth first: the first shown TextView with exactly the text wins, and buttons match too
        // because they are TextViews.
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void reportToasts() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            // Robolectric's toast shadow keeps the text in a field named text, read here by
            // reflection.
            System.out.println("  toast: " + ReflectionHelpers.getField(shadowOf(toasts.get(toastsSeen)), "text"));
        }
    }

    /** Prints the current activity, the open dialog and the visible texts, and saves a PNG of the screen. */
    private void show() throws Exception {
        Activity activity = current();
        System.out.println("  activity: " + (activity == null ? "none" : activity.getClass().getName()));
        if (activity == null) {
            return;
        }
        print(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = openDialog();
        if (dialog != null) {
            System.out.println("  dialog: " + dialog.getClass().getSimpleName());
            print(dialog.getWindow().getDecorView(), "    ");
        }
        View root = dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        // A screen that has not been laid out has no size, and then no picture is saved.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and numbering restarts with each run.
            File file = new File("target/screens/screen-" + (++screens) + ".png");
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  picture: " + file.getPath());
        }
    }

    /** Prints the files the app wrote under the folder, with their sizes. */
    private void listFiles(File dir) {
        File[] children = dir.listFiles();
        // Null for a missing folder, so it is skipped without output.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                listFiles(child);
            } else {
                System.out.println("  " + child.getAbsolutePath() + " (" + child.length() + " bytes)");
            }
        }
    }

    private void print(View view, String indent) {
        // A hidden view is skipped with all its children; everything else is printed at one
        // indent, not nested.
        if (!view.isShown()) {
            return;
        }
        String id = view.getId() > 0 ? name(view.getId()) : null;
        // A view with text is printed with its id if it has one; a view without text appears only
        // if it has an id and is clickable.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + (id != null ? "[" + id + "] " : "") + ((TextView) view).getText());
        } else if (id != null && view.isClickable()) {
            System.out.println(indent + "[" + id + "] (" + view.getClass().getSimpleName() + ")");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }

    private String name(int id) {
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
