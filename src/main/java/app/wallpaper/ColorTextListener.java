/*
 * A color picker change listener that stores the text view passed to it at construction and
 * nothing more.
 */
package app.wallpaper;

import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;

public final class ColorTextListener implements ColorPicker.OnColorChangedListener {

    @SuppressWarnings("unused")
    public final TextView textView;

    public ColorTextListener(TextView textView) {
        this.textView = textView;
    }
}
