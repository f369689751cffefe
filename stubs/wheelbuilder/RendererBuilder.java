// Stand-in for the QuadFlask colour picker's ColorWheelRendererBuilder (not served).
package wheelbuilder;

import wheelrender.WheelRenderer;

/**
 * Makes the wheel renderer of a wheel type (0 circle, 1 flower).
 */
public final class RendererBuilder {

    private RendererBuilder() {
    }

    public static WheelRenderer create(int type) {
        return new WheelRenderer(type);
    }
}
