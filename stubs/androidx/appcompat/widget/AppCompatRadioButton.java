// Stand-in for AndroidX AppCompat's AppCompatRadioButton (androidx.appcompat); the platform's RadioButton does the work.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * No AppCompat tinting here: a plain platform RadioButton.
 */
public class AppCompatRadioButton extends RadioButton {

    public AppCompatRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
