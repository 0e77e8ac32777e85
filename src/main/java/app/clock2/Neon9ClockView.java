/*
 * Paints a clock frame from a full-canvas background drawable and, only after handPaint is
 * assigned, a face bitmap centered at (centerX, centerY) with hour, minute and second hands as
 * lines from that point. The public fields are filled in from outside and must all be ready
 * together. The calendar is read without being refreshed, so the caller advances its time before
 * invalidating the view.
 */
package app.clock2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import util.ClockMath;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.R;

import java.util.Calendar;

public final class Neon9ClockView extends View {
    /**
     * onDraw takes SECOND, MINUTE and HOUR from it, with HOUR on the 12-hour clock, from 0 to 11.
     */
    public final Calendar calendar;
    public final Bitmap clockBitmap;

    public Bitmap overlayBitmap;
    public float centerX;
    public float centerY;
    public int radius;
    public Paint handPaint;
    public int[] handColors;

    public Neon9ClockView(Context context) {
        super(context);
        BitmapFactory.Options options = new BitmapFactory.Options();
        this.calendar = Calendar.getInstance();
        options.inScaled = true;
        // With inScaled on, decodeResource resizes the image to match the display density rather
        // than keeping its raw pixel size.
        this.clockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.neonclock9, options);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Stretched to the canvas's width and height on each call, so it fills the view whatever
        // the view's size.
        Drawable scaledBg = getResources().getDrawable(R.drawable.neonbg, null);
        scaledBg.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        scaledBg.draw(canvas);

        // handPaint serves as the ready flag; overlayBitmap, radius, centerX, centerY and
        // handColors (two or more entries) need to be set before it is.
        if (this.handPaint != null) {
            // A face of radius 150 centered at (200, 200) is drawn from (50, 50), so the bitmap
            // sits square on the center.
            canvas.drawBitmap(this.overlayBitmap, this.centerX - this.radius, this.centerY - this.radius, null);

            Calendar calendar = this.calendar;
            float second = calendar.get(Calendar.SECOND);
            float minute = calendar.get(Calendar.MINUTE);
            float hour = calendar.get(Calendar.HOUR);

            // Each hand is a fraction of radius: 0.4, 0.5 and 0.6, so radius 150 gives hands 60,
            // 75 and 90 px long.
            handPaint.setColor(handColors[0]);
            canvas.drawLine(this.centerX, this.centerY,
                    (float) ClockMath.handEndX(hour, 12.0, 360.0, 90.0, radius * 0.4F, centerX),
                    (float) ClockMath.handEndY(ClockMath.handAngle(hour, 12.0F, 360.0F, 90.0f), radius * 0.4F, centerY),
                    handPaint);

            canvas.save();
            handPaint.setColor(handColors[1]);
            canvas.drawLine(this.centerX, this.centerY,
                    (float) ClockMath.handEndX(minute, 60.0, 360.0, 90.0, radius * 0.5F, centerX),
                    (float) ClockMath.handEndY(ClockMath.handAngle(minute, 60.0F, 360.0F, 90.0f), radius * 0.5F, centerY),
                    handPaint);
            handPaint.setColor(handColors[1]);
            canvas.drawLine(this.centerX, this.centerY,
                    (float) ClockMath.handEndX(second, 60.0, 360.0, 90.0, radius * 0.6F, centerX),
                    (float) ClockMath.handEndY(ClockMath.handAngle(second, 60.0F, 360.0F, 90.0f), radius * 0.6F, centerY),
                    handPaint);
        }
    }
}
