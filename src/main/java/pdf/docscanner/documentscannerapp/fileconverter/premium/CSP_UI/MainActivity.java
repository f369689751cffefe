/*
 * Hosts the home screen: onCreate wires three tab listeners plus the search, scan, gallery and
 * menu controls, and shows the first fragment. showFragment swaps the fragment_container content,
 * records it in currentFragment and highlights the matching tab. onActivityResult uses
 * currentFragment to reload the visible document list when request 7880 returns, and turns a
 * successful 4455 result into an ImageToTextActivity launch. A Firebase performance Trace named
 * InitialDataDisplay starts in onCreate and stops in onDestroy, and back closes the menu overlay
 * before any exit path.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import app.util.DelayedRunnable;

import ads.AdManager;

import app.dialogs.DocumentsFragment;
import app.dialogs.ToolsFragment;
import app.dialogs.DocumentListFragment;

import core.AppRegistry;

import app.ui.actions.DocumentsTabClickListener;
import app.ui.actions.DocumentListTabClickListener;
import listeners.ToolsTabClickListener;
import listeners.GalleryClickListener;
import listeners.ScanClickListener;
import listeners.MenuClickListener;
import listeners.SearchTextWatcher;

import monitor.PerformanceMonitor;

import loader.AppStateMonitor;

import transport.EventTransport;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.gauges.GaugeManager;

import java.util.ArrayList;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.SplashActivity;

import clock.TraceClock;

import app.version.info.PendingTask;

import app.scan.AppSettings;

import config.Settings;

import app.database.DocumentDatabase;

@SuppressLint({"WrongConstant"})
public class MainActivity extends ActivityBase {

    public RelativeLayout menuOverlay;
    public ImageView fileTabIcon, homeTabIcon, toolsTabIcon, galleryButton, menuButton;
    public LinearLayout tabOneLayout, tabTwoLayout, recentLayout;
    public FrameLayout fragmentContainer;
    public TextView fileTabLabel, homeTabLabel, toolsTabLabel;
    public ImageView scanButton;
    public EditText searchInput;
    public Fragment currentFragment;
    public Trace initialDisplayTrace;

    // Replaces the container's fragment, adds it to the back stack, then
    // highlights only the matching tab. Errors are swallowed, so a failed transaction leaves the
    // UI unchanged without crashing.
    public final void showFragment(Fragment fragment) {
        try {
            // Assigned first, so onActivityResult targets this fragment even if a later step
            // throws.
            currentFragment = fragment;
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace drops whatever the container showed, and the back-stack entry records the
            // swap so the fragment manager can reverse it.
            transaction.replace(R.id.fragment_container, fragment, null);
            // add the transaction to the back stack without a name
            transaction.addToBackStack(null);
            transaction.commit();
            try {
                // The reset has its own catch so a missing view does not skip the highlighting
                // below; a fragment of any other type ends with no tab active.
                homeTabIcon.setActivated(false);
                homeTabLabel.setActivated(false);
                fileTabIcon.setActivated(false);
                fileTabLabel.setActivated(false);
                toolsTabIcon.setActivated(false);
                toolsTabLabel.setActivated(false);
            } catch (Exception e) {
            }

            if (fragment instanceof DocumentsFragment) {
                menuButton.setVisibility(View.VISIBLE);
                homeTabIcon.setActivated(true);
                homeTabLabel.setActivated(true);
            } else if (fragment instanceof DocumentListFragment) {
                menuButton.setVisibility(View.VISIBLE);
                fileTabIcon.setActivated(true);
                fileTabLabel.setActivated(true);
            } else if (fragment instanceof ToolsFragment) {
                // The tools tab hides the menu button and closes an open overlay, so no menu stays
                // up over it; the documents and list tabs show the button again.
                try {
                    menuButton.setVisibility(View.GONE);
                    if (menuOverlay.getVisibility() == View.VISIBLE) {
                        menuOverlay.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }

                toolsTabIcon.setActivated(true);
                toolsTabLabel.setActivated(true);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Settings settings = PerformanceMonitor.settings;
        AppRegistry.getInstance().get(PerformanceMonitor.class);
        // Started here and stopped in onDestroy, so the trace spans this activity's whole life,
        // not just the first display.
        initialDisplayTrace = new Trace("InitialDataDisplay", EventTransport.instance, new TraceClock(20), AppStateMonitor.getInstance(), GaugeManager.getInstance());
        initialDisplayTrace.start();

        AdManager.getInstance(this);
        LinearLayout adContainer = findViewById(R.id.adView);
        AdManager.populateAd(this, adContainer);

        searchInput = findViewById(R.id.edSearch);
        fragmentContainer = findViewById(R.id.fragment_container);
        scanButton = findViewById(R.id.btnScan);
        galleryButton = findViewById(R.id.btn_Gallery);
        ImageView premiumButton = findViewById(R.id.btn_premium);
        menuButton = findViewById(R.id.moremenu);
        tabOneLayout = findViewById(R.id.lnTabOne);
        tabTwoLayout = findViewById(R.id.lnTabTwo);
        fileTabIcon = findViewById(R.id.ivFiles);
        homeTabIcon = findViewById(R.id.ivHome);
        toolsTabIcon = findViewById(R.id.ivTools);
        recentLayout = findViewById(R.id.lnRecnt);
        fileTabLabel = findViewById(R.id.tvFiles);
        homeTabLabel = findViewById(R.id.tvHome);
        toolsTabLabel = findViewById(R.id.tvTools);
        menuOverlay = findViewById(R.id.menuLayout);


        new DocumentDatabase(this, 0);
        getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE);
        tabTwoLayout.setOnClickListener(new DocumentsTabClickListener(this));
        tabOneLayout.setOnClickListener(new DocumentListTabClickListener(this));
        recentLayout.setOnClickListener(new ToolsTabClickListener(this));
        galleryButton.setOnClickListener(new GalleryClickListener(this));
        scanButton.setOnClickListener(new ScanClickListener(this));
        menuButton.setOnClickListener(new MenuClickListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this, 0));
        // When AppSettings is not ready, no fragment is shown and no tab is highlighted; only the
        // error toast appears.
        if (AppSettings.getInstance().isReady(this)) {
            showFragment(new DocumentsFragment());
        } else {
            Toast.makeText(this, getString(R.string.err_unknown), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("----", "requestCode MainActivity: " + requestCode);
        // 7880 refreshes whatever the resultCode is, and only DocumentsFragment or
        // DocumentListFragment reload; with ToolsFragment current nothing happens.
        if (requestCode == 7880) {
            try {
                ArrayList documents = GroupDocumentActivity.documents;
                Fragment fragment = currentFragment;
                if (fragment instanceof DocumentsFragment) {
                    ((DocumentsFragment) fragment).loadDocuments();
                } else if (fragment instanceof DocumentListFragment) {
                    ((DocumentListFragment) fragment).loadDocuments();
                }
            } catch (Exception e) {
            }
        }
        // 4455 starts text extraction once the crop screen returns its page; its result comes
        // back as 7880 and refreshes the list.
        if (requestCode == 4455 && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, ImageToTextActivity.class);
            intent.putExtra("group_name", "Extracted Text");
            startActivityForResult(intent, 7880);
        }
    }

    // Armed by the first back press; a second press while it is still true exits.
    public boolean backPressedOnce = false;

    @Override
    public final void onBackPressed() {
        try {
            // Checks run in order: an open menu overlay is closed first, then the interstitial
            // flag, then the double-press exit, so while interstitialEnabled is "true" the
            // double-press path is never reached.
            if (menuOverlay.getVisibility() == View.VISIBLE) {
                menuOverlay.setVisibility(View.GONE);
                menuButton.setVisibility(View.VISIBLE);
            } else if (SplashActivity.interstitialEnabled.equals("true")) {
                AdManager.getInstance(this).showSecondInterstitial(this, new PendingTask(this, 18));
            } else if (backPressedOnce) {
                finishAffinity();
            } else {
                backPressedOnce = true;
                Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
                // Handler() binds to the calling thread's looper, so DelayedRunnable(this, 20)
                // runs on the main thread 2000 ms later.
                new Handler().postDelayed(new DelayedRunnable(this, 20), 2000L);
            }
        } catch (Exception e) {
            // Any exception, for example a null interstitialEnabled making equals throw, closes
            // this activity and those below it with the same affinity instead of ignoring the
            // press.
            finishAffinity();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        initialDisplayTrace.stop();
    }

}
