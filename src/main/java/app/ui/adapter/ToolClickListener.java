/*
 * Handles a tap on an editor tool row. The tapped EditorToolItem's type is mapped through
 * ToolMapping.switchMap; some cases hand off to a screen or dialog on the DocumentEditorActivity,
 * others prepare one tool panel. Panel cases build their adapter afresh on every tap and store it
 * on the activity, then share a common tail that slides the panel up and hides the toolbar and
 * header.
 */
package app.ui.adapter;

import android.graphics.ColorMatrixColorFilter;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.internal.ads.Wm;

import java.util.ArrayList;

import app.scan.AppState;
import app.ui.actions.ToolMapping;
import model.EditorToolItem;
import ui.ItemAdapter;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.DocumentEditorActivity;

public final class ToolClickListener implements View.OnClickListener {

    /**
     * Supplies the tool items and the listener, which must be the DocumentEditorActivity.
     */
    public final OptionsAdapter host;
    public final ImageTextHolder holder;

    public ToolClickListener(OptionsAdapter host, ImageTextHolder holder) {
        this.host = host;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // A listener that is not both an EditorCallback and a DocumentEditorActivity throws
        // ClassCastException here.
        EditorCallback callback = (EditorCallback) host.listener;
        EditorToolItem item = (EditorToolItem) host.items.get(holder.getAdapterPosition());
        DocumentEditorActivity activity = (DocumentEditorActivity) callback;
        LinearLayout layout;
        // Prepares and slides up the panel of the selected tool
        switch (ToolMapping.switchMap[v.EnumCodes.ordinal(item.type)]) {
            // Filter panel: the new PreviewAdapter takes the activity's filter names as labels, so
            // it shows one row per name.
            case 1:
                activity.filterRecyclerView.setHasFixedSize(true);
                activity.filterRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                PreviewAdapter previewAdapter = new PreviewAdapter();
                previewAdapter.processor = new R1.PhotoFilters();
                previewAdapter.activity = activity;
                previewAdapter.labels = activity.filterNames;
                activity.filterAdapter = previewAdapter;
                activity.filterRecyclerView.setAdapter(previewAdapter);
                activity.filterAdapter.notifyDataSetChanged();
                layout = activity.filterLayout;
                break;

            // The options panel needs no setup; only the shared slide-up runs.
            case 2:
                layout = activity.optionsLayout;
                break;

            // Drawing panel: the current shape builder takes activity.brushColor only when both
            // the drawing view and its builder exist; otherwise the color step is skipped.
            case 3:
                activity.photoEditor.w(true);
                Wm editor = activity.photoEditor;
                int color = activity.brushColor;
                j7.c_2 drawingView = (j7.c_2) editor.r;
                if (drawingView != null) {
                    k7.ShapeBuilder shapeBuilder = drawingView.getCurrentShapeBuilder();
                    if (shapeBuilder != null) {
                        shapeBuilder.color = color;
                    }
                }
                // The panel opens in brush mode, with brush options shown, eraser options hidden,
                // and icons and labels set to match.
                activity.brushOptionsLayout.setVisibility(View.VISIBLE);
                activity.eraserOptionsLayout.setVisibility(View.GONE);
                activity.brushIcon.setImageResource(2131230868);
                activity.eraserIcon.setImageResource(2131230866);
                app.util.DocHelpers.setTextColorRes(activity, 2131099711, activity.brushLabel);
                app.util.DocHelpers.setTextColorRes(activity, 2131100547, activity.eraserLabel);
                layout = activity.drawLayout;
                break;

            // Cases 5 to 7 return before the shared tail, so the toolbar and header stay visible
            // while the other screen or dialog is open.
            case 5:
                activity.openCropScreen();
                return;

            case 6:
                activity.openSignatureScreen();
                return;

            case 7:
                activity.showTextDialog("", false);
                return;

            // Effect panel: five rows each pair a label with AppState.colorFilters[0] to [4], so
            // that array needs at least five entries or this throws.
            case 8:
                activity.effectRecyclerView.setHasFixedSize(true);
                activity.effectRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                ItemAdapter effectAdapter = new ItemAdapter(2);
                ArrayList effects = new ArrayList<>();
                effectAdapter.items = effects;
                effectAdapter.context = activity;
                ColorMatrixColorFilter[] filters = AppState.colorFilters;
                effects.add(new Pair(activity.getString(2131951976), filters[0]));
                effects.add(new Pair(activity.getString(2131951700), filters[1]));
                effects.add(new Pair(activity.getString(2131951701), filters[2]));
                effects.add(new Pair(activity.getString(2131951702), filters[3]));
                effects.add(new Pair(activity.getString(2131951703), filters[4]));
                activity.effectAdapter = effectAdapter;
                activity.effectRecyclerView.setAdapter(effectAdapter);
                activity.effectAdapter.notifyDataSetChanged();
                layout = activity.effectLayout;
                break;

            // Overlay panel: eleven rows of asset path and label, path first, because
            // OverlayClickListener reads first as the asset path and treats row 0 as no overlay.
            case 9:
                activity.overlayRecyclerView.setHasFixedSize(true);
                activity.overlayRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                ItemAdapter overlayAdapter = new ItemAdapter(5);
                ArrayList overlays = new ArrayList<>();
                overlayAdapter.items = overlays;
                overlayAdapter.context = activity;
                overlays.add(new Pair("overlay/ic_none.png", activity.getString(2131951976)));
                overlays.add(new Pair("overlay/overlay_1.jpg", activity.getString(2131951999)));
                overlays.add(new Pair("overlay/overlay_2.jpg", activity.getString(2131952001)));
                overlays.add(new Pair("overlay/overlay_3.jpg", activity.getString(2131952002)));
                overlays.add(new Pair("overlay/overlay_4.jpg", activity.getString(2131952003)));
                overlays.add(new Pair("overlay/overlay_5.jpg", activity.getString(2131952004)));
                overlays.add(new Pair("overlay/overlay_6.jpg", activity.getString(2131952005)));
                overlays.add(new Pair("overlay/overlay_7.jpg", activity.getString(2131952006)));
                overlays.add(new Pair("overlay/overlay_8.jpg", activity.getString(2131952007)));
                overlays.add(new Pair("overlay/overlay_9.jpg", activity.getString(2131952008)));
                overlays.add(new Pair("overlay/overlay_10.jpg", activity.getString(2131952000)));
                activity.overlayAdapter = overlayAdapter;
                activity.overlayRecyclerView.setAdapter(overlayAdapter);
                activity.overlayAdapter.notifyDataSetChanged();
                layout = activity.overlayLayout;
                break;

            // Any other mapped value leaves the screen unchanged.
            default:
                return;
        }
        // Shared tail for the panel cases; INVISIBLE hides the toolbar and header but keeps their
        // layout space.
        activity.slideUpAnimation(layout);
        activity.toolsLayout.setVisibility(View.INVISIBLE);
        activity.headerLayout.setVisibility(View.INVISIBLE);
    }
}
