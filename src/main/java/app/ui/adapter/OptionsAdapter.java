package app.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

import model.DocItem;

import model.ToolItem;

import recycler.RecyclerAdapter;

import recycler.ViewHolder;

/**
 * One adapter for three row kinds: 0 is text, 1 is image with label, and any other value is a tool
 * row.
 */
public final class OptionsAdapter extends RecyclerAdapter {
    public final int viewType;
    /**
     * Shared across instances and shows the highlighted text row; it starts at 1, not 0.
     */
    public static int selectedIndex = 1;
    public Object listener;
    public ArrayList items;

    /**
     * Leaves items and listener null; they must be set before the list is shown.
     */
    public OptionsAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    // Constructor
    public OptionsAdapter(OnItemSelectedListener listener, Activity context) {
        super();
        this.viewType = 2;
        items = new ArrayList();
        this.listener = listener;
        items.add(new ToolItem(context.getString(R.string.opt_adjust), R.drawable.ic_adjust, 1));
        items.add(new ToolItem(context.getString(R.string.opt_crop), R.drawable.ic_ctop, 2));
        items.add(new ToolItem(context.getString(R.string.opt_draw), R.drawable.ic_draw, 5));
        items.add(new ToolItem(context.getString(R.string.opt_stickers), R.drawable.ic_sticker, 7));
        items.add(new ToolItem(context.getString(R.string.opt_text), R.drawable.ic_write, 6));
        items.add(new ToolItem(context.getString(R.string.opt_rotate), R.drawable.ic_rotate, 9));
        items.add(new ToolItem(context.getString(R.string.opt_move), R.drawable.ic_flip, 8));
        items.add(new ToolItem(context.getString(R.string.opt_eraser), R.drawable.ic_eraser, 11));
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0: return items.size();
            case 1: return items.size();
            default: return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                final TextViewHolder textHolder = (TextViewHolder) holder;
                try {
                    textHolder.label.setText((CharSequence) items.get(position));
                    int selected = selectedIndex;
                    TextView label = textHolder.label;
                    // Only the shared selectedIndex is yellow, and every other row is gray.
                    if (position == selected) {
                        label.setTextColor(Color.YELLOW);
                    } else {
                        label.setTextColor(Color.GRAY);
                    }
                    label.setOnClickListener(new ScanTypeClickListener(this, textHolder));
                } catch (Exception ignored) { }
                return;
            case 1:
                // Row kind 1 expects DocItem items and an ImageTextHolder.
                final ImageTextHolder imageHolder = (ImageTextHolder) holder;
                try {
                    imageHolder.thumbnail.setImageResource(((DocItem) items.get(position)).iconRes);
                    imageHolder.label.setText(((DocItem) items.get(position)).label);
                    imageHolder.itemView.setOnClickListener(new ToolClickListener(this, imageHolder));
                } catch (Exception ignored) { }
                return;
            default:
                final ImageLabelViewHolder toolHolder = (ImageLabelViewHolder) holder;
                try {
                    toolHolder.image.setImageResource(((ToolItem) items.get(position)).iconRes);
                    toolHolder.label.setText(((ToolItem) items.get(position)).label);
                    // Captures the bind position, so the listener must be rebound after items
                    // shift.
                    toolHolder.itemView.setOnClickListener(new PositionClickListener(this, position));
                } catch (Exception ignored) { }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        switch (viewType) {
            case 0:
                TextViewHolder textHolder = new TextViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_simple, parent, false));
                textHolder.label = textHolder.itemView.findViewById(R.id.text);
                return textHolder;
            case 1:
                ImageTextHolder imageHolder = new ImageTextHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_backlogo, parent, false));
                imageHolder.thumbnail = imageHolder.itemView.findViewById(R.id.backi);
                imageHolder.label = imageHolder.itemView.findViewById(R.id.txt);
                return imageHolder;
            default:
                // Tool rows use the same child ids, backi and txt, as row kind 1.
                ImageLabelViewHolder toolHolder = new ImageLabelViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_toolls, parent, false));
                toolHolder.image = toolHolder.itemView.findViewById(R.id.backi);
                toolHolder.label = toolHolder.itemView.findViewById(R.id.txt);
                return toolHolder;
        }
    }
}
