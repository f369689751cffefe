package app.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls keep returning this subtype.
 */
public final class AppRequestOptions extends RequestOptions {

    /**
     * Merges another options object into this one and keeps the subtype, so AppRequestManager can
     * wrap arbitrary options before storing them.
     */
    public final AppRequestOptions applyOptions(RequestOptions options) {
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    public final AppRequestOptions apply(BaseRequestOptions options) {
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    public final AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    /**
     * The parent's clone copies this object, so the copy is an AppRequestOptions and the cast here
     * cannot fail for this class.
     */
    @Override
    public final AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public final AppRequestOptions decode(Class cls) {
        return (AppRequestOptions) super.decode(cls);
    }

    @Override
    public final AppRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    /**
     * Stores the downsample strategy under the DownsampleStrategy.OPTION key through set rather
     * than delegating to the parent's downsample.
     */
    @Override
    public final AppRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) set(DownsampleStrategy.OPTION, downsampleStrategy);
    }

    @Override
    public final AppRequestOptions error(int resourceId) {
        return (AppRequestOptions) super.error(resourceId);
    }

    /**
     * Locks this instance and returns it, so no copy is made.
     */
    @Override
    public final AppRequestOptions lock() {
        return (AppRequestOptions) super.lock();
    }

    @Override
    public final AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public final AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public final AppRequestOptions placeholder(int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    /**
     * Low priority, the one value Glide itself passes (for download-only requests).
     */
    public final AppRequestOptions lowPriority() {
        return (AppRequestOptions) priority(Priority.LOW);
    }

    @Override
    public final AppRequestOptions set(Option option, Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public final AppRequestOptions signature(Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    /**
     * Skips the memory cache, the one value Glide itself passes.
     */
    public final AppRequestOptions withoutMemoryCache() {
        return (AppRequestOptions) skipMemoryCache(true);
    }

    /**
     * Applies the transformation as a required one, as the builder's transform does too.
     */
    @Override
    public final AppRequestOptions transform(Transformation transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    /**
     * Lets loads use the unlimited source-generator pool.
     */
    public final AppRequestOptions unlimitedSourceGeneratorsPool() {
        return (AppRequestOptions) useUnlimitedSourceGeneratorsPool(true);
    }
}
