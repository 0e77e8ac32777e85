/*
 * Renders an analog clock in two layers. A background drawable is stretched to fill the canvas,
 * and a hub bitmap plus hour, minute and second lines are drawn over it from the time held in a
 * Calendar. Position, size, paint, colours and hub come from public fields assigned elsewhere;
 * while handPaint is null only the background appears. ClockMath turns each time value, its cycle
 * of 12 or 60, and the hand's length into line end points.
 */
package app.clock2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.R;

import java.util.Calendar;

import util.ClockMath;

public final class NeonClockView10 extends View {
    public final Bitmap faceBitmap;
    public final Calendar calendar;
    public Bitmap hubBitmap;
    public Paint handPaint;
    /**
     * Hour hand uses entry 0; the minute and second hands both use entry 1, so at least two
     * colours are required.
     */
    public int[] handColors;
    public float centerX, centerY;
    public int radius;
    public NeonClockView10(Context context) {
        super(context);
        BitmapFactory.Options options = new BitmapFactory.Options();
        calendar = Calendar.getInstance();

        options.inScaled = true;
        faceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.neonclock10, options);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        // The drawable is fetched and given the canvas bounds on every draw, so it always covers
        // the current canvas size.
        Drawable background = getResources().getDrawable(R.drawable.neonbg, null);
        background.setBounds(0, 0, canvasWidth, canvasHeight);
        background.draw(canvas);
        if (handPaint != null) {
            // The hub's corner is offset by radius from the centre; centre (250, 250) with radius
            // 150 puts it at (100, 100).
            canvas.drawBitmap(hubBitmap, centerX - radius, centerY - radius, null);
            float second = calendar.get(Calendar.SECOND);
            float minute = calendar.get(Calendar.MINUTE);
            // Calendar.HOUR runs 0 to 11, matching the 12 passed as the hour cycle; this class
            // only reads the calendar and never advances it.
            float hour = calendar.get(Calendar.HOUR);
            handPaint.setColor(handColors[0]);
            // Lengths of 0.4, 0.5 and 0.6 × radius make the hands 40, 50 and 60 pixels for radius
            // 100, with the second hand drawn last and on top.
            canvas.drawLine(centerX, centerY,
                    (float) ClockMath.handEndX(hour, 12.0, 360.0, 90.0, 0.4f * (float) radius, centerX),
                    (float) ClockMath.handEndY(ClockMath.handAngle(hour, 12.0f, 360.0f, 90.0f), 0.4f * (float) radius, (double) centerY),
                    handPaint);
            canvas.save();
            handPaint.setColor(handColors[1]);
            canvas.drawLine(centerX, centerY,
                    (float) ClockMath.handEndX(minute, 60.0, 360.0, 90.0, 0.5f * (float) radius, centerX),
                    (float) ClockMath.handEndY(ClockMath.handAngle(minute, 60.0f, 360.0f, 90.0f), 0.5f * (float) radius, (double) centerY),
                    handPaint);
            handPaint.setColor(handColors[1]);
            canvas.drawLine(centerX, centerY,
                    (float) ClockMath.handEndX(second, 60.0, 360.0, 90.0, 0.6f * (float) radius, centerX),
                    (float) ClockMath.handEndY(ClockMath.handAngle(second, 60.0f, 360.0f, 90.0f), 0.6f * (float) radius, (double) centerY),
                    handPaint);
        }
    }
}
