// Stand-in for HoloColorPicker's bars (com.larswerkman.holocolorpicker): what the SV and opacity bars share.
package com.larswerkman.holocolorpicker;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar tied to a picker, drawn from the picker's colour; a touch sets one part of it.
 */
public abstract class ColorBar extends View {
    public ColorPicker picker;
    public int color;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorPicker(ColorPicker picker) {
        this.picker = picker;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /**
     * How far along the bar the touch is, from 0 to 1.
     */
    public float at(MotionEvent event) {
        return Math.max(0f, Math.min(1f, event.getX() / Math.max(1, getWidth())));
    }
}
