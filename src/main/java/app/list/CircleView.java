/*
 * Draws one filled circle from centerX, centerY and radius with paint. Nonzero gravity, read from
 * styled attributes, overrides these on each layout and layout-direction change. applyGravity maps
 * the horizontal bits to centerX, the vertical bits to centerY and the fill bits to radius, and
 * redraws only when one of them changed. RADIUS_PROPERTY animates radius through setRadius, which
 * drops fill gravity so later layouts stop resizing it.
 */
package app.list;

import android.util.Property;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;

import com.lorvirio.clock.time.alarmclock.R;

public final class CircleView extends View {
    /**
     * set goes through setRadius, so animating the radius also clears fill bits from gravity.
     */
    public final static Property<CircleView, Float> RADIUS_PROPERTY = new Property<CircleView, Float>(Float.class, "radius") {
        @Override
        public Float get(CircleView view) {
            return view.getRadius();
        }

        @Override
        public void set(CircleView view, Float value) {
            view.setRadius(value);
        }
    };
    public final Paint paint;
    public int gravity;
    public float centerX;
    public float centerY;
    public float radius;

    public CircleView(Context context) {
        super(context, null, 0);
        paint = new Paint();
        // Attributes are read by index (0 gravity, 1 centerX, 2 centerY, 3 color, 4 radius); the
        // indices must follow the order of R.styleable.CircleView. Color defaults to -1, opaque white.
        TypedArray attributes = context.obtainStyledAttributes(null, R.styleable.CircleView, 0, 0);
        gravity = attributes.getInt(0, 0);
        centerX = attributes.getDimension(1, 0.0f);
        centerY = attributes.getDimension(2, 0.0f);
        radius = attributes.getDimension(4, 0.0f);
        paint.setColor(attributes.getColor(3, -1));
        attributes.recycle();
    }

    public final void applyGravity(int gravity, int layoutDirection) {
        float oldRadius = radius;
        float oldCenterX = centerX;
        float oldCenterY = centerY;
        // The mask keeps the horizontal bits after START/END are resolved. Fill (7) centers like
        // CENTER_HORIZONTAL. For example, RIGHT on a 200-wide view gives centerX 200; any value
        // not matched leaves centerX unchanged.
        switch (Gravity.getAbsoluteGravity(gravity, layoutDirection) & 7) {
            case Gravity.HORIZONTAL_GRAVITY_MASK /*0x00000007*/:
                centerX = ((float) getWidth()) / 2.0f;
                break;
            case Gravity.LEFT:
                centerX = 0.0f;
                break;
            case Gravity.CENTER_HORIZONTAL:
                centerX = ((float) getWidth()) / 2.0f;
                break;
            case Gravity.RIGHT:
                centerX = (float) getWidth();
                break;
        }
        // The mask keeps the vertical bits: TOP 48, BOTTOM 80, CENTER_VERTICAL 16, and fill 112,
        // which centers; unmatched values leave centerY unchanged.
        switch (Gravity.getAbsoluteGravity(gravity, layoutDirection) & 112) {
            case Gravity.BOTTOM /*0x00000050*/:
                centerY = (float) getHeight();
                break;
            case Gravity.CENTER_VERTICAL /*0x00000010*/:
                centerY = ((float) getHeight()) / 2.0f;
                break;
            case 112:
                centerY = ((float) getHeight()) / 2.0f;
                break;
            case Gravity.TOP /*0x00000030*/:
                centerY = 0.0f;
                break;
        }
        // Radius changes only for an exact fill. Fill-horizontal alone gives half the width,
        // fill-vertical alone half the height, and FILL gives half the smaller side. A 200x120
        // view with FILL gets 60, while fill-horizontal with TOP (55) leaves radius alone.
        switch (Gravity.getAbsoluteGravity(gravity, layoutDirection) & 119) {
            case 7:
                radius = ((float) getWidth()) / 2.0f;
                break;
            case 112:
                radius = ((float) getHeight()) / 2.0f;
                break;
            case 119:
                radius = Math.min(getWidth(), getHeight()) / 2.0f;
                break;
        }
        // Comparing with the saved values means a layout pass that changes nothing does not
        // trigger another draw.
        if (oldCenterX != centerX || oldCenterY != centerY || oldRadius != radius) {
            invalidate();
        }
    }

    public final int getFillColor() {
        return paint.getColor();
    }

    public final float getRadius() {
        return radius;
    }

    @Override
    public final boolean hasOverlappingRendering() {
        // With no background only the circle is drawn, so reporting no overlap lets alpha be
        // applied without an offscreen layer.
        return getBackground() != null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int currentGravity = gravity;
        // Gravity 0 leaves the attribute values or a radius set by hand in control.
        if (currentGravity != 0) {
            applyGravity(currentGravity, getLayoutDirection());
        }
    }

    @Override
    public final void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        int currentGravity = gravity;
        if (currentGravity != 0) {
            applyGravity(currentGravity, layoutDirection);
        }
    }

    public void setRadius(float newRadius) {
        if (radius != newRadius) {
            radius = newRadius;
            invalidate();
        }
        // Clearing fill bits keeps a later onLayout from overwriting the radius just set. FILL
        // (119) becomes 112 and then 0, while CENTER (17) matches neither test and stays as is.
        int currentGravity = gravity;
        if ((currentGravity & 7) == 7) {
            gravity = currentGravity & -8;
        }
        int remainingGravity = gravity;
        if ((remainingGravity & 112) == 112) {
            gravity = remainingGravity & -113;
        }
    }
}
