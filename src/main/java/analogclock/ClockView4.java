/*
 * Draws an analog clock inside a custom view. A full-canvas background comes first. Then, once
 * paint exists, a centre bitmap and lines from the centre for hour, minute and second are drawn.
 * ClockMath turns each time field from the Calendar, together with a share of radius, into a line
 * end point. All layout and colour inputs are public fields set by the caller.
 */
package analogclock;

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

public final class ClockView4 extends View {

    public final Calendar calendar;
    public final Bitmap clockBitmap;
    public float centerX;
    public float centerY;
    /**
     * Used to offset centerBitmap and, scaled by 0.4, 0.5 and 0.6, in the hand calls; with radius
     * 200 those become 80, 100 and 120.
     */
    public int radius;
    public Bitmap centerBitmap;
    public Paint paint;
    public int[] colors;

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Fetched from resources on every draw and bounded to the full canvas, so it fills the
        // view whatever its size or aspect ratio.
        Drawable backgroundDrawable = getResources().getDrawable(R.drawable.animbg4, null);
        backgroundDrawable.setBounds(0, 0,
                canvas.getWidth(),
                canvas.getHeight());
        backgroundDrawable.draw(canvas);
        // The null check on paint gates everything below; centerBitmap and colors, with indices 0
        // and 1, must be ready once paint is set.
        if (paint != null) {
            canvas.drawBitmap(centerBitmap, centerX - radius, centerY - radius, null);

            final Calendar calendar = this.calendar;
            final float sec = calendar.get(Calendar.SECOND);
            final float min = calendar.get(Calendar.MINUTE);
            final float hr = calendar.get(Calendar.HOUR);

            // hour arm
            paint.setColor(this.colors[0]);
            canvas.drawLine(
                    centerX, centerY,
                    (float) ClockMath.handEndX(hr, 12.0, 360.0, 90.0, 0.4f * radius, centerX), (float) ClockMath.handEndY(ClockMath.handAngle(hr, 12f, 360f, 90f), 0.4f * radius, centerY),
                    paint);

            canvas.save();
            // minute arm
            paint.setColor(this.colors[1]);
            canvas.drawLine(
                    centerX, centerY,
                    (float) ClockMath.handEndX(min, 60.0, 360.0, 90.0, 0.5f * radius, centerX), (float) ClockMath.handEndY(ClockMath.handAngle(min, 60f, 360f, 90f), 0.5f * radius, centerY),
                    paint);

            // second arm
            paint.setColor(this.colors[1]);
            canvas.drawLine(
                    centerX, centerY,
                    (float) ClockMath.handEndX(sec, 60.0, 360.0, 90.0, 0.6f * radius, centerX), (float) ClockMath.handEndY(ClockMath.handAngle(sec, 60f, 360f, 90f), 0.6f * radius, centerY),
                    paint);
        }
    }

    public ClockView4(final Context context) {
        super(context);
        final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        this.calendar = Calendar.getInstance();
        decodeOptions.inScaled = true;
        this.clockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.animclock4,
                decodeOptions);
    }
}
