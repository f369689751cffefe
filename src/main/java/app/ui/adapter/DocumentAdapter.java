package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

import app.router.ActionRouter;

import app.model.DocumentItem;

import recycler.RecyclerAdapter;

import recycler.ViewHolder;

/**
 * Lists documents in a grid or list layout, picked by layoutMode.
 */
public final class DocumentAdapter extends RecyclerAdapter {

    public final ActionRouter listener;
    public final String layoutMode;
    public ArrayList<DocumentItem> items;
    public final Activity activity;

    // Constructor
    public DocumentAdapter(FragmentActivity activity, ArrayList<DocumentItem> items,
                           String layoutMode, ActionRouter listener) {
        this.activity = activity;
        this.items = items;
        this.layoutMode = layoutMode;
        this.listener = listener;
        // The preferences result is discarded; the call only opens the store.
        activity.getSharedPreferences(activity.getApplicationContext().getPackageName(), Context.MODE_PRIVATE);
    }

    @Override public final int getItemCount() {
        return items.size();
    }

    /**
     * Exceptions are swallowed, so a failing row stays partly bound.
     */
    @Override public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        GridItemViewHolder holder = (GridItemViewHolder) viewHolder;
        try {
            // A null or empty uri shows the issues icon in place of a thumbnail.
            if (items.get(position).path == null) {
                holder.checkmark.setImageResource(R.drawable.issues_icon);
                holder.checkmark.setVisibility(View.VISIBLE);
                holder.thumbnail.setVisibility(View.GONE);
            } else if (items.get(position).path.isEmpty()) {
                holder.checkmark.setImageResource(R.drawable.issues_icon);
                holder.checkmark.setVisibility(View.VISIBLE);
                holder.thumbnail.setVisibility(View.GONE);
            } else {
                holder.checkmark.setVisibility(View.GONE);
                holder.thumbnail.setVisibility(View.VISIBLE);
                Bitmap bitmap = items.get(position).bitmap;
                // A cached bitmap is preferred over decoding from the uri again.
                if (bitmap != null) {
                    holder.thumbnail.setImageBitmap(bitmap);
                } else {
                    holder.thumbnail.setImageURI(Uri.parse(items.get(position).path));
                }
            }
            holder.subtitle.setText(items.get(position).date);
            holder.title.setText(items.get(position).name);
            // New listeners on each bind, because holders are reused across rows.
            holder.container.setOnClickListener(new LoadClickListener(this, holder));
            holder.menu.setOnClickListener(new ItemActionClickListener(this, holder));
        } catch (Exception ignored) {}
    }

    @Override public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        GridItemViewHolder holder;
        View view;
        // Only the exact string "Grid" picks the grid layout; any other value, e.g. "List", uses
        // the list layout.
        if (!layoutMode.equals("Grid")) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_list, parent, false);
            holder = new GridItemViewHolder(view);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.item_grid, parent, false);
            holder = new GridItemViewHolder(view);
        }
        // Both layouts must contain these ids, or the fields stay null and binding throws inside
        // its try.
        holder.container = view.findViewById(R.id.layout);
        holder.thumbnail = view.findViewById(R.id.thumb);
        holder.subtitle = view.findViewById(R.id.sub);
        holder.title = view.findViewById(R.id.name);
        holder.menu = view.findViewById(R.id.more);
        holder.checkmark = view.findViewById(R.id.checkmark);
        return holder;
    }
}
