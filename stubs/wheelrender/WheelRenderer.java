// Stand-in for the QuadFlask colour picker's ColorWheelRenderer (not served): draws the colour
// wheel as rings of dots.
package wheelrender;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws density rings of colour dots, hue around and saturation outwards, at the given value.
 */
public class WheelRenderer {
    public final int type;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelRenderer(int type) {
        this.type = type;
    }

    public void draw(Canvas canvas, float cx, float cy, float radius, int density, float value) {
        int rings = Math.max(2, density);
        float dotRadius = radius / rings / 2f;
        for (int ring = 0; ring < rings; ring++) {
            float saturation = ring / (float) (rings - 1);
            float ringRadius = saturation * (radius - dotRadius);
            int dots = Math.max(1, (int) Math.round(2 * Math.PI * ringRadius / (dotRadius * 2)));
            for (int i = 0; i < dots; i++) {
                double angle = 2 * Math.PI * i / dots;
                float hue = (float) Math.toDegrees(angle);
                paint.setColor(Color.HSVToColor(new float[]{hue, saturation, value}));
                float size = type == 1 ? dotRadius * (0.6f + 0.4f * saturation) : dotRadius;
                canvas.drawCircle(cx + (float) (ringRadius * Math.cos(angle)), cy + (float) (ringRadius * Math.sin(angle)), size, paint);
            }
        }
    }
}
