package app.glide;

import F1.a_2;
import I1.b_2;
import o1.h_2;
import q1.l_2;
import x1.d_2;
import x1.m_2;

/**
 * Request options whose chained calls keep returning this subtype.
 */
public final class AppRequestOptions extends F1.e_2 {

    /**
     * Merges another options object into this one and keeps the subtype, so AppRequestManager can
     * wrap arbitrary options before storing them.
     */
    public final AppRequestOptions applyOptions(F1.e_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public final a_2 a(a_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public final a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public final a_2 c_3() {
        return (AppRequestOptions) super.c_3();
    }

    /**
     * Cloning goes through c_3, so the copy is an AppRequestOptions and the cast here cannot fail
     * for this class.
     */
    @Override
    public final Object clone() {
        return (AppRequestOptions) super.c_3();
    }

    @Override
    public final a_2 d(Class cls) {
        return (AppRequestOptions) super.d(cls);
    }

    @Override
    public final a_2 e(l_2 strategy) {
        return (AppRequestOptions) super.e(strategy);
    }

    /**
     * Stores the downsample strategy under the m_2.g option key through s rather than delegating
     * to the parent's f.
     */
    @Override
    public final a_2 f(m_2 downsampleStrategy) {
        return (AppRequestOptions) s(m_2.g, downsampleStrategy);
    }

    @Override
    public final a_2 g(int resourceId) {
        return (AppRequestOptions) super.g(resourceId);
    }

    /**
     * Sets J on this instance and returns it directly instead of delegating, so no copy is made.
     */
    @Override
    public final a_2 i() {
        J = true;
        return this;
    }

    @Override
    public final a_2 j() {
        return (AppRequestOptions) super.j();
    }

    @Override
    public final a_2 k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public final a_2 l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public final a_2 n(int width, int height) {
        return (AppRequestOptions) super.n(width, height);
    }

    @Override
    public final a_2 o(int arg1) {
        return (AppRequestOptions) super.o(arg1);
    }

    @Override
    public final a_2 p() {
        return (AppRequestOptions) super.p();
    }

    @Override
    public final a_2 s(h_2 size, Object q) {
        return (AppRequestOptions) super.s(size, q);
    }

    @Override
    public final a_2 t(b_2 transformation) {
        return (AppRequestOptions) super.t(transformation);
    }

    @Override
    public final a_2 u() {
        return (AppRequestOptions) super.u();
    }

    /**
     * Passes true to w for the given d_2, as the builder's x does too; keep the flag in step if it
     * changes.
     */
    @Override
    public final a_2 x(d_2 target) {
        return (AppRequestOptions) w(target, true);
    }

    @Override
    public final a_2 z() {
        return (AppRequestOptions) super.z();
    }
}
