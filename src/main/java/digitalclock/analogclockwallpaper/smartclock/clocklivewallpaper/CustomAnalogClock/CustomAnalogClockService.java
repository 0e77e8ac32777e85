/*
 * Reuses the base engine's timing and visibility handling, but sets up a ClockView directly
 * instead of filling fields by reflection.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.CustomAnalogClock;

import android.view.View;

import app.clock.ClockView;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.ClockWallpaperService;

/**
 * Live wallpaper of the custom analog clock; ClockView reads the "customclock" choices itself on
 * every draw.
 */
public class CustomAnalogClockService extends ClockWallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new ClockEngine() {
            @Override
            public View createClock(int width, int height) {
                ClockView view = new ClockView(CustomAnalogClockService.this);
                // Two thirds of the narrower side matches the base engine's 2 x radius face. Hands
                // at faceSize / 50 equal the base's radius / 25, so 720 gives 14.
                view.faceSize = Math.min(width, height) * 2 / 3;
                view.centerX = width / 2f;
                view.centerY = height / 2f;
                handPaint.setStrokeWidth(Math.max(2, view.faceSize / 50));
                view.handPaint = handPaint;
                calendar = view.calendar;
                return view;
            }
        };
    }
}
