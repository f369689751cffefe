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

    public final AppRequestBuilder transitionTo(RequestListener transition) {
        return (AppRequestBuilder) super.listener(transition);
    }

    public final AppRequestBuilder thumbnail(RequestBuilder thumbnail) {
        return (AppRequestBuilder) super.thumbnail(thumbnail);
    }

    /**
     * Loads the model through the parent's load, then casts the result to this subtype.
     */
    @Override
    public final RequestBuilder load(Object target) {
        return (AppRequestBuilder) super.load(target);
    }

    @Override
    public final RequestBuilder addListener(RequestListener transition) {
        return (AppRequestBuilder) super.addListener(transition);
    }

    @Override
    public final RequestBuilder listener(RequestListener transition) {
        return (AppRequestBuilder) super.listener(transition);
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
    public final AppRequestBuilder p() {
        return (AppRequestBuilder) priority(Priority.LOW);
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions signature(Key transformation) {
        return (AppRequestBuilder) super.signature(transformation);
    }

    /**
     * Skips the memory cache, the one value Glide itself passes.
     */
    public final AppRequestBuilder u() {
        return (AppRequestBuilder) skipMemoryCache(true);
    }

    /**
     * Applies the transformation as a required one, as AppRequestOptions.transform does, so a
     * transformation applied to a builder behaves as on options.
     */
    @Override
    public final BaseRequestOptions transform(Transformation target) {
        return (AppRequestBuilder) super.transform(target);
    }

    /**
     * Lets loads use the unlimited source-generator pool.
     */
    public final AppRequestBuilder z() {
        return (AppRequestBuilder) useUnlimitedSourceGeneratorsPool(true);
    }
}
