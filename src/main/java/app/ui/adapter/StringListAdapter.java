/*
 * Recycler adapter for the camera color-effect labels. The row at selectedIndex is drawn with the
 * focused background and yellow text, and the others with the normal look. Tapping a row goes
 * through ColorEffectClickListener, which moves selectedIndex, redraws and applies the effect.
 * There is no constructor, so the caller sets activity, items and selectedIndex directly.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

import recycler.RecyclerAdapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class StringListAdapter extends RecyclerAdapter {

    /**
     * Must be set before rows are created: the inflater, drawables and colors all come from it.
     */
    public Activity activity;
    /**
     * Entries must be CharSequence labels; ColorEffectClickListener also casts them to String.
     */
    public List items;
    /**
     * Starts at 0, so the first row is highlighted until a click or the caller changes it.
     */
    public int selectedIndex;

    @Override public final int getItemCount() {
        return items.size();
    }

    @Override public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        LinearTextViewHolder holder = (LinearTextViewHolder) viewHolder;
        try {
            holder.label.setText((CharSequence) items.get(position));
            // setTextSize(float) uses scaled pixels, so this is 7sp.
            holder.label.setTextSize(7.0f);
        } catch (Exception ignored) {}
        // The click listener and highlight are set outside the try, so they apply even if the text
        // could not be set.
        ColorEffectClickListener colorEffectClickListener =
                new ColorEffectClickListener(this, position);
        holder.itemView.setOnClickListener(colorEffectClickListener);

        // Recomputed on every bind so that a recycled row does not keep a previous highlight.
        if (selectedIndex == position) {
            holder.container.setBackground(activity.getResources().getDrawable(R.drawable.effect_item_focused));
            holder.label.setTextColor(activity.getResources().getColor(R.color.yellow_75));
        } else {
            holder.container.setBackground(activity.getResources().getDrawable(R.drawable.effect_item_normal));
            holder.label.setTextColor(activity.getResources().getColor(R.color.white_density));
        }
    }

    @Override public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        LinearTextViewHolder holder = new LinearTextViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.item_effect, parent, false));
        holder.container = holder.itemView.findViewById(2131362427);
        holder.label = holder.itemView.findViewById(2131362892);
        return holder;
    }
}
