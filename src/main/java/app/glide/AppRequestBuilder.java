package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.p_2;

import F1.a_2;
import F2.f_2;
import I1.b_2;
import o1.h_2;
import q1.l_2;
import x1.d_2;
import x1.m_2;

/**
 * Request builder whose chained calls keep returning this subtype.
 */
public final class AppRequestBuilder extends RequestBuilder {

    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Shorthand for e with the fixed strategy l_2.b.
     */
    public final AppRequestBuilder defaultStrategy() {
        return (AppRequestBuilder) super.e(l_2.b);
    }

    public final AppRequestBuilder applyRequestOptions(a_2 options) {
        return (AppRequestBuilder) super.B_4(options);
    }

    public final AppRequestBuilder transitionTo(f_2 transition) {
        return (AppRequestBuilder) super.F(transition);
    }

    public final AppRequestBuilder thumbnail(p_2 thumbnail) {
        return (AppRequestBuilder) super.I(thumbnail);
    }

    /**
     * Routes through H rather than the parent's G, then casts the result to this subtype.
     */
    @Override
    public final RequestBuilder G(n1.d_2 target) {
        return (AppRequestBuilder) H(target);
    }

    @Override
    public final RequestBuilder A(f_2 transition) {
        return (AppRequestBuilder) super.A(transition);
    }

    @Override
    public final RequestBuilder F(f_2 transition) {
        return (AppRequestBuilder) super.F(transition);
    }

    @Override
    public final RequestBuilder B_4(a_2 options) {
        return (AppRequestBuilder) super.B_4(options);
    }

    @Override
    public final RequestBuilder D_3() {
        return (AppRequestBuilder) super.D_3();
    }

    @Override
    public final RequestBuilder I(p_2 thumbnail) {
        return (AppRequestBuilder) super.I(thumbnail);
    }

    /**
     * Delegates to applyRequestOptions so both entry points share the same merge path and return
     * type.
     */
    @Override
    public final a_2 a(a_2 options) {
        return applyRequestOptions(options);
    }

    /**
     * Both c_3 and clone map to D_3, so any copy of a builder is made by the same call and stays
     * an AppRequestBuilder.
     */
    @Override
    public final a_2 c_3() {
        return (AppRequestBuilder) super.D_3();
    }

    @Override
    public final Object clone() {
        return (AppRequestBuilder) super.D_3();
    }

    @Override
    public final a_2 d(Class cls) {
        return (AppRequestBuilder) super.d(cls);
    }

    @Override
    public final a_2 e(l_2 strategy) {
        return (AppRequestBuilder) super.e(strategy);
    }

    /**
     * Sets the downsample strategy as the m_2.g option via s, matching AppRequestOptions.f so
     * builders and options store it alike.
     */
    @Override
    public final a_2 f(m_2 downsampleStrategy) {
        return (AppRequestBuilder) s(m_2.g, downsampleStrategy);
    }

    @Override
    public final a_2 g(int resourceId) {
        return (AppRequestBuilder) super.g(resourceId);
    }

    @Override
    public final a_2 j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public final a_2 k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public final a_2 l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    public final a_2 n(int width, int height) {
        return (AppRequestBuilder) super.n(width, height);
    }

    @Override
    public final a_2 o(int resourceId) {
        return (AppRequestBuilder) super.o(resourceId);
    }

    @Override
    public final a_2 p() {
        return (AppRequestBuilder) super.p();
    }

    @Override
    public final a_2 s(h_2 option, Object value) {
        return (AppRequestBuilder) super.s(option, value);
    }

    @Override
    public final a_2 t(b_2 transformation) {
        return (AppRequestBuilder) super.t(transformation);
    }

    @Override
    public final a_2 u() {
        return (AppRequestBuilder) super.u();
    }

    /**
     * Uses w with true, the same flag AppRequestOptions.x passes, so a d_2 applied to a builder
     * behaves as on options.
     */
    @Override
    public final a_2 x(d_2 target) {
        return (AppRequestBuilder) w(target, true);
    }

    @Override
    public final a_2 z() {
        return (AppRequestBuilder) super.z();
    }
}
