/*
 * Pager adapter that shows one zoomable PhotoView page per list entry. Mode 0 expects PageItem
 * entries and shows their in-memory bitmaps. Any other mode expects DocumentItem entries and loads
 * each from its path. Each page view is added to the container when it is created and removed when
 * it is destroyed. The view itself is the key the pager gets back, which is why isViewFromObject
 * compares by identity.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.util.ArrayList;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

import pager.PagerAdapter;

import images.Picasso;

import images.RequestCreator;

import app.model.DocumentItem;

import app.model.PageItem;

public final class PagerImageAdapter extends PagerAdapter {

    /**
     * Raw list whose element type follows the mode: PageItem for 0, DocumentItem otherwise.
     */
    public final ArrayList items;
    public final int mode;
    public final LayoutInflater inflater;

    public PagerImageAdapter(Activity context, ArrayList items, int mode) {
        this.mode = mode;
        // Both branches store the same things; the mode only matters in instantiateItem.
        switch (mode) {
            case 0:
                this.items = items;
                inflater = (LayoutInflater)
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                break;
            default:
                this.items = items;
                inflater = (LayoutInflater)
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                break;
        }
    }

    @Override
    public final int getCount() {
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        switch (mode) {
            case 0:
                return view == object;
            default:
                return view == object;
        }
    }

    @Override
    public final View instantiateItem(ViewGroup container, int position) {
        switch (mode) {
            case 0:
                View v = inflater.inflate(R.layout.item_page_preview, container, false);
                // Unchecked assignment: a wrong element type surfaces only at the bitmap access,
                // as a ClassCastException.
                ArrayList<PageItem> items = this.items;
                // Logs the page's bitmap at error level every time a page is created.
                Log.e("----", "BookViewPagerAdapter" + items.get(position).bitmap);
                PhotoView imageView = v.findViewById(R.id.image);
                imageView.setImageBitmap(items.get(position).bitmap);
                imageView.setZoomable(true);
                // The pager expects instantiateItem to add the view to the container itself.
                // Without this the page stays blank.
                container.addView(v);
                return v;
            default:
                View view = inflater.inflate(R.layout.item_page_preview, container, false);
                PhotoView imageView2 = view.findViewById(R.id.image);
                // A path that exists locally is decoded directly; otherwise the image loader reads
                // it (a content or file URI) with a teal placeholder.
                File file = new File(((DocumentItem) PagerImageAdapter.this.items.get(position)).path);
                if (file.exists()) {
                    // decodeFile loads the full-size image and returns null if it cannot be
                    // decoded, which leaves the view empty.
                    imageView2.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                } else {
                    RequestCreator request = Picasso.get()
                            .load(((DocumentItem) PagerImageAdapter.this.items.get(position)).path);
                    // The placeholder is set on the request field before into() starts the load.
                    request.placeholderRes = R.color.teal;
                    request.into(imageView2);
                }
                container.addView(view);
                // Logs the item's path at error level for every non-zero-mode page.
                Log.e("---", "" + ((DocumentItem) PagerImageAdapter.this.items.get(position)).path);
                return view;
        }
    }

    @Override
    public final void destroyItem(ViewGroup container, Object object) {
        switch (mode) {
            case 0:
                // The cast requires item_page_preview's root to be a RelativeLayout; any other
                // root fails here when a page is destroyed.
                container.removeView((RelativeLayout) object);
                return;
            default:
                container.removeView((RelativeLayout) object);
                return;
        }
    }
}
