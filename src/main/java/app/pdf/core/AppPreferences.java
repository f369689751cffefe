/*
 * Bundles many unrelated behaviours into one type. A `kind` number and an untyped `payload` are
 * set by the constructor, and each method casts `payload` to the one type it works on. The main
 * groups are: creating and checking the work-scheduling SQLite schema; encoding and decoding a map
 * from consent type to consent source (kind 21); editing XMP metadata held as a parsed DOM (kind
 * 17); and finishing a PDF stamper that copies a read document to an output stream (kind 11). The
 * rest are single-purpose callbacks for clicks, printing, analytics logging, image transcoding,
 * focus and bitmap handling. Calling a method on an instance built for a different purpose fails
 * with a ClassCastException. `writeDocument` builds a kind-17 instance from the old metadata
 * bytes, edits it with the element and attribute helpers, and serializes it with `toXmpBytes`.
 */
package app.pdf.core;

import C3.ValidationResult;

import app.router.ActionRouter;

import H6.PdfObject;
import H6.IntHashtable;
import H6.PdfReader;
import H6.PRIndirectReference;
import H6.PRStream;
import H6.PdfStamperImp;
import H6.PRTokeniser;
import H6.PdfString;
import H6.PdfTemplate;
import H6.PdfArray;
import H6.PdfTrailer;
import H6.PdfWriter;
import H6.RandomAccessFileOrArray;
import H6.PdfDate;
import H6.PdfDictionary;
import H6.PdfDocument;
import H6.PdfEncryption;
import H6.PdfFormField;
import H6.PdfIndirectObject;
import H6.PdfIndirectReference;
import H6.PdfLiteral;
import H6.PdfName;

import R0.LogEventRunnable;

import U3.AppIdEventLogger;
import U3.MeasurementLogger;
import U3.MeasurementService;
import U3.LogLevelSwitchMap;
import U3.MeasurementServices;
import U3.LoggerHost;
import U3.ConsentType;
import U3.MeasurementRuntime;

import Y3.Task;

import listeners.ToolsTabClickListener;

import ads.AdFlow;
import app.ui.adapter.DocumentAdapter;
import app.ui.adapter.LoadClickListener;

import ads.ActionCallback;
import common.SplashCompanion;

import app.dialogs.ImageToTextClickListener;
import app.dialogs.ToolsBatchScanClickListener;
import app.dialogs.IdCardScanClickListener;
import app.dialogs.DocumentListFragment;
import app.dialogs.DocumentsFragment;
import app.dialogs.SettingsLanguageClickListener;
import app.dialogs.ToolsMergePdfClickListener;
import app.dialogs.ToolsEditPdfClickListener;
import app.dialogs.SaveImagesTask;
import app.dialogs.ToolsFragment;

import app.imaging.BitmapUtils;

import app.model.DocumentItem;

import print.PrintCallback;

import app.scan.AppState;
import app.scan.BitmapsCallback;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.SplashActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ActivityBase;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PDFViewerActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.TextToPDFActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.LanguageActivity;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import android.app.Activity;

/**
 * No method checks `kind` before casting `payload`, except `runAction` and `toString`. A caller
 * must pair each method with the constructor that stores the payload type that method expects.
 */
public class AppPreferences implements ResourceTranscoder, ActionCallback, BitmapsCallback, PrintCallback, AppIdEventLogger, X4.AnalyticsEventReceiver, Y3.Continuation {
    // Selects which of the shared behaviours this instance stands for.
    public final int kind;
    /**
     * The runtime type depends on the constructor. It is an EnumMap for kind 21, a parsed DOM
     * Document for kind 17, a PdfStamperImp for kind 11, SharedPreferences for kind 16, and an
     * input-content wrapper for kind 24. Otherwise it is whatever object the caller passed in.
     */
    public Object payload;

    /**
     * Starts with an empty consent map. `toString` encodes every type as UNSET until `setStatus`
     * or `setStatusFromCode` fills entries.
     */
    public AppPreferences() {
        this.kind = 21;
        this.payload = new EnumMap<>(ConsentType.class);
    }

    /**
     * Every CREATE uses IF NOT EXISTS, so running this on a database that already has some tables
     * leaves those tables and their rows alone. Dependency can name WorkSpec in its foreign keys
     * before WorkSpec exists, because SQLite resolves foreign-key targets when rows change, not
     * when tables are created.
     */
    public static void createWorkTables(A0.SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
        // WorkSpec is the parent table. Each child table deletes or re-keys its rows through ON
        // UPDATE/ON DELETE CASCADE when a WorkSpec id changes or goes away.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The only table here with no foreign key to WorkSpec. Its value column is the only
        // nullable non-key column outside WorkSpec.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        // The row with id 42 holds the schema identity hash. INSERT OR REPLACE overwrites any
        // earlier row with that id, so rerunning this leaves exactly one hash row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    /**
     * For each table, builds the expected columns, foreign keys and indices, reads the actual
     * layout with `TableInfo.read`, and compares the two with `equals`. It returns at the first
     * mismatch, with a message showing both layouts. Tables are checked in the order Dependency,
     * WorkSpec, WorkTag, SystemIdInfo, WorkName, WorkProgress, Preference. Any change to the
     * CREATE statements in `createWorkTables` must be mirrored here, or validation fails.
     */
    public static ValidationResult validateWorkSchema(A0.SupportSQLiteDatabase db) {
        HashMap dependencyColumns = new HashMap(2);
        // The first argument follows the column's place in the primary key as the CREATE statement
        // declares it. For PRIMARY KEY(`work_spec_id`, `prerequisite_id`) that gives 1 and 2.
        // Non-key columns get 0. The final boolean matches NOT NULL.
        dependencyColumns.put("work_spec_id", new x0.TableColumn(1, 1, "work_spec_id", "TEXT", null, true));
        dependencyColumns.put("prerequisite_id", new x0.TableColumn(2, 1, "prerequisite_id", "TEXT", null, true));
        HashSet dependencyForeignKeys = new HashSet(2);
        dependencyForeignKeys.add(new x0.TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        dependencyForeignKeys.add(new x0.TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
        HashSet dependencyIndices = new HashSet(2);
        dependencyIndices.add(new x0.TableIndex("index_Dependency_work_spec_id", Arrays.asList("work_spec_id"), false));
        dependencyIndices.add(new x0.TableIndex("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id"), false));
        x0.TableInfo dependencyExpected = new x0.TableInfo("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
        x0.TableInfo dependencyFound = x0.TableInfo.read(db, "Dependency");
        // One mismatch is enough to stop. Tables later in the order are not read at all once an
        // earlier one differs.
        if (!dependencyExpected.equals(dependencyFound)) {
            return new ValidationResult("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + dependencyExpected + "\n Found:\n" + dependencyFound, false, 3);
        }
        HashMap workSpecColumns = new HashMap(25);
        workSpecColumns.put("id", new x0.TableColumn(1, 1, "id", "TEXT", null, true));
        workSpecColumns.put("state", new x0.TableColumn(0, 1, "state", "INTEGER", null, true));
        workSpecColumns.put("worker_class_name", new x0.TableColumn(0, 1, "worker_class_name", "TEXT", null, true));
        // This is false because the CREATE statement declares `input_merger_class_name` TEXT
        // without NOT NULL. The same applies to `required_network_type` and `content_uri_triggers`
        // below.
        workSpecColumns.put("input_merger_class_name", new x0.TableColumn(0, 1, "input_merger_class_name", "TEXT", null, false));
        workSpecColumns.put("input", new x0.TableColumn(0, 1, "input", "BLOB", null, true));
        workSpecColumns.put("output", new x0.TableColumn(0, 1, "output", "BLOB", null, true));
        workSpecColumns.put("initial_delay", new x0.TableColumn(0, 1, "initial_delay", "INTEGER", null, true));
        workSpecColumns.put("interval_duration", new x0.TableColumn(0, 1, "interval_duration", "INTEGER", null, true));
        workSpecColumns.put("flex_duration", new x0.TableColumn(0, 1, "flex_duration", "INTEGER", null, true));
        workSpecColumns.put("run_attempt_count", new x0.TableColumn(0, 1, "run_attempt_count", "INTEGER", null, true));
        workSpecColumns.put("backoff_policy", new x0.TableColumn(0, 1, "backoff_policy", "INTEGER", null, true));
        workSpecColumns.put("backoff_delay_duration", new x0.TableColumn(0, 1, "backoff_delay_duration", "INTEGER", null, true));
        workSpecColumns.put("period_start_time", new x0.TableColumn(0, 1, "period_start_time", "INTEGER", null, true));
        workSpecColumns.put("minimum_retention_duration", new x0.TableColumn(0, 1, "minimum_retention_duration", "INTEGER", null, true));
        workSpecColumns.put("schedule_requested_at", new x0.TableColumn(0, 1, "schedule_requested_at", "INTEGER", null, true));
        workSpecColumns.put("run_in_foreground", new x0.TableColumn(0, 1, "run_in_foreground", "INTEGER", null, true));
        workSpecColumns.put("out_of_quota_policy", new x0.TableColumn(0, 1, "out_of_quota_policy", "INTEGER", null, true));
        workSpecColumns.put("required_network_type", new x0.TableColumn(0, 1, "required_network_type", "INTEGER", null, false));
        workSpecColumns.put("requires_charging", new x0.TableColumn(0, 1, "requires_charging", "INTEGER", null, true));
        workSpecColumns.put("requires_device_idle", new x0.TableColumn(0, 1, "requires_device_idle", "INTEGER", null, true));
        workSpecColumns.put("requires_battery_not_low", new x0.TableColumn(0, 1, "requires_battery_not_low", "INTEGER", null, true));
        workSpecColumns.put("requires_storage_not_low", new x0.TableColumn(0, 1, "requires_storage_not_low", "INTEGER", null, true));
        workSpecColumns.put("trigger_content_update_delay", new x0.TableColumn(0, 1, "trigger_content_update_delay", "INTEGER", null, true));
        workSpecColumns.put("trigger_max_content_delay", new x0.TableColumn(0, 1, "trigger_max_content_delay", "INTEGER", null, true));
        workSpecColumns.put("content_uri_triggers", new x0.TableColumn(0, 1, "content_uri_triggers", "BLOB", null, false));
        // WorkSpec declares no foreign keys, so an empty set is expected. Its two indices must
        // still match by name and column.
        HashSet workSpecForeignKeys = new HashSet(0);
        HashSet workSpecIndices = new HashSet(2);
        workSpecIndices.add(new x0.TableIndex("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at"), false));
        workSpecIndices.add(new x0.TableIndex("index_WorkSpec_period_start_time", Arrays.asList("period_start_time"), false));
        x0.TableInfo workSpecExpected = new x0.TableInfo("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
        x0.TableInfo workSpecFound = x0.TableInfo.read(db, "WorkSpec");
        if (!workSpecExpected.equals(workSpecFound)) {
            return new ValidationResult("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + workSpecExpected + "\n Found:\n" + workSpecFound, false, 3);
        }
        HashMap workTagColumns = new HashMap(2);
        workTagColumns.put("tag", new x0.TableColumn(1, 1, "tag", "TEXT", null, true));
        workTagColumns.put("work_spec_id", new x0.TableColumn(2, 1, "work_spec_id", "TEXT", null, true));
        HashSet workTagForeignKeys = new HashSet(1);
        workTagForeignKeys.add(new x0.TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet workTagIndices = new HashSet(1);
        workTagIndices.add(new x0.TableIndex("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id"), false));
        x0.TableInfo workTagExpected = new x0.TableInfo("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
        x0.TableInfo workTagFound = x0.TableInfo.read(db, "WorkTag");
        if (!workTagExpected.equals(workTagFound)) {
            return new ValidationResult("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + workTagExpected + "\n Found:\n" + workTagFound, false, 3);
        }
        HashMap systemIdColumns = new HashMap(2);
        systemIdColumns.put("work_spec_id", new x0.TableColumn(1, 1, "work_spec_id", "TEXT", null, true));
        systemIdColumns.put("system_id", new x0.TableColumn(0, 1, "system_id", "INTEGER", null, true));
        HashSet systemIdForeignKeys = new HashSet(1);
        systemIdForeignKeys.add(new x0.TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        // SystemIdInfo has no separate index. Its single-column primary key on `work_spec_id` is
        // the only lookup path.
        HashSet systemIdIndices = new HashSet(0);
        x0.TableInfo systemIdExpected = new x0.TableInfo("SystemIdInfo", systemIdColumns, systemIdForeignKeys, systemIdIndices);
        x0.TableInfo systemIdFound = x0.TableInfo.read(db, "SystemIdInfo");
        if (!systemIdExpected.equals(systemIdFound)) {
            return new ValidationResult("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + systemIdExpected + "\n Found:\n" + systemIdFound, false, 3);
        }
        HashMap workNameColumns = new HashMap(2);
        workNameColumns.put("name", new x0.TableColumn(1, 1, "name", "TEXT", null, true));
        workNameColumns.put("work_spec_id", new x0.TableColumn(2, 1, "work_spec_id", "TEXT", null, true));
        HashSet workNameForeignKeys = new HashSet(1);
        workNameForeignKeys.add(new x0.TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet workNameIndices = new HashSet(1);
        workNameIndices.add(new x0.TableIndex("index_WorkName_work_spec_id", Arrays.asList("work_spec_id"), false));
        x0.TableInfo workNameExpected = new x0.TableInfo("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
        x0.TableInfo workNameFound = x0.TableInfo.read(db, "WorkName");
        if (!workNameExpected.equals(workNameFound)) {
            return new ValidationResult("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + workNameExpected + "\n Found:\n" + workNameFound, false, 3);
        }
        HashMap workProgressColumns = new HashMap(2);
        workProgressColumns.put("work_spec_id", new x0.TableColumn(1, 1, "work_spec_id", "TEXT", null, true));
        workProgressColumns.put("progress", new x0.TableColumn(0, 1, "progress", "BLOB", null, true));
        HashSet workProgressForeignKeys = new HashSet(1);
        workProgressForeignKeys.add(new x0.TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet workProgressIndices = new HashSet(0);
        x0.TableInfo workProgressExpected = new x0.TableInfo("WorkProgress", workProgressColumns, workProgressForeignKeys, workProgressIndices);
        x0.TableInfo workProgressFound = x0.TableInfo.read(db, "WorkProgress");
        if (!workProgressExpected.equals(workProgressFound)) {
            return new ValidationResult("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + workProgressExpected + "\n Found:\n" + workProgressFound, false, 3);
        }
        HashMap preferenceColumns = new HashMap(2);
        preferenceColumns.put("key", new x0.TableColumn(1, 1, "key", "TEXT", null, true));
        preferenceColumns.put("long_value", new x0.TableColumn(0, 1, "long_value", "INTEGER", null, false));
        HashSet preferenceForeignKeys = new HashSet(0);
        HashSet preferenceIndices = new HashSet(0);
        x0.TableInfo preferenceExpected = new x0.TableInfo("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
        x0.TableInfo preferenceFound = x0.TableInfo.read(db, "Preference");
        if (!preferenceExpected.equals(preferenceFound)) {
            return new ValidationResult("Preference(androidx.work.impl.model.Preference).\n Expected:\n" + preferenceExpected + "\n Found:\n" + preferenceFound, false, 3);
        }
        // All seven tables matched. The success result carries no message.
        return new ValidationResult(null, true, 3);
    }

    // Reads "1" followed by one source code character per consent type; anything else gives an empty map.
    public static AppPreferences fromString(String encoded) {
        // The guard asks for at least as many characters as there are consent types, plus a
        // leading '1'. Decoding then reads one character per type, starting at index 1. For
        // example, with types A and B the string is "1" followed by A's code and then B's code,
        // which is the layout `toString` produces for kind 21.
        EnumMap map = new EnumMap<>(ConsentType.class);
        if (encoded.length() >= ConsentType.values().length && encoded.charAt(0) == '1') {
            ConsentType[] types = ConsentType.values();
            int index = 1;
            for (ConsentType type : types) {
                int next = index + 1;
                char code = encoded.charAt(index);
                U3.ConsentSource[] sources = U3.ConsentSource.values();
                int length = sources.length;
                int i = 0;
                U3.ConsentSource source;
                // Linear search over all sources, comparing each source's `code` with the
                // character. The first source with that code wins. An unknown character maps to
                // UNSET instead of failing.
                while (true) {
                    if (i >= length) {
                        source = U3.ConsentSource.UNSET;
                        break;
                    }
                    source = sources[i];
                    if (source.code == code) {
                        break;
                    }
                    i++;
                }
                map.put(type, source);
                index = next;
            }
            // The constructor copies this map into a fresh EnumMap, so the local map is not shared
            // with the new instance.
            return new AppPreferences(map);
        }
        // A string of the wrong length or with another first character gives an instance with no
        // entries. `toString` encodes that as every type UNSET.
        return new AppPreferences();
    }

    @Override
    public void logEvent(String appId, String name, Bundle bundle) {
        // The payload here is a MeasurementRuntime. An empty or null appId never schedules
        // anything.
        boolean empty = TextUtils.isEmpty(appId);
        MeasurementRuntime runtime = (MeasurementRuntime) this.payload;
        if (empty) {
            // If the runtime has services, a warning is written and the event is dropped. If
            // services is null, the method returns without any trace.
            MeasurementServices services = runtime.services;
            if (services != null) {
                MeasurementLogger log = services.logger;
                // Ensures the logger has been created before it is used.
                MeasurementServices.checkCreated(log);
                log.w.log("AppId not known when logging event", name);
                return;
            }
        } else {
            // A non-empty appId is wrapped, with the event name and bundle, in a LogEventRunnable
            // that is handed to the runtime's scheduler, so the event is logged off the caller's
            // path.
            runtime.getScheduler().x(new LogEventRunnable(this, appId, name, bundle, 6));
        }
    }

    @Override
    public void runAction() {
        // Dispatches on `kind`. Each case casts the payload to the listener type that kind is
        // built with. A mismatched payload throws a ClassCastException.
        switch (this.kind) {
            case 3: {
                LoadClickListener listener = (LoadClickListener) this.payload;
                DocumentAdapter adapter = listener.host;
                // Looks up the item at the holder's current adapter position, not a position
                // captured earlier. This keeps the opened document in line with the row after list
                // changes.
                adapter.listener.openDocument((DocumentItem) adapter.items.get(listener.holder.getAdapterPosition()));
                return;
            }
            case 4:
                // Kinds 4, 6 and 10 write a different value into the shared static
                // `AdFlow.pendingAction` before resuming their fragment. Code that reads that
                // static later sees the value written by the most recent of these actions.
                AdFlow.pendingAction = 5;
                ((ImageToTextClickListener) this.payload).fragment.continueAfterAd();
                return;
            case 6:
                AdFlow.pendingAction = 3;
                ((IdCardScanClickListener) this.payload).fragment.continueAfterAd();
                return;
            case 7: {
                SettingsLanguageClickListener listener = (SettingsLanguageClickListener) this.payload;
                // Starts LanguageActivity from the listener's own activity.
                listener.activity.startActivity(new Intent(listener.activity, LanguageActivity.class));
                return;
            }
            case 8: {
                androidx.fragment.app.Fragment fragment = ((ToolsEditPdfClickListener) this.payload).fragment;
                SplashCompanion companion = SplashActivity.companion;
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                // Opens the system document picker limited to openable PDFs. The chosen file
                // returns to this fragment's `onActivityResult` under request code 456.
                fragment.startActivityForResult(intent, 456);
                return;
            }
            case 9: {
                androidx.fragment.app.Fragment fragment = ((ToolsMergePdfClickListener) this.payload).fragment;
                SplashCompanion companion = SplashActivity.companion;
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                // The same picker as kind 8, but it allows several PDFs at once. Request code 765
                // lets the fragment tell the multi-file result apart from the single-file one.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                fragment.startActivityForResult(intent, 765);
                return;
            }
            case 10:
                AdFlow.pendingAction = 1;
                ((ToolsBatchScanClickListener) this.payload).fragment.startAfterAd();
                return;
            // Any kind not listed above ends up here, so its payload must be a ToolsTabClickListener.
            default:
                ((ToolsTabClickListener) this.payload).activity.showFragment(new ToolsFragment());
                return;
        }
    }

    @Override
    public void onPrintFailed() {
        // Payload is the TextToPDFActivity. Its progress overlay is hidden before the toast, so
        // the user is not left on a spinner.
        TextToPDFActivity textToPDFActivity = (TextToPDFActivity) this.payload;
        textToPDFActivity.progressLayout.setVisibility(View.GONE);
        Toast.makeText(textToPDFActivity, "Printing failed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Looks up rdf:Description by its literal qualified name, so this only matches documents that
     * use the `rdf` prefix. It appends the new element to the first description that has any
     * attribute whose value equals the namespace URI, which in practice is an xmlns declaration.
     * At most one element is added. If no description declares the namespace, nothing changes.
     */
    public void addXmpElement(String namespace, String qualifiedName, String value) {
        Document document = (Document) this.payload;
        NodeList descriptions = document.getElementsByTagName("rdf:Description");
        if (descriptions.getLength() == 0) {
            return;
        }
        for (int i = 0; i < descriptions.getLength(); i++) {
            Node description = descriptions.item(i);
            NamedNodeMap attributes = description.getAttributes();
            for (int j = 0; j < attributes.getLength(); j++) {
                if (namespace.equals(attributes.item(j).getNodeValue())) {
                    // `createElement` is not namespace-aware, so the caller passes the prefixed
                    // name, such as "pdf:Producer". The prefix must match the declaration found
                    // above.
                    Node element = document.createElement(qualifiedName);
                    element.appendChild(document.createTextNode(value));
                    description.appendChild(element);
                    return;
                }
            }
        }
    }

    // Finishes the stamped PDF: form resources, metadata, info dictionary and trailer.
    public void writeDocument() {
        // Payload is the stamper built by the PdfReader/FileOutputStream constructor. That
        // constructor must have run `open` before this is called.
        PdfStamperImp stamper = (PdfStamperImp) this.payload;
        RandomAccessFileOrArray file = stamper.file;
        // The body runs only while closed is false. closed is set to true further down, before any
        // section is written, so a second call on the same stamper does nothing.
        if (!stamper.closed) {
            HashSet templates = stamper.fieldTemplates;
            boolean noTemplates = templates.isEmpty();
            PdfReader reader = stamper.reader;
            // Form-field resources are only touched when templates were recorded. This section
            // makes sure the catalog has an AcroForm and the form has a DR resource dictionary,
            // creating each one if missing. It then merges every template's page resources into DR
            // and adds two default fonts and a default appearance.
            if (!noTemplates) {
                PdfDictionary root = reader.catalog;
                PdfName formKey = PdfName.ACROFORM;
                // Resolves the AcroForm entry whether it is stored directly or as an indirect
                // reference. Null means the catalog has no such entry.
                PdfDictionary form = (PdfDictionary) PdfReader.getPdfObjectRelease(root.get(formKey), root);
                if (form == null) {
                    form = new PdfDictionary();
                    root.put(formKey, form);
                    stamper.markUsed(root);
                }
                PdfName resourcesKey = PdfName.DR;
                PdfDictionary resources = (PdfDictionary) PdfReader.getPdfObjectRelease(form.get(resourcesKey), form);
                if (resources == null) {
                    resources = new PdfDictionary();
                    form.put(resourcesKey, resources);
                    stamper.markUsed(form);
                }
                stamper.markUsed(resources);
                for (PdfTemplate template : (HashSet<PdfTemplate>) templates) {
                    PdfFormField.mergeResources(resources, template.pageResources.getResources(), stamper);
                }
                PdfName fontKey = PdfName.FONT;
                PdfDictionary fonts = resources.getAsDict(fontKey);
                if (fonts == null) {
                    fonts = new PdfDictionary();
                    resources.put(fontKey, fonts);
                }
                PdfName firstFontName = PdfName.HELV;
                // This is the font dictionary's live map, so each containsKey check sees entries
                // added just before it. A font the document already defines under Helv or ZaDb is
                // kept, not replaced.
                HashMap fontEntries = fonts.hashMap;
                if (!fontEntries.containsKey(firstFontName)) {
                    PdfDictionary font = new PdfDictionary(fontKey);
                    font.put(PdfName.BASEFONT, PdfName.HELVETICA);
                    font.put(PdfName.ENCODING, PdfName.WIN_ANSI_ENCODING);
                    font.put(PdfName.NAME, firstFontName);
                    font.put(PdfName.SUBTYPE, PdfName.TYPE1);
                    // Each new font is written as its own indirect object, and DR's font
                    // dictionary holds only the reference.
                    fonts.put(firstFontName, stamper.body.add(font).getIndirectReference());
                }
                PdfName secondFontName = PdfName.ZADB;
                if (!fontEntries.containsKey(secondFontName)) {
                    PdfDictionary font = new PdfDictionary(fontKey);
                    font.put(PdfName.BASEFONT, PdfName.ZAPFDINGBATS);
                    font.put(PdfName.NAME, secondFontName);
                    font.put(PdfName.SUBTYPE, PdfName.TYPE1);
                    fonts.put(secondFontName, stamper.body.add(font).getIndirectReference());
                }
                PdfName appearanceKey = PdfName.DA;
                if (form.get(appearanceKey) == null) {
                    // Under the PDF standard, a size of 0 in the default appearance means
                    // auto-sized text, and "0 g" sets a black gray fill. It is only set when the
                    // form has no DA of its own.
                    form.put(appearanceKey, new PdfString("/Helv 0 Tf 0 g "));
                    stamper.markUsed(form);
                }
            }
            PdfDictionary root = reader.catalog;
            // The Pages dictionary gets an ITXT string entry naming the library version, and is
            // marked as changed.
            PdfDictionary versionHolder = (PdfDictionary) PdfReader.getPdfObject(root.get(PdfName.PAGES));
            versionHolder.put(PdfName.ITXT, new PdfString("5.0.6"));
            stamper.markUsed(versionHolder);
            PdfDictionary formDict = (PdfDictionary) PdfReader.getPdfObjectRelease(root.get(PdfName.ACROFORM), reader.catalog);
            stamper.closed = true;
            stamper.m();
            stamper.C();
            stamper.z();
            // Only runs when optional-content groups were registered. If the catalog has no
            // OCProperties, the stamper's dictionary is used as a whole. Otherwise the existing
            // dictionary keeps its other keys. Only OCGS is replaced, plus Order, RBGroups, OFF
            // and AS in its default configuration D, which is created if missing.
            if (!stamper.documentOCG.isEmpty()) {
                stamper.fillOCProperties();
                PdfName layerKey = PdfName.OCPROPERTIES;
                PdfDictionary layerDict = root.getAsDict(layerKey);
                if (layerDict == null) {
                    reader.catalog.put(layerKey, stamper.ocProperties);
                } else {
                    PdfName groupListKey = PdfName.OCGS;
                    layerDict.put(groupListKey, stamper.ocProperties.get(groupListKey));
                    PdfName configKey = PdfName.D;
                    PdfDictionary configDict = layerDict.getAsDict(configKey);
                    if (configDict == null) {
                        configDict = new PdfDictionary();
                        layerDict.put(configKey, configDict);
                    }
                    PdfName firstConfigKey = PdfName.ORDER;
                    configDict.put(firstConfigKey, stamper.ocProperties.getAsDict(configKey).get(firstConfigKey));
                    PdfName secondConfigKey = PdfName.RBGROUPS;
                    configDict.put(secondConfigKey, stamper.ocProperties.getAsDict(configKey).get(secondConfigKey));
                    PdfName thirdConfigKey = PdfName.OFF;
                    configDict.put(thirdConfigKey, stamper.ocProperties.getAsDict(configKey).get(thirdConfigKey));
                    PdfName fourthConfigKey = PdfName.AS;
                    configDict.put(fourthConfigKey, stamper.ocProperties.getAsDict(configKey).get(fourthConfigKey));
                }
            }
            // The trailer's Info entry may be an indirect reference, a direct dictionary, or
            // absent. All three cases end in `oldInfo`, which is null when absent. `infoNumber` is
            // -1 unless Info is indirect.
            PdfObject infoObject = reader.trailer.get(PdfName.INFO);
            PdfIndirectReference infoRef;
            if (infoObject instanceof PRIndirectReference) {
                infoRef = (PRIndirectReference) infoObject;
            } else {
                infoRef = null;
            }
            PdfDictionary oldInfo;
            if (infoRef != null) {
                infoObject = PdfReader.getPdfObject(infoRef);
                oldInfo = (PdfDictionary) infoObject;
            } else if (!(infoObject instanceof PdfDictionary)) {
                oldInfo = null;
            } else {
                oldInfo = (PdfDictionary) infoObject;
            }
            // When Info is indirect, its object number is skipped by the copy loop below, because
            // a rebuilt info dictionary replaces it. With -1, no object is skipped.
            int infoNumber = infoRef != null ? infoRef.number : -1;
            String producer;
            if (oldInfo != null) {
                PdfName producerKey = PdfName.PRODUCER;
                if (oldInfo.get(producerKey) != null) {
                    PdfObject producerObject = oldInfo.getDirectObject(producerKey);
                    // The old Producer is read only when it resolves to an object whose type code
                    // marks it as a string, which is what the cast to PdfString relies on.
                    producer = (producerObject != null && producerObject.type == 3 ? (PdfString) producerObject : null).toUnicodeString();
                } else {
                    producer = null;
                }
            } else {
                producer = null;
            }
            // Producer rules: if there is no old producer, the library's own string is used. If
            // the old producer lacks "iText", the modified-using suffix is appended, so "Writer"
            // becomes "Writer; modified using …". If it already contains "iText", it is kept
            // unchanged.
            if (producer == null) {
                producer = "iText 5.0.6 (c) 1T3XT BVBA";
            } else if (producer.indexOf("iText") == -1) {
                producer = producer.concat("; modified using iText 5.0.6 (c) 1T3XT BVBA");
            }
            PdfName metadataKey = PdfName.METADATA;
            PdfObject metadataObject = PdfReader.getPdfObject(root.get(metadataKey));
            byte[] metadataBytes;
            // The metadata stream is read through a second file handle on the same source. That
            // handle is reopened and then always closed in the finally block, so the stamper's own
            // `file` stays untouched. The partially loaded xref entry is then released.
            if (metadataObject != null && metadataObject.isStream()) {
                PRStream metadataStreamObject = (PRStream) metadataObject;
                PRTokeniser source = metadataStreamObject.reader.tokens;
                RandomAccessFileOrArray streamFile = new RandomAccessFileOrArray(source.file);
                try {
                    streamFile.reOpen();
                    metadataBytes = PdfReader.getStreamBytes(metadataStreamObject, streamFile);
                } finally {
                    try {
                        streamFile.close();
                    } catch (Exception e) {}
                }
                PdfReader.releaseLastXrefPartial(root.get(metadataKey));
            } else {
                metadataBytes = null;
            }
            // One PdfDate serves both the XMP dates and the info ModDate, so the two dates written
            // agree.
            PdfDate date = new PdfDate();
            boolean append = stamper.append;
            if (metadataBytes != null) {
                PdfDictionary metadataStream;
                try {
                    // Lets the catch below name the exceptions the XMP parsing throws unchecked.
                    if (false) {
                        throw (SAXException) null;
                    }
                    if (false) {
                        throw (IOException) null;
                    }
                    AppPreferences xmp = new AppPreferences(metadataBytes);
                    // Producer and ModifyDate each try three places in turn: replace the text of
                    // an existing element, then overwrite an attribute on a description, then add
                    // a new element. The `&&` chain stops at the first step that succeeds.
                    if (!xmp.replaceElementText("http://ns.adobe.com/pdf/1.3/", "Producer", producer)
                            && !xmp.setAttributeValue("http://ns.adobe.com/pdf/1.3/", "Producer", producer)) {
                        xmp.addXmpElement("http://ns.adobe.com/pdf/1.3/", "pdf:Producer", producer);
                    }
                    if (!xmp.replaceElementText("http://ns.adobe.com/xap/1.0/", "ModifyDate", date.getW3CDate())
                            && !xmp.setAttributeValue("http://ns.adobe.com/xap/1.0/", "ModifyDate", date.getW3CDate())) {
                        xmp.addXmpElement("http://ns.adobe.com/xap/1.0/", "xmp:ModifyDate", date.getW3CDate());
                    }
                    // MetadataDate is only replaced, either as element text or as an attribute. If
                    // neither exists, nothing is added.
                    if (!xmp.replaceElementText("http://ns.adobe.com/xap/1.0/", "MetadataDate", date.getW3CDate())) {
                        xmp.setAttributeValue("http://ns.adobe.com/xap/1.0/", "MetadataDate", date.getW3CDate());
                    }
                    metadataStream = new H6.PdfStream(xmp.toXmpBytes());
                } catch (SAXException | IOException e) {
                    // If the old XMP cannot be parsed or written, the original bytes are kept as
                    // the new stream's content, so metadata is never lost.
                    metadataStream = new H6.PdfStream(metadataBytes);
                }
                PdfName typeKey = PdfName.TYPE;
                PdfName metadataType = PdfName.METADATA;
                metadataStream.put(typeKey, metadataType);
                metadataStream.put(PdfName.SUBTYPE, PdfName.XML);
                PdfEncryption crypto = stamper.crypto;
                // When the encryption leaves metadata unencrypted, the stream gets a Filter array
                // naming Crypt.
                if (crypto != null && !crypto.encryptMetadata) {
                    PdfArray filters = new PdfArray();
                    filters.add(PdfName.CRYPT);
                    metadataStream.put(PdfName.FILTER, filters);
                }
                if (append && metadataObject != null) {
                    throw null;
                }
                // The metadata stream is always added as a new indirect object, and the catalog's
                // Metadata entry is repointed to it.
                root.put(metadataType, stamper.body.add(metadataStream).getIndirectReference());
                stamper.markUsed(root);
            }
            // The stamper's file is reopened for the copy and closed in finally even if copying
            // throws. Page content changes are applied by `alterContents` before any object is
            // copied.
            try {
                file.reOpen();
                stamper.alterContents();
                int rootNumber = ((PRIndirectReference) reader.trailer.get(PdfName.ROOT)).number;
                if (append) {
                    throw null;
                }
                int number = 1;
                // Walks object numbers from 1 up to the reader's xref size, reading the size again
                // each pass. Every object that resolves to non-null is copied under the number
                // `getNewObjectNumber` gives it, except the old info object. The third argument is
                // false only for the root catalog.
                while (true) {
                    int size = reader.xrefObj.size();
                    boolean notRoot = false;
                    if (number >= size) {
                        break;
                    }
                    PdfObject object = reader.getPdfObjectRelease(number);
                    if (object != null && infoNumber != number) {
                        int newNumber = stamper.getNewObjectNumber(reader, number, 0);
                        if (number != rootNumber) {
                            notRoot = true;
                        }
                        stamper.body.add(object, newNumber, notRoot);
                    }
                    number++;
                }
            } finally {
                try {
                    file.close();
                } catch (Exception e) {}
            }
            // With encryption, a non-append write adds the encryption dictionary as a new object,
            // and the file ID comes from the encryption's document ID. Without encryption, a fresh
            // document ID is created and there is no Encrypt entry.
            PdfEncryption crypto = stamper.crypto;
            PdfIndirectReference encryptionRef;
            PdfLiteral fileId;
            if (crypto != null) {
                if (append) {
                    encryptionRef = reader.getCryptoRef();
                } else {
                    encryptionRef = stamper.addToBody(crypto.getEncryptionDictionary()).getIndirectReference();
                }
                fileId = PdfEncryption.createInfoId(stamper.crypto.documentID);
            } else {
                fileId = PdfEncryption.createInfoId(PdfEncryption.createDocumentId());
                encryptionRef = null;
            }
            PdfIndirectReference oldRootRef = (PRIndirectReference) reader.trailer.get(PdfName.ROOT);
            // The root reference goes through the same `getNewObjectNumber` mapping as the copy
            // loop, so it points at the copied catalog.
            PdfIndirectReference rootRef = new PdfIndirectReference(stamper.getNewObjectNumber(reader, oldRootRef.number, 0), 0);
            PdfDictionary newInfo = new PdfDictionary();
            if (oldInfo != null) {
                // Every old info entry is copied as a resolved direct object. ModDate and Producer
                // are then overwritten.
                for (PdfName key : (Set<PdfName>) oldInfo.hashMap.keySet()) {
                    newInfo.put(key, PdfReader.getPdfObject(oldInfo.get(key)));
                }
            }
            newInfo.put(PdfName.MODDATE, date);
            // Encoding as UnicodeBig (UTF-16 big-endian) keeps non-Latin producer text intact.
            newInfo.put(PdfName.PRODUCER, new PdfString(producer, "UnicodeBig"));
            PdfIndirectObject infoEntry;
            // Append mode with an indirect old Info rewrites it under its old number. Otherwise
            // the new info dictionary gets a new object number.
            if (append && infoRef != null) {
                int number = infoRef.number;
                infoEntry = stamper.body.add(newInfo, number, false);
            } else {
                infoEntry = stamper.addToBody(newInfo);
            }
            PdfIndirectReference newInfoRef = infoEntry.getIndirectReference();
            // The cross-reference section records the root, info, encryption reference, file ID
            // and any previous xref offset. The trailer written next must use the same values.
            stamper.body.writeCrossReferenceTable(stamper.os, rootRef, newInfoRef, encryptionRef, fileId, stamper.prevxref);
            boolean xrefOnly = stamper.fullCompression;
            H6.OutputStreamCounter out = stamper.os;
            // With full compression, only the startxref offset and the %%EOF marker follow.
            // Otherwise a trailer dictionary is written with the body size and offset.
            if (xrefOnly) {
                out.write(E6.DocWriter.getISOBytes("startxref\n"));
                out.write(E6.DocWriter.getISOBytes(String.valueOf(stamper.body.offset)));
                out.write(E6.DocWriter.getISOBytes("\n%%EOF\n"));
            } else {
                new PdfTrailer(stamper.body.size(), stamper.body.offset, rootRef, newInfoRef, encryptionRef, fileId, stamper.prevxref).toPdf(stamper, out);
            }
            // The output stream is flushed and closed here. Nothing can be written to it after
            // `writeDocument` returns.
            out.flush();
            out.close();
        }
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // A null input gives null. Otherwise the bitmap resource is wrapped lazily with the
        // Resources held in the payload.
        return resource == null ? null : LazyBitmapDrawableResource.obtain((Resources) this.payload, resource);
    }

    @Override
    public void logAppException(Bundle bundle) {
        ((O4.AnalyticsConnector) this.payload).logEvent("clx", "_ae", bundle);
    }

    @Override
    public void finishWithPath() {
        // The activity's result carries the absolute output path under the "path" extra.
        // `DocumentListFragment.filesChanged` is set so the list can notice a new file.
        TextToPDFActivity textToPDFActivity = (TextToPDFActivity) this.payload;
        textToPDFActivity.progressLayout.setVisibility(View.GONE);
        Intent intent = new Intent();
        intent.putExtra("path", textToPDFActivity.outputFile.getAbsolutePath());
        textToPDFActivity.setResult(Activity.RESULT_OK, intent);
        DocumentListFragment.filesChanged = true;
        ArrayList documents = GroupDocumentActivity.documents;
        textToPDFActivity.outputFile.getAbsolutePath();
        String title = textToPDFActivity.fileName;
        try {
            // The viewer URI is built from the public Downloads folder, the app's folder name and
            // `fileName`. If building it or starting the viewer throws, a toast shows the message
            // instead.
            Uri uri = ActivityBase.uriForFile(textToPDFActivity,
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/"
                    + textToPDFActivity.getResources().getString(R.string.scanner_folder_name) + "/" + textToPDFActivity.fileName);
            Intent viewerIntent = new Intent(textToPDFActivity, PDFViewerActivity.class);
            viewerIntent.putExtra("title", title);
            viewerIntent.putExtra("pdf_path", uri.toString());
            textToPDFActivity.startActivity(viewerIntent);
        } catch (Exception e) {
            Toast.makeText(textToPDFActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Runs whether or not the viewer started, so the activity always closes with the result
        // already set.
        textToPDFActivity.finish();
    }

    /**
     * The view is hidden only if it is attached to a parent. The listener is told in every case,
     * with 0.
     */
    public void hideAndNotify(View view) {
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((B4.ViewHiddenListener) this.payload).onViewHidden(0);
    }

    @Override
    public void onBitmapsReady(ArrayList list) {
        // If the list is null, empty, or downscaling throws, the path falls through to the end:
        // the loading dialog is dismissed and a toast is shown.
        DocumentsFragment fragment = (DocumentsFragment) this.payload;
        if (list != null) {
            try {
                if (list.size() > 0) {
                    // The first bitmap is downscaled on its own into the shared
                    // `AppState.currentBitmap`. It is downscaled again in the loop, so the list
                    // and the shared bitmap hold separate results.
                    AppState.currentBitmap = BitmapUtils.downscaleBitmap((Bitmap) list.get(0));
                    ArrayList scaled = new ArrayList<>();
                    for (Bitmap bitmap : (ArrayList<Bitmap>) list) {
                        scaled.add(BitmapUtils.downscaleBitmap(bitmap));
                    }
                    // The task is given the downscaled list with false, and is executed with the
                    // shared current bitmap as its single parameter.
                    new SaveImagesTask(fragment, scaled, false).execute(new Bitmap[]{AppState.currentBitmap});
                    return;
                }
            } catch (Exception e) {}
        }
        fragment.loadingDialog.dismiss();
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.processing_images), Toast.LENGTH_SHORT).show();
    }

    @Override
    public Object then(Task container) {
        // The Task argument is ignored. The payload collection is copied into a new list and
        // wrapped in a task that completes when every one of them has completed, failures
        // included.
        ArrayList list = new ArrayList<>();
        list.addAll((Collection) this.payload);
        return X1.Tasks.whenAllComplete(list);
    }

    /**
     * Unlike `addXmpElement`, this looks up descriptions by the RDF namespace URI, so any prefix
     * matches. Only the first description that has an attribute with this namespace and local name
     * is updated. It returns false when there is none.
     */
    public boolean setAttributeValue(String namespace, String localName, String value) {
        NodeList descriptions = ((Document) this.payload)
                .getElementsByTagNameNS("http://www.w3.org/1999/02/22-rdf-syntax-ns#", "Description");
        if (descriptions.getLength() == 0) {
            return false;
        }
        for (int i = 0; i < descriptions.getLength(); i++) {
            Node attribute = descriptions.item(i).getAttributes().getNamedItemNS(namespace, localName);
            if (attribute != null) {
                attribute.setNodeValue(value);
                return true;
            }
        }
        return false;
    }

    /**
     * Every element matching the namespace and local name loses all its children, nested elements
     * included, and gets one text node holding `value`. It returns true whenever at least one
     * element matched.
     */
    public boolean replaceElementText(String namespace, String localName, String value) {
        Document document = (Document) this.payload;
        NodeList elements = document.getElementsByTagNameNS(namespace, localName);
        int length = elements.getLength();
        int i = 0;
        if (length == 0) {
            return false;
        }
        for (; i < elements.getLength(); i++) {
            Node node = elements.item(i);
            if (node != null) {
                while (true) {
                    Node firstChild = node.getFirstChild();
                    if (firstChild == null) {
                        break;
                    }
                    node.removeChild(firstChild);
                }
                node.appendChild(document.createTextNode(value));
            }
        }
        return true;
    }

    /**
     * Writes the packet header bytes straight to the byte stream. It then serializes only the
     * first x:xmpmeta element through a UTF-8 writer, adds 20 lines of spaces, and writes an end
     * marker with "w", which under the XMP standard marks the packet as writable in place.
     */
    public byte[] toXmpBytes() {
        try {
            ActionRouter serializer = new ActionRouter(19);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            OutputStreamWriter writer = new OutputStreamWriter(stream, "UTF8");
            serializer.delegate = new PrintWriter(writer);
            stream.write("<?xpacket begin=\"\ufeff\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>\n".getBytes("UTF-8"));
            stream.flush();
            NodeList meta = ((Document) this.payload).getElementsByTagName("x:xmpmeta");
            int i = 0;
            serializer.writeNode(meta.item(0));
            stream.flush();
            // Padding lines leave room for in-place edits of the packet.
            for (; i < 20; i++) {
                stream.write("                                                                                                   \n"
                        .getBytes());
            }
            stream.write("<?xpacket end=\"w\"?>".getBytes());
            stream.close();
            return stream.toByteArray();
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves this method unchecked. This is how IOException
            // reaches the catch in `writeDocument`.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A null view does nothing. A view that is in edit mode or acts as a text editor takes focus
     * itself. Any other view defers to whatever already has focus in its window.
     */
    public void requestFocusSafely() {
        View view = (View) this.payload;
        if (view == null) {
            return;
        }
        View target;
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            target = view.getRootView().findFocus();
        } else {
            view.requestFocus();
            target = view;
        }
        // If nothing has focus, the window's content view is used instead.
        if (target == null) {
            target = view.getRootView().findViewById(android.R.id.content);
        }
        // The keyboard request is posted, not run now, and only when the target's window has
        // focus. Otherwise the request is dropped.
        if (target != null && target.hasWindowFocus()) {
            target.post(new A4.ShowSoftInputRunnable(target, 5));
        }
    }

    public void logWithLevel(int level, String message, List args, boolean isService, boolean isInternal) {
        // The level is turned into an ordinal and then into a slot through the LogLevelSwitchMap
        // table. Slots 1 to 4 pick specific writers. Any other slot uses the default branch.
        int index = LogLevelSwitchMap.slots[v.EnumCodes.ordinal(level)];
        LoggerHost host = (MeasurementService) this.payload;
        U3.LogWriter writer;
        switch (index) {
            case 1:
                writer = host.getLogger().D;
                break;
            case 2: {
                MeasurementLogger log = host.getLogger();
                // For slots 2 and 3, `isService` is checked before `isInternal`, so a call with
                // both flags true uses the service writer.
                if (isService) {
                    writer = log.x;
                    break;
                }
                if (!isInternal) {
                    writer = log.y;
                    break;
                }
                writer = log.w;
                break;
            }
            case 3: {
                MeasurementLogger log = host.getLogger();
                if (isService) {
                    writer = log.A;
                    break;
                }
                if (!isInternal) {
                    writer = log.B;
                    break;
                }
                writer = log.z;
                break;
            }
            case 4:
                writer = host.getLogger().E;
                break;
            default:
                writer = host.getLogger().C;
                break;
        }
        // The argument count picks the overload. With one or three arguments the message comes
        // first. With two, `logPair` takes the message last. With zero or more than three, only
        // the message is logged and the arguments are dropped; for example, four arguments give
        // just the message.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    writer.log(message);
                    return;
                }
                writer.log(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            writer.logPair(args.get(0), args.get(1), message);
            return;
        }
        writer.log(message, args.get(0));
    }

    /**
     * Code mapping: 30 gives INITIALIZATION, 0 and -20 both give API, -10 gives MANIFEST, and -30
     * gives TCF. Any other value stores UNSET. For example, code 5 stores UNSET for that type.
     */
    public void setStatusFromCode(ConsentType type, int code) {
        U3.ConsentSource source = U3.ConsentSource.UNSET;
        switch (code) {
            case 30: {
                source = U3.ConsentSource.INITIALIZATION;
                break;
            }
            case 0: {
                source = U3.ConsentSource.API;
                break;
            }
            case -10: {
                source = U3.ConsentSource.MANIFEST;
                break;
            }
            case -20: {
                source = U3.ConsentSource.API;
                break;
            }
            case -30: {
                source = U3.ConsentSource.TCF;
                break;
            }
            default: {
                break;
            }
        }
        ((EnumMap) this.payload).put(type, source);
    }

    /**
     * Stores the source as given, null included. `toString` writes a null entry as UNSET's code.
     */
    public void setStatus(ConsentType type, U3.ConsentSource source) {
        ((EnumMap) this.payload).put(type, source);
    }

    @Override
    public String toString() {
        // Only kind 21 has a custom encoding: "1" followed by one source code per consent type in
        // declaration order. Missing entries are written as UNSET. `fromString` reads this format
        // back.
        switch (this.kind) {
            case 21: {
                StringBuilder builder = new StringBuilder("1");
                for (ConsentType type : ConsentType.values()) {
                    U3.ConsentSource source = (U3.ConsentSource) ((EnumMap) this.payload).get(type);
                    if (source == null) {
                        source = U3.ConsentSource.UNSET;
                    }
                    builder.append(source.code);
                }
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * The payload stays null, so the caller must set it before calling any method that casts it.
     */
    public AppPreferences(int kind) {
        this.kind = kind;
    }

    public AppPreferences(PdfReader reader, FileOutputStream stream) throws E6.DocumentException, G6.BadPasswordException {
        this.kind = 11;
        // The stamper's collections are created before any check runs. `payload` is assigned only
        // at the end, so a rejected reader leaves this instance with a null payload.
        PdfStamperImp stamper = new PdfStamperImp(new PdfDocument(), stream);
        stamper.readers2intrefs = new HashMap<>();
        new HashMap<>();
        stamper.myXref = new IntHashtable();
        stamper.pagesToContent = new HashMap<>();
        stamper.closed = false;
        stamper.rotateContents = true;
        new HashSet<>();
        new M6.PdfViewerPreferencesImp();
        stamper.fieldTemplates = new HashSet<>();
        // Rejects a reader that is encrypted but was not opened with the owner password, and a
        // reader already used by an earlier stamper.
        if (reader.encrypted && !reader.ownerPasswordUsed) {
            throw new G6.BadPasswordException(F6.MessageLocalization.getComposedMessage("pdfreader.not.opened.with.owner.password"));
        }
        if (reader.tampered) {
            throw new E6.DocumentException(F6.MessageLocalization.getComposedMessage("the.original.document.was.reused.read.it.again.from.file"));
        }
        // The reader is flagged as used before anything else, so a second stamper on the same
        // reader fails the check above.
        reader.tampered = true;
        stamper.reader = reader;
        PRTokeniser source = reader.tokens;
        stamper.file = new RandomAccessFileOrArray(source.file);
        stamper.append = false;
        char version = reader.pdfVersion;
        M6.PdfVersionImp versionInfo = stamper.pdfVersion;
        // Before the header is written, and outside append mode, the header just takes the
        // reader's version character. Otherwise the character is mapped to a catalog version name,
        // with unlisted characters falling back to 1.4. The catalog version is only ever raised;
        // for example, '6' with a current 1.4 becomes 1.6, while '2' with a current 1.4 stays 1.4.
        if (!versionInfo.headerWasWritten && !versionInfo.appendMode) {
            versionInfo.headerVersion = version;
        } else {
            PdfName versionName = PdfWriter.PDF_VERSION_1_4;
            switch (version) {
                case '2':
                    versionName = PdfWriter.PDF_VERSION_1_2;
                    break;
                case '3':
                    versionName = PdfWriter.PDF_VERSION_1_3;
                    break;
                case '5':
                    versionName = PdfWriter.PDF_VERSION_1_5;
                    break;
                case '6':
                    versionName = PdfWriter.PDF_VERSION_1_6;
                    break;
                case '7':
                    versionName = PdfWriter.PDF_VERSION_1_7;
                    break;
                default:
                    break;
            }
            PdfName current = versionInfo.catalogVersion;
            if (current == null || current.compareTo(versionName) < 0) {
                versionInfo.catalogVersion = versionName;
            }
        }
        // The stamper is opened and registered with its document before the xref size is recorded.
        // `writeDocument` relies on both.
        stamper.open();
        stamper.pdf.addWriter(stamper);
        // The reader's xref size at this point is kept as the stamper's initial size.
        stamper.initialXrefSize = reader.xrefObj.size();
        this.payload = stamper;
    }

    public AppPreferences(Context context) {
        this.kind = 16;
        // Private SharedPreferences named after the application's package.
        this.payload = context.getSharedPreferences(context.getApplicationContext().getPackageName(), Context.MODE_PRIVATE);
    }

    public AppPreferences(Uri uri, ClipDescription description, Uri linkUri) {
        this.kind = 24;
        // On API 25 and above, a platform-backed content-info wrapper is used. Older versions use
        // the compat implementation with the same three values.
        this.payload = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? new V.InputContentInfoApi25(uri, description, linkUri) : new c2.InputContentInfoCompatBaseImpl(uri, description, linkUri, 10);
    }

    public AppPreferences(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The caller's map is copied into a new EnumMap, so later edits to either map do not affect
     * the other.
     */
    public AppPreferences(EnumMap enumMap) {
        this.kind = 21;
        EnumMap copy = new EnumMap<>(ConsentType.class);
        this.payload = copy;
        copy.putAll(enumMap);
    }

    public AppPreferences(byte[] bytes) {
        try {
            this.kind = 17;
            try {
                // Parsing is namespace-aware, which the namespace lookups in `setAttributeValue`
                // and `replaceElementText` need.
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                try {
                    // External general and parameter entities are turned off when the parser
                    // supports these features. If it does not, parsing goes ahead without them.
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                } catch (ParserConfigurationException ignored) {
                    // Some platform parsers do not support these features.
                }
                this.payload = factory.newDocumentBuilder().parse(new ByteArrayInputStream(bytes));
                return;
            } catch (ParserConfigurationException e) {
                // A parser configuration failure is wrapped in ExceptionConverter. SAXException
                // and IOException from `parse` pass through `sneakyThrow` unchanged.
                throw new E6.ExceptionConverter(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the original throwable is thrown as-is
        // without being declared. The RuntimeException return type lets callers write `throw
        // sneakyThrow(...)` to end a method.
        throw (T) thrown;
    }
}
