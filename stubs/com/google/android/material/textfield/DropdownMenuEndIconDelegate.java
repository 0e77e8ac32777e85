// Stand-in for Material Components' DropdownMenuEndIconDelegate (com.google.android.material): the touch-exploration
// listener it registers for its end icon.
package com.google.android.material.textfield;

import app.dropdown.TouchExplorationListener;
import app.input.IconDelegate;

public class DropdownMenuEndIconDelegate {

    public static class TouchExplorationStateChangeListener implements TouchExplorationListener {
        public final IconDelegate endIconDelegate;

        public TouchExplorationStateChangeListener(IconDelegate endIconDelegate) {
            this.endIconDelegate = endIconDelegate;
        }
    }
}
