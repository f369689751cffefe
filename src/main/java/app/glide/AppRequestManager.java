package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import F1.e_2;

/**
 * Request manager that hands out {@link AppRequestBuilder}s and {@link AppRequestOptions}.
 */
public final class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public final RequestBuilder asDrawable() {
        return (AppRequestBuilder) k(Drawable.class);
    }

    /**
     * Every builder this manager creates is an AppRequestBuilder, which is what makes the casts in
     * asDrawable and l hold.
     */
    @Override
    public final RequestBuilder k(Class resourceClass) {
        return new AppRequestBuilder(q, this, resourceClass, r);
    }

    @Override
    public final RequestBuilder l() {
        return (AppRequestBuilder) super.l();
    }

    /**
     * Stored options must be AppRequestOptions; any other kind is merged into a fresh
     * AppRequestOptions first so later chained calls keep the subtype.
     */
    @Override
    public final void p(e_2 options) {
        if (options instanceof AppRequestOptions) {
            super.p(options);
        } else {
            super.p(new AppRequestOptions().applyOptions(options));
        }
    }
}
