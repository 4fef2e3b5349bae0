/*
 * Keeps paints, a path and gradient tables, plus three variants of one base color that applyColor
 * recomputes and the constructor seeds.
 */
package app.ui.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import app.graphics.ColorHelper;

public final class ShadowRenderer {
    public static final int[] edgeGradientColors = new int[3];
    /**
     * Stops pair with colors by index, so each stops array has its colors array's length: three
     * here and four for the corner arrays.
     */
    public static final float[] edgeGradientStops = {0.0f, 0.5f, 1.0f};
    public static final int[] cornerGradientColors = new int[4];
    public static final float[] cornerGradientStops = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint blurPaint;
    public final Paint blurPaintCopy;
    public int edgeColor;
    public final Paint clearPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final Path shadowPath = new Path();
    public int midColor;
    public int softColor;

    public ShadowRenderer() {
        applyColor(-16777216);
        this.clearPaint.setColor(0);
        Paint paint = new Paint(4);
        this.blurPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        // The copy takes blurPaint's settings as they are now; later changes to one paint do not
        // reach the other.
        this.blurPaintCopy = new Paint(paint);
    }

    /**
     * Passes the color with 68, 20 and 0 to ColorHelper.withAlpha; only midColor is applied to
     * shadowPaint.
     */
    public final void applyColor(int i) {
        this.midColor = ColorHelper.withAlpha(i, 68);
        this.softColor = ColorHelper.withAlpha(i, 20);
        this.edgeColor = ColorHelper.withAlpha(i, 0);
        this.shadowPaint.setColor(this.midColor);
    }
}
