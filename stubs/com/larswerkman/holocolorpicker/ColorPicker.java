// Stand-in for HoloColorPicker's ColorPicker (com.larswerkman.holocolorpicker).
package com.larswerkman.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A hue ring around a centre that shows the old colour (left) and the new one (right). A touch
 * on the ring picks the hue; the SV and opacity bars pick saturation, value and alpha.
 */
public class ColorPicker extends View {
    public static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    public SVBar mSVbar;
    public OpacityBar mOpacityBar;
    /**
     * The colour picked so far.
     */
    public int mColor;
    public final float[] hsv = {0f, 1f, 1f};
    public int alpha = 255;
    public int oldCenterColor = Color.BLACK;
    public OnColorChangedListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mColor = Color.HSVToColor(alpha, hsv);
    }

    public void setOldCenterColor(int color) {
        oldCenterColor = color;
        invalidate();
    }

    /**
     * The listener is stored but never called, and its interface declares no method; the library
     * tells it each new colour through onColorChanged.
     */
    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return mColor;
    }

    /**
     * Makes the colour from hsv and alpha and shows it here and on the bars.
     */
    public void update() {
        mColor = Color.HSVToColor(alpha, hsv);
        if (mSVbar != null) {
            mSVbar.setColor(mColor);
        }
        if (mOpacityBar != null) {
            mOpacityBar.setColor(mColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float ring = Math.min(cx, cy) * 0.8f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring / 5);
        paint.setShader(new SweepGradient(cx, cy, HUES, null));
        canvas.drawCircle(cx, cy, ring, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        float centre = ring / 2;
        paint.setColor(oldCenterColor);
        canvas.drawArc(cx - centre, cy - centre, cx + centre, cy + centre, 90, 180, true, paint);
        paint.setColor(mColor);
        canvas.drawArc(cx - centre, cy - centre, cx + centre, cy + centre, 270, 180, true, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        hsv[0] = (float) ((angle + 360) % 360);
        update();
        return true;
    }

    /**
     * The colour-changed listener.
     */
    public interface OnColorChangedListener {
    }
}
