// Stand-in for Glide's LazyBitmapDrawableResource under the renamed name x1.c_2: only a Glide kind of AppPreferences makes it.
package x1;

import android.content.res.Resources;

import q1.A_2;

/** A bitmap resource shown as a drawable. */
public class c_2 implements A_2 {

    public final Resources resources;
    public final A_2 bitmapResource;

    public c_2(Resources resources, A_2 bitmapResource) {
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }
}
