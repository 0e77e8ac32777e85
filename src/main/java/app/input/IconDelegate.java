/*
 * Pairs a text field's layout with its end icon view as two fixed references, both set once by the
 * constructor.
 */
package app.input;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

/**
 * A text field's end icon: the dropdown arrow of an exposed dropdown menu.
 */
public class IconDelegate {
    public final TextInputLayout textInputLayout;
    public final View iconView;

    public IconDelegate(TextInputLayout textInputLayout, View iconView) {
        this.textInputLayout = textInputLayout;
        this.iconView = iconView;
    }
}
