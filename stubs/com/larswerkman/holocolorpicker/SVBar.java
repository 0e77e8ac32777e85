// Stand-in for HoloColorPicker's SVBar (com.larswerkman.holocolorpicker).
package com.larswerkman.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A bar from white through the picker's hue to black: its left half sets saturation, its right
 * half value.
 */
public class SVBar extends ColorBar {

    public SVBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        int pure = Color.HSVToColor(new float[]{picker == null ? hsv[0] : picker.hsv[0], 1f, 1f});
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, new int[]{Color.WHITE, pure, Color.BLACK}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float at = at(event);
        picker.hsv[1] = at <= 0.5f ? at * 2 : 1f;
        picker.hsv[2] = at <= 0.5f ? 1f : 2 - at * 2;
        picker.update();
        return true;
    }
}
