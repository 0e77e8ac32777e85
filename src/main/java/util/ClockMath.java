/*
 * Computes where an analog hand ends on screen from a time value, and builds the option lists for
 * the clock builder.
 */
package util;

import java.util.ArrayList;

import model.BackgroundItem;

/**
 * Hand geometry for the analog clocks (12 o'clock points up, 3 o'clock right) and small list and
 * name helpers.
 */
public final class ClockMath {

    /**
     * The hand's angle in radians: value of steps covers the given degrees, less the offset, so
     * an offset of 90 turns 0 to the top.
     */
    public static double handAngle(double value, double steps, double degrees, double offset) {
        // Worked example: minute 15 of 60 steps over 360 degrees with offset 90 gives 15*360/60-90
        // = 0 radians, pointing right. Minute 0 gives -90 degrees, which points up because screen
        // y grows downward.
        return Math.toRadians(value * degrees / steps - offset);
    }

    public static double handEndX(double value, double steps, double degrees, double offset, double length, double center) {
        return center + length * Math.cos(handAngle(value, steps, degrees, offset));
    }

    /**
     * Unlike handEndX, this takes an angle that is already computed, so callers pass in the result
     * of handAngle.
     */
    public static double handEndY(double angle, double length, double center) {
        return center + length * Math.sin(angle);
    }

    public static void addItem(String name, int resourceId, ArrayList<BackgroundItem> items) {
        BackgroundItem item = new BackgroundItem();
        item.name = name;
        item.resourceId = resourceId;
        items.add(item);
    }

    public static String indexedName(String prefix, int n) {
        return prefix + n;
    }
}
