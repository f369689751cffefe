package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Request builder whose chained calls keep returning this subtype.
 */
public final class AppRequestBuilder extends RequestBuilder {

    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Shorthand for diskCacheStrategy with the fixed strategy DATA.
     */
    public final AppRequestBuilder defaultStrategy() {
        return (AppRequestBuilder) super.diskCacheStrategy(DiskCacheStrategy.DATA);
    }

    public final AppRequestBuilder applyRequestOptions(BaseRequestOptions options) {
        return (AppRequestBuilder) super.apply(options);
    }

    public final AppRequestBuilder withListener(RequestListener listener) {
        return (AppRequestBuilder) super.listener(listener);
    }

    public final AppRequestBuilder thumbnail(RequestBuilder thumbnail) {
        return (AppRequestBuilder) super.thumbnail(thumbnail);
    }

    /**
     * Loads the model through the parent's load, then casts the result to this subtype.
     */
    @Override
    public final RequestBuilder load(Object model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public final RequestBuilder addListener(RequestListener listener) {
        return (AppRequestBuilder) super.addListener(listener);
    }

    @Override
    public final RequestBuilder listener(RequestListener listener) {
        return (AppRequestBuilder) super.listener(listener);
    }

    @Override
    public final RequestBuilder apply(BaseRequestOptions options) {
        return (AppRequestBuilder) super.apply(options);
    }

    @Override
    public final RequestBuilder clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public final BaseRequestOptions decode(Class cls) {
        return (AppRequestBuilder) super.decode(cls);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    /**
     * Sets the downsample strategy as the DownsampleStrategy.OPTION option via set, matching
     * AppRequestOptions.downsample so builders and options store it alike.
     */
    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder) set(DownsampleStrategy.OPTION, downsampleStrategy);
    }

    @Override
    public final BaseRequestOptions error(int resourceId) {
        return (AppRequestBuilder) super.error(resourceId);
    }

    @Override
    public final BaseRequestOptions optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final BaseRequestOptions optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public final BaseRequestOptions optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions placeholder(int resourceId) {
        return (AppRequestBuilder) super.placeholder(resourceId);
    }

    /**
     * Low priority, the one value Glide itself passes (for download-only requests).
     */
    public final AppRequestBuilder lowPriority() {
        return (AppRequestBuilder) priority(Priority.LOW);
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions signature(Key key) {
        return (AppRequestBuilder) super.signature(key);
    }

    /**
     * Skips the memory cache, the one value Glide itself passes.
     */
    public final AppRequestBuilder withoutMemoryCache() {
        return (AppRequestBuilder) skipMemoryCache(true);
    }

    /**
     * Applies the transformation as a required one, as AppRequestOptions.transform does, so a
     * transformation applied to a builder behaves as on options.
     */
    @Override
    public final BaseRequestOptions transform(Transformation transformation) {
        return (AppRequestBuilder) super.transform(transformation);
    }

    /**
     * Lets loads use the unlimited source-generator pool.
     */
    public final AppRequestBuilder unlimitedSourceGeneratorsPool() {
        return (AppRequestBuilder) useUnlimitedSourceGeneratorsPool(true);
    }
}
