/*
 * Draws an analog clock on every pass of onDraw. It reads the face name, the background name and
 * the background mode from the "customclock" preferences, then paints the background stretched to
 * the canvas. It then scales the face image to faceSize and draws the hour, minute and second
 * hands as lines from the center. Position, size and hand paint come from the public fields
 * centerX, centerY, faceSize and handPaint, which this class does not assign. Face and hands are
 * drawn only once handPaint is set.
 */
package app.clock;

import util.ClockMath;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;

import java.util.Calendar;

import compat.ColorResources;

public final class ClockView extends View {
    public float centerX;
    public float centerY;
    public Paint handPaint;
    public Bitmap faceBitmap;
    public Bitmap backgroundBitmap;
    public ColorDrawable backgroundDrawable;
    public int faceSize;
    public int radius;
    public int resourceId;
    public int condition;
    public String clockName;
    public String backgroundName;
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Static, so every ClockView instance shares it; each draw with a non-zero faceSize overwrites
     * it with a freshly decoded face.
     */
    public static Bitmap decodedBitmap;
    /**
     * The hour hand uses entry 0, and the minute and second hands both use entry 1.
     */
    public int[] handColors = new int[]{Color.parseColor("#FF000000"), Color.parseColor("#FF000000") , Color.parseColor("#FF000000")};

    public ClockView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Preferences are re-read on every draw, so a changed face or background shows on the next
        // invalidate.
        SharedPreferences clockView = getContext().getSharedPreferences("customclock", Context.MODE_PRIVATE);
        clockName = clockView.getString("clock", "");
        backgroundName = clockView.getString("background", "");
        // A condition of 1 means backgroundName names a color resource; any other value, including
        // the default 0, treats it as a drawable name.
        condition = clockView.getInt("condition", 0);
        BitmapFactory.Options options = new BitmapFactory.Options();
        int backid = getResources().getIdentifier(clockName, "drawable", getContext().getPackageName());

        if (condition == 1) {
            resourceId = getResources().getIdentifier(backgroundName, "color", getContext().getPackageName());
            // Below API 23 the color comes from Resources.getColor; from 23 on it goes through the
            // ColorResources helper with the context.
            if (Integer.parseInt(Build.VERSION.SDK) < 23) {
                backgroundDrawable = new ColorDrawable(getResources().getColor(resourceId));
            } else if (Integer.parseInt(Build.VERSION.SDK) >= 23) {
                backgroundDrawable = new ColorDrawable(ColorResources.getColor(getContext(), resourceId));
            }
            try {
                // The solid color is drawn into a 2x2 bitmap that is later stretched to the full
                // canvas; any exception is printed and drawing continues.
                backgroundBitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
                Canvas backgroundCanvas = new Canvas(backgroundBitmap);
                backgroundDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                backgroundDrawable.draw(backgroundCanvas);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            resourceId = getResources().getIdentifier(backgroundName, "drawable", getContext().getPackageName());
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), resourceId, options);
        }

        Rect dst = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        Paint paints = new Paint();
        paints.setFilterBitmap(true);
        // Skips the background when nothing was decoded, for example when the name resolves to no
        // resource.
        if (backgroundBitmap != null) {
            backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, canvas.getWidth(), canvas.getHeight(), true);
            canvas.drawBitmap(backgroundBitmap, null, dst, null);
        }
        // With faceSize 200 and a 400x600 face image, the face becomes 200x300 (200*600/400,
        // integer division), and radius becomes 100.
        if (faceSize != 0) {
            decodedBitmap = BitmapFactory.decodeResource(getResources(), backid, options);
            faceBitmap = Bitmap.createScaledBitmap(decodedBitmap, faceSize, (faceSize * decodedBitmap.getHeight()) / decodedBitmap.getWidth(), true);
            radius = faceSize / 2;
        }
        float hours;
        if (handPaint != null) {
            // Offsetting by radius on both axes places the face's top-left corner so that a square
            // face is centered on (centerX, centerY).
            canvas.drawBitmap(faceBitmap, centerX - radius, centerY - radius, null);
            float second = calendar.get(Calendar.SECOND);
            float minute = calendar.get(Calendar.MINUTE);
            // Calendar.HOUR is the 12-hour field, 0 to 11, matching the 12 passed as the hour
            // scale below.
            hours = calendar.get(Calendar.HOUR);
            handPaint.setColor(handColors[0]);
            // Hand lengths are fractions of radius: with radius 100 the hour, minute and second
            // hands are 40, 50 and 60 pixels, drawn in that order so the second hand ends on top.
            canvas.drawLine(centerX, centerY, (float) ClockMath.handEndX(hours, 12, 360, 90, radius * .4f, centerX), (float) ClockMath.handEndY(ClockMath.handAngle(hours, 12, 360, 90), radius * .4f, centerY), handPaint);
            canvas.save();
            handPaint.setColor(handColors[1]);//minute
            canvas.drawLine(centerX, centerY, (float) ClockMath.handEndX(minute, 60, 360, 90, radius * .5f, centerX), (float) ClockMath.handEndY(ClockMath.handAngle(minute, 60, 360, 90), radius * .5f, centerY), handPaint);
            handPaint.setColor(handColors[1]);//second
            //draw second hand
            canvas.drawLine(centerX, centerY, (float) ClockMath.handEndX(second, 60, 360, 90, radius * .6f, centerX), (float) ClockMath.handEndY(ClockMath.handAngle(second, 60, 360, 90), radius * .6f, centerY), handPaint);
        }
    }
}
