/*
 * A plain mutable holder for a chosen background index and photo URI, starting at 0 and an empty
 * string.
 */
package app.wallpaper;

import java.util.ArrayList;

public final class WallpaperSelection {

    public int index = 0;
    public String photoUri = "";

    public WallpaperSelection() {
        new ArrayList<>();
    }
}
