/*
 * Holds an item list, a thumbnail query, an ad helper and a content resolver, each assigned once
 * in the constructor; the list reference is stored as passed, not copied.
 */
package p1;

import android.content.ContentResolver;

import com.google.android.gms.internal.ads.E4_2;

import java.util.ArrayList;
import java.util.List;

public final class ResolverBundle {
    public final E4_2 adHelper;
    public final ThumbnailQuery loader;
    public final List items;
    public final ContentResolver resolver;

    public ResolverBundle(ArrayList itemList, ThumbnailQuery thumbnailQuery, E4_2 adHelper, ContentResolver contentResolver) {
        this.loader = thumbnailQuery;
        this.adHelper = adHelper;
        this.resolver = contentResolver;
        this.items = itemList;
    }
}
