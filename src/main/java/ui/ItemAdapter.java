/*
 * One RecyclerView adapter that serves seven kinds of list, chosen once by the viewType given at
 * construction. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * casts both the holder and the list element to the types that kind expects. Elements are
 * LanguageItem for kinds 0 and 1, a label/ColorFilter Pair for 2, an Integer font index for 3 and
 * the default kind, a DocumentItem for 4, an asset-path/label Pair for 5 and a URI String for 6.
 * Row selection state is read from static fields (selected language code, AppState font
 * positions), and click listeners change it and then refresh the adapter. Most bind failures are
 * caught and leave the row partly bound.
 */
package ui;

import app.ui.adapter.AddStickerListener;
import app.ui.adapter.DeleteDocumentListener;
import app.ui.adapter.DualImageViewHolder;
import app.ui.adapter.FilterClickListener;
import app.ui.adapter.FontClickListener;
import app.ui.adapter.FontHolder;
import app.ui.adapter.FontSelectListener;
import app.ui.adapter.GroupHolder;
import app.ui.adapter.GroupPreviewListener;
import app.ui.adapter.GroupItemMenuListener;
import app.ui.adapter.IconTextViewHolder;
import app.ui.adapter.ImageTextViewHolder;
import app.ui.adapter.LayoutTextViewHolder;
import app.ui.adapter.NewPhotoListener;
import app.ui.adapter.OverlayClickListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorFilter;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import fonts.FontHelper;

import images.Picasso;
import images.RequestCreator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.model.DocumentItem;

import pdf.docscanner.documentscannerapp.fileconverter.premium.LanguageAct;
import pdf.docscanner.documentscannerapp.fileconverter.premium.LanguageActivity;

import recycler.RecyclerAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.scan.AppState;

public final class ItemAdapter extends RecyclerAdapter {
    /**
     * Used for inflating and for resources; it must be set before any of the cases that read it
     * run.
     */
    public Activity context;
    /**
     * Element type depends on viewType; a mismatch fails the cast inside bind.
     */
    public ArrayList items;
    /**
     * Fixed for the adapter's lifetime, so every row in one list uses the same layout.
     */
    public final int viewType;

    /**
     * Leaves context and items null; both must be assigned before the list is shown, or
     * getItemCount will throw.
     */
    public ItemAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Scratch locals shared by several cases of the switch below.
        Pair pair;
        boolean bound;
        int highlighted;
        // The switch uses the adapter-wide kind, not the position, so the holder created for the
        // same kind is always the one being cast.
        switch (this.viewType) {
            case 0:
                LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
                // The holder's adapter is this adapter, as set in onCreateViewHolder.
                ItemAdapter itemAdapter = languageViewHolder.adapter;
                LanguageItem languageItem = (LanguageItem) itemAdapter.items.get(position);
                languageViewHolder.flag.setImageResource(languageItem.flagRes);
                languageViewHolder.title.setText(languageItem.name);
                // Case-insensitive match against the static code in LanguageAct; the matching row
                // gets the first drawable and every other row gets the second. Since the choice is
                // recomputed on each bind, a refresh of the whole list moves the marker.
                languageViewHolder.selectedIcon.setImageResource(languageItem.code.equalsIgnoreCase(LanguageAct.selectedLanguageCode) ? 2131231412 : 2131231413);
                ((LanguageItem) itemAdapter.items.get(0)).getClass();
                // A fresh listener per bind captures this row's item, so a recycled view never
                // keeps an older language.
                languageViewHolder.itemView.setOnClickListener(new LanguageSelectClickListener(languageViewHolder, languageItem));
                return;
            case 1:
                LanguageActivityViewHolder languageActivityViewHolder = (LanguageActivityViewHolder) viewHolder;
                ItemAdapter activityAdapter = languageActivityViewHolder.adapter;
                LanguageItem activityLanguageItem = (LanguageItem) activityAdapter.items.get(position);
                languageActivityViewHolder.flag.setImageResource(activityLanguageItem.flagRes);
                languageActivityViewHolder.title.setText(activityLanguageItem.name);
                // Same as kind 0, except that the selected code is read from LanguageActivity's
                // static field.
                languageActivityViewHolder.selectedIcon.setImageResource(activityLanguageItem.code.equalsIgnoreCase(LanguageActivity.selectedLanguageCode) ? 2131231412 : 2131231413);
                ((LanguageItem) activityAdapter.items.get(0)).getClass();
                languageActivityViewHolder.itemView.setOnClickListener(new LanguageActivitySelectClickListener(languageActivityViewHolder, activityLanguageItem));
                return;
            case 2:
                IconTextViewHolder iconTextViewHolder = (IconTextViewHolder) viewHolder;
                // Kind 2: every row shows the same shared AppState bitmap, so rows differ only by
                // tint and label; if setting the bitmap throws, the row is left unbound.
                try {
                    iconTextViewHolder.icon.setImageBitmap(AppState.currentBitmap);
                    bound = true;
                } catch (Exception e) {
                    bound = false;
                }
                if (bound) {
                    try {
                        // Pair.second is the ColorFilter and Pair.first is the label text.
                        iconTextViewHolder.icon.setColorFilter((ColorFilter) ((Pair) this.items.get(position)).second);
                        iconTextViewHolder.label.setText((CharSequence) ((Pair) this.items.get(position)).first);
                        iconTextViewHolder.itemView.setOnClickListener(new FilterClickListener(this, iconTextViewHolder));
                    } catch (Exception e) {
                        // a failed bind leaves the item as it is
                    }
                }
                return;
            case 3:
                FontHolder fontHolder = (FontHolder) viewHolder;
                try {
                    // The Integer element picks the typeface. If loading it or attaching the
                    // listener fails, the method returns before the label text and highlight are
                    // set.
                    fontHolder.nameLabel.setTypeface(FontHelper.getFont(this.context, ((Integer) this.items.get(position)).intValue()));
                    fontHolder.itemLayout.setOnClickListener(new FontClickListener(this, fontHolder));
                } catch (Exception e) {
                    return;
                }
                try {
                    // Position 0 gets one label string and all later rows share another, so the
                    // typeface is what tells those rows apart.
                    if (position == 0) {
                        fontHolder.nameLabel.setText(this.context.getString(2131951976));
                    } else {
                        fontHolder.nameLabel.setText(this.context.getString(2131952055));
                    }
                    // Highlight follows AppState.selectedFontPosition: with it at 2, row 2 gets
                    // the highlight background and text colour and every other row the default
                    // pair. Both branches set both values, so a recycled row never keeps a stale
                    // highlight.
                    if (AppState.selectedFontPosition == position) {
                        fontHolder.itemLayout.setBackground(this.context.getResources().getDrawable(2131231352));
                        fontHolder.nameLabel.setTextColor(this.context.getResources().getColor(2131100549));
                    } else {
                        fontHolder.itemLayout.setBackground(this.context.getResources().getDrawable(2131231411));
                        fontHolder.nameLabel.setTextColor(this.context.getResources().getColor(2131099684));
                    }
                } catch (Exception e) {
                    // a failed bind leaves the item as it is
                }
                return;
            case 4:
                GroupHolder groupHolder = (GroupHolder) viewHolder;
                try {
                    // With n items, positions 0 to n-2 are documents and position n-1 is the add
                    // tile, whose element is never read. For example, 3 items give two document
                    // cards at 0 and 1 and the tile at 2.
                    if (position < this.items.size() - 1) {
                        groupHolder.itemLayout.setVisibility(View.GONE);
                        groupHolder.card.setVisibility(View.VISIBLE);
                        Log.e("----", "this.arrayList.get(i).getGroup_doc_img()" + ((DocumentItem) this.items.get(position)).path);
                        File file = new File(((DocumentItem) this.items.get(position)).path);
                        // An existing local file is decoded directly; any other path goes to the
                        // Picasso loader, which shows a placeholder colour until the image
                        // arrives.
                        boolean exists = file.exists();
                        try {
                            if (exists) {
                                groupHolder.thumbnail.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                            } else {
                                RequestCreator request = Picasso.get().load(((DocumentItem) this.items.get(position)).path);
                                request.placeholderRes = 2131100498;
                                request.into(groupHolder.thumbnail);
                            }
                            // Title is a string resource plus the one-based position, so position
                            // 0 reads as the resource text followed by " 1".
                            groupHolder.titleLabel.setText(this.context.getString(2131952009) + " " + (position + 1));
                            groupHolder.thumbnail.setOnClickListener(new GroupPreviewListener(this, groupHolder));
                            groupHolder.previewIcon.setOnClickListener(new GroupItemMenuListener(this, groupHolder));
                            // The menu icon is hidden when the document's tag equals one string
                            // resource and shown for any other tag; both branches run so recycled
                            // cards reset.
                            if (((DocumentItem) this.items.get(position)).tag.equals(this.context.getString(2131951843))) {
                                groupHolder.menuIcon.setVisibility(View.GONE);
                            } else {
                                groupHolder.menuIcon.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                            return;
                        }
                    } else {
                        // the last position is the "add new" item
                        groupHolder.itemLayout.setVisibility(View.VISIBLE);
                        groupHolder.card.setVisibility(View.GONE);
                    }
                    try {
                        // The listener is attached on every row, but the layout it sits on is
                        // visible only on the add tile.
                        groupHolder.itemLayout.setOnClickListener(new NewPhotoListener(this));
                        return;
                    } catch (Exception e) {
                        e.getMessage();
                        return;
                    }
                } catch (Exception e) {
                    e.getMessage();
                    return;
                }
            case 5:
                ImageTextViewHolder imageTextViewHolder = (ImageTextViewHolder) viewHolder;
                try {
                    // Kind 5: Pair.first is an asset path and Pair.second is the label.
                    pair = (Pair) this.items.get(position);
                    bound = true;
                } catch (Exception e) {
                    pair = null;
                    bound = false;
                }
                if (bound) {
                    try {
                        Context context = imageTextViewHolder.itemView.getContext();
                        String assetPath = (String) pair.first;
                        Bitmap bitmap = null;
                        // The try-with-resources closes the asset stream. If opening the asset
                        // fails, bitmap stays null, which clears the thumbnail while the label and
                        // listener are still set.
                        try (InputStream in = context.getAssets().open(assetPath)) {
                            bitmap = BitmapFactory.decodeStream(in);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        imageTextViewHolder.thumbnail.setImageBitmap(bitmap);
                        imageTextViewHolder.label.setText((CharSequence) pair.second);
                        imageTextViewHolder.itemView.setOnClickListener(new OverlayClickListener(this, imageTextViewHolder));
                    } catch (Exception e) {
                        // a failed bind leaves the item as it is
                    }
                }
                return;
            case 6:
                DualImageViewHolder dualImageViewHolder = (DualImageViewHolder) viewHolder;
                try {
                    // Kind 6: the String element is parsed as a URI for the badge image; the icon
                    // and the badge each get a listener tied to this holder.
                    dualImageViewHolder.badge.setImageURI(Uri.parse((String) this.items.get(position)));
                    dualImageViewHolder.icon.setOnClickListener(new DeleteDocumentListener(this, dualImageViewHolder));
                    dualImageViewHolder.badge.setOnClickListener(new AddStickerListener(this, dualImageViewHolder));
                } catch (Exception e) {
                    // a failed bind leaves the item as it is
                }
                return;
            default:
                // Default kind: like kind 3, but the highlight follows
                // AppState.selectedTextFontPosition and the listener sits on the label itself.
                LayoutTextViewHolder layoutTextViewHolder = (LayoutTextViewHolder) viewHolder;
                try {
                    layoutTextViewHolder.label.setTypeface(FontHelper.getFont(this.context, ((Integer) this.items.get(position)).intValue()));
                    layoutTextViewHolder.label.setOnClickListener(new FontSelectListener(this, layoutTextViewHolder));
                    if (position == 0) {
                        layoutTextViewHolder.label.setText(this.context.getString(2131951976));
                    } else {
                        layoutTextViewHolder.label.setText(this.context.getString(2131952055));
                    }
                    if (AppState.selectedTextFontPosition == position) {
                        layoutTextViewHolder.layout.setBackground(this.context.getResources().getDrawable(2131231352));
                        // The flag records the match so the text colour can be chosen after the
                        // background is set.
                        highlighted = 1;
                    } else {
                        highlighted = 0;
                    }
                    if (highlighted != 0) {
                        layoutTextViewHolder.label.setTextColor(this.context.getResources().getColor(2131100549));
                        return;
                    } else {
                        // Non-selected rows reset both background and colour, so recycled rows
                        // lose any earlier highlight.
                        layoutTextViewHolder.layout.setBackground(this.context.getResources().getDrawable(2131231411));
                        layoutTextViewHolder.label.setTextColor(this.context.getResources().getColor(2131099684));
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Inflation uses attachToRoot false because RecyclerView attaches item views itself. Kinds
        // 0 and 1 share one layout, and kinds 2 and 5 share another with the same child ids but
        // different holder classes.
        switch (this.viewType) {
            case 0:
                return new LanguageViewHolder(this, LayoutInflater.from(this.context).inflate(2131558523, viewGroup, false));
            case 1:
                return new LanguageActivityViewHolder(this, LayoutInflater.from(this.context).inflate(2131558523, viewGroup, false));
            case 2:
                View watermarkView = LayoutInflater.from(this.context).inflate(2131558467, viewGroup, false);
                IconTextViewHolder iconTextViewHolder = new IconTextViewHolder(watermarkView);
                iconTextViewHolder.icon = watermarkView.findViewById(2131362263);
                iconTextViewHolder.label = watermarkView.findViewById(2131362890);
                return iconTextViewHolder;
            case 3:
                View fontView = LayoutInflater.from(this.context).inflate(2131558510, viewGroup, false);
                FontHolder fontHolder = new FontHolder(fontView);
                fontHolder.itemLayout = fontView.findViewById(2131362668);
                fontHolder.nameLabel = fontView.findViewById(2131362893);
                return fontHolder;
            case 4:
                // Unlike the other kinds, this inflates with the parent's context instead of the
                // adapter's context field.
                View groupView = LayoutInflater.from(viewGroup.getContext()).inflate(2131558517, viewGroup, false);
                GroupHolder groupHolder = new GroupHolder(groupView);
                groupHolder.thumbnail = groupView.findViewById(2131362254);
                groupHolder.titleLabel = groupView.findViewById(2131362888);
                groupHolder.menuIcon = groupView.findViewById(2131362301);
                groupHolder.previewIcon = groupView.findViewById(2131362255);
                groupHolder.itemLayout = groupView.findViewById(2131362561);
                groupHolder.card = groupView.findViewById(2131362075);
                return groupHolder;
            case 5:
                View overlayView = LayoutInflater.from(this.context).inflate(2131558467, viewGroup, false);
                ImageTextViewHolder imageTextViewHolder = new ImageTextViewHolder(overlayView);
                imageTextViewHolder.thumbnail = overlayView.findViewById(2131362263);
                imageTextViewHolder.label = overlayView.findViewById(2131362890);
                return imageTextViewHolder;
            case 6:
                View logoView = LayoutInflater.from(this.context).inflate(2131558612, viewGroup, false);
                DualImageViewHolder dualImageViewHolder = new DualImageViewHolder(logoView);
                dualImageViewHolder.badge = logoView.findViewById(2131362329);
                dualImageViewHolder.icon = logoView.findViewById(2131362253);
                return dualImageViewHolder;
            default:
                View layoutView = LayoutInflater.from(this.context).inflate(2131558635, viewGroup, false);
                LayoutTextViewHolder layoutTextViewHolder = new LayoutTextViewHolder(layoutView);
                layoutTextViewHolder.label = layoutView.findViewById(2131362893);
                layoutTextViewHolder.layout = layoutView.findViewById(2131362668);
                return layoutTextViewHolder;
        }
    }

    /**
     * Full constructor that sets everything the bind and create paths read.
     */
    public ItemAdapter(Activity activity, ArrayList arrayList, int viewType) {
        this.viewType = viewType;
        this.context = activity;
        this.items = arrayList;
    }
}
