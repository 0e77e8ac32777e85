// Stand-in for Material Components' dropdown end-icon touch-exploration listener (com.google.android.material), under the name the app's code uses.
package com.google.android.material.textfield;

import app.dropdown.TouchExplorationListener;
import app.input.IconDelegate;

public class b_2$g implements TouchExplorationListener {
    public final IconDelegate this$0;

    public b_2$g(IconDelegate delegate) {
        this.this$0 = delegate;
    }
}
