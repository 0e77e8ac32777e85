// Stand-in for HoloColorPicker's OpacityBar (com.larswerkman.holocolorpicker).
package com.larswerkman.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A bar from transparent to the opaque colour: a touch sets the picker's alpha.
 */
public class OpacityBar extends ColorBar {

    public OpacityBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int opaque = color | 0xFF000000;
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, opaque & 0x00FFFFFF, opaque, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    /**
     * Unlike the library's bar, every action, up and cancel too, sets alpha; no pointer is kept.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float at = at(event);
        picker.alpha = Math.round(at * 255);
        picker.update();
        return true;
    }
}
