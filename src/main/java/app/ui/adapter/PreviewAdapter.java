package app.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.scan.AppState;
import recycler.RecyclerAdapter;
import recycler.ViewHolder;

/**
 * Adapter for the horizontal filter strip: one row per label, each showing the current document
 * bitmap run through a different filter.
 */
public final class PreviewAdapter extends RecyclerAdapter {
    public Activity activity;
    public R1.l_2 processor;
    public String[] labels;

    @Override
    public final int getItemCount() {
        // Row count comes from labels alone, so labels must be set before the adapter is attached.
        return labels.length;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // The cast assumes onCreateViewHolder created this holder; any other holder type throws and
        // the row is left blank by the catch below.
        final ImageLinearViewHolder holder = (ImageLinearViewHolder) viewHolder;
        try {
            holder.label.setText(labels[position]);

            Bitmap bitmap = null ;
            // Position 0 is the unfiltered bitmap; positions 1 to 11 map to processor methods, so
            // labels must list filters in this same order.
            if (position==0) bitmap = AppState.currentBitmap;
            else if (position==1) bitmap = processor.l(activity, AppState.currentBitmap);
            else if (position==2) bitmap = processor.o(activity, AppState.currentBitmap);
            else if (position==3) bitmap = processor.p(activity, AppState.currentBitmap);
            else if (position==4) bitmap = processor.q(activity, AppState.currentBitmap);
            else if (position==5) bitmap = processor.r(activity, AppState.currentBitmap);
            else if (position==6) bitmap = processor.s(activity, AppState.currentBitmap);
            else if (position==7) bitmap = processor.t(activity, AppState.currentBitmap);
            else if (position==8) bitmap = processor.u(activity, AppState.currentBitmap);
            else if (position==9) bitmap = processor.v(activity, AppState.currentBitmap);
            else if (position==10) bitmap = processor.m(activity, AppState.currentBitmap);
            else if (position==11) bitmap = processor.n(activity, AppState.currentBitmap);

            // only positions with a known filter get a preview image
            if (position >= 0 && position <= 11) holder.image.setImageBitmap(bitmap);

            // A new listener is bound on every bind because rows are recycled and the position
            // changes.
            holder.itemView.setOnClickListener(new FilterPreviewClickListener(this, position));

            // The selected row gets the highlighted background and label colour; every other row
            // is reset, which recycled views need.
            if(AppState.selectedFilterPosition==position) {
                holder.container.setBackground(activity.getResources().getDrawable(2131231169));
                holder.label.setTextColor(activity.getResources().getColor(2131099711));
            }
            else {
                holder.container.setBackground(activity.getResources().getDrawable(2131231170));
                holder.label.setTextColor(activity.getResources().getColor(2131099684));
            }

        }
        catch (Exception e) {

        }

    }

    /**
     * Inflates one filter row and caches its child views in the holder so onBindViewHolder does
     * no lookups.
     */
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(activity)
            .inflate(2131558468, parent, false);
        ImageLinearViewHolder holder = new ImageLinearViewHolder(itemView);
        holder.container = itemView.findViewById(2131362427);
        holder.image = itemView.findViewById(2131362271);
        holder.label = itemView.findViewById(2131362892);
        return holder;
    }

}
