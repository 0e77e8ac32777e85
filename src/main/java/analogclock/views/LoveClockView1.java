/*
 * Draws an analog clock on every redraw. The background drawable is stretched over the whole
 * canvas first. Once outside code has filled the public paint, centre bitmap, colour, centre and
 * radius fields, a centre image and three hands are drawn on top of it. Each hand is a straight
 * line from the centre to a tip that ClockMath computes from the hour, minute or second held in
 * the calendar field.
 */
package analogclock.views;

import util.ClockMath;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.R;

import java.util.Calendar;

public final class LoveClockView1 extends View {
    public final Bitmap faceBitmap;
    public Bitmap centerBitmap;
    public final Calendar calendar;
    public Paint paint;
    /**
     * Must hold at least two colours: index 0 is for the hour hand and index 1 for the other two
     * hands.
     */
    public int[] handColors;
    public float centerX;
    public float centerY;
    /**
     * Hand lengths are 0.4, 0.5 and 0.6 of this, so a radius of 200 gives hands of 80, 100 and 120
     * pixels.
     */
    public int radius;

    public LoveClockView1(Context context) {
        super(context);

        BitmapFactory.Options options = new BitmapFactory.Options();
        calendar = Calendar.getInstance();

        options.inScaled = true;

        // Because inScaled is set, the decoded image is scaled to the device's screen density.
        faceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.loveclock1, options);
    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable background = getResources().getDrawable(R.drawable.lovebg1,null);
        // Bounds span the full canvas, so the background is stretched to any view size.
        background.setBounds(0,0,canvas.getWidth(),canvas.getHeight());
        background.draw(canvas);
        // A null paint means the drawing fields are not set yet, so only the background appears
        // until then.
        if (this.paint == null) return;
        // Subtracting the radius from each centre coordinate places the top-left corner so that a
        // bitmap 2×radius wide sits centred on the clock.
        canvas.drawBitmap(this.centerBitmap, this.centerX - this.radius, this.centerY - radius, null);
        Calendar now = this.calendar;
        float seconds = now.get(Calendar.SECOND);
        float minutes = now.get(Calendar.MINUTE);
        // HOUR is the 12-hour field (0 to 11), which suits the 12-step dial. The hands show
        // whatever time the calendar holds when this runs.
        float hours = now.get(Calendar.HOUR);
        // Hands start at the centre; minute and second hands share the second colour
        this.paint.setColor(this.handColors[0]);
        float hourCenterX = this.centerX;
        float hourCenterY = this.centerY;
        // X and Y tips come from separate calls, each given the same length, the hour, its 12
        // steps per turn, 360, 90 and the centre.
        canvas.drawLine(hourCenterX, hourCenterY, (float) ClockMath.handEndX(hours, 12.0d, 360.0d, 90.0d, this.radius * 0.4f, hourCenterX), (float) ClockMath.handEndY(ClockMath.handAngle(hours, 12.0f, 360.0f, 90.0f), this.radius * 0.4f, hourCenterY), this.paint);
        canvas.save();
        this.paint.setColor(this.handColors[1]);
        float minuteCenterX = this.centerX;
        float minuteCenterY = this.centerY;
        canvas.drawLine(minuteCenterX, minuteCenterY, (float) ClockMath.handEndX(minutes, 60.0d, 360.0d, 90.0d, this.radius * 0.5f, minuteCenterX), (float) ClockMath.handEndY(ClockMath.handAngle(minutes, 60.0f, 360.0f, 90.0f), this.radius * 0.5f, minuteCenterY), this.paint);
        this.paint.setColor(this.handColors[1]);
        float secondCenterX = this.centerX;
        float secondCenterY = this.centerY;
        canvas.drawLine(secondCenterX, secondCenterY, (float) ClockMath.handEndX(seconds, 60.0d, 360.0d, 90.0d, this.radius * 0.6f, secondCenterX), (float) ClockMath.handEndY(ClockMath.handAngle(seconds, 60.0f, 360.0f, 90.0f), this.radius * 0.6f, secondCenterY), this.paint);
    }
}
