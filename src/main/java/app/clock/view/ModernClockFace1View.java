/*
 * Renders a modern-style clock view: a background drawable stretched over the canvas, then a hub
 * bitmap and hour, minute and second lines from the centre once handPaint is set. The caller
 * writes all geometry, colours and the hub into public fields. ClockMath derives each hand's end
 * point from the stored calendar.
 */
package app.clock.view;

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

/**
 * Drawing state is public; since only handPaint is null-checked, hub, handColors (indices 0 and 1)
 * and the centre and radius should be set first.
 */
public final class ModernClockFace1View extends View {
   public final Bitmap faceBitmap;
   public Bitmap hub;
   public int[] handColors;
   public float centerX;
   public float centerY;
   public int radius;
   public Paint handPaint;
   public final Calendar calendar;

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // Fetched and fitted to the canvas every frame, so the background always spans the full
      // view.
      Drawable background = getResources().getDrawable(R.drawable.modernbg1, null);
      background.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      background.draw(canvas);
      // Only the background is drawn until the hand paint has been set
      if (handPaint != null) {
         // The hub is drawn radius pixels up and left of centre; radius 220 at (540, 1000) puts it
         // at (320, 780).
         canvas.drawBitmap(hub, centerX - radius, centerY - radius, null);
         float second = calendar.get(Calendar.SECOND);
         float minute = calendar.get(Calendar.MINUTE);
         // HOUR is the 12-hour field (0 to 11), so the hour hand uses a scale of 12.
         float hour = calendar.get(Calendar.HOUR);

         // Hour hand
         handPaint.setColor(handColors[0]);
         // handEndX and handEndY take the same value and scale, so editing one means editing the
         // other. At radius 220 the hands measure 88, 110 and 132 pixels.
         canvas.drawLine(centerX, centerY,
               (float) ClockMath.handEndX(hour, 12.0, 360.0, 90.0, radius * 0.4F, centerX),
               (float) ClockMath.handEndY(ClockMath.handAngle(hour, 12.0F, 360.0F, 90.0F), radius * 0.4F, centerY),
               handPaint);
         canvas.save();

         // Minute hand
         handPaint.setColor(handColors[1]);
         canvas.drawLine(centerX, centerY,
               (float) ClockMath.handEndX(minute, 60.0, 360.0, 90.0, radius * 0.5F, centerX),
               (float) ClockMath.handEndY(ClockMath.handAngle(minute, 60.0F, 360.0F, 90.0F), radius * 0.5F, centerY),
               handPaint);

         // Second hand
         handPaint.setColor(handColors[1]);
         canvas.drawLine(centerX, centerY,
               (float) ClockMath.handEndX(second, 60.0, 360.0, 90.0, radius * 0.6F, centerX),
               (float) ClockMath.handEndY(ClockMath.handAngle(second, 60.0F, 360.0F, 90.0F), radius * 0.6F, centerY),
               handPaint);
      }
   }

   /**
    * The calendar holds the time of creation; the face bitmap is decoded with inScaled to suit the
    * display density.
    */
   public ModernClockFace1View(Context context) {
      super(context);
      BitmapFactory.Options options = new BitmapFactory.Options();
      calendar = Calendar.getInstance();
      options.inScaled = true;
      faceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.modernclock1, options);
   }
}
