/*
 * A plain mutable pair with no constructor; ClockMath.addItem sets both fields and appends it to a
 * list.
 */
package model;

/**
 * One option of the custom clock builder: the name Apply saves and the resource the grid shows.
 */
public final class BackgroundItem {
    public String name;
    public int resourceId;
}
