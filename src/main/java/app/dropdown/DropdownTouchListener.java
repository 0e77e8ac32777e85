package app.dropdown;

import android.text.method.KeyListener;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.b_2$g;

import app.input.IconDelegate;
import app.view.ViewAnimation;
import app.view.ViewSupport;

import java.util.WeakHashMap;

public final class DropdownTouchListener implements AccessibilityManager.TouchExplorationStateChangeListener {
   public final TouchExplorationListener delegate;

   public DropdownTouchListener(b_2$g delegate) {
      this.delegate = delegate;
   }

   /**
    * Equality and hash follow the delegate, so two wrappers of the same delegate count as one
    * listener.
    */
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         return o instanceof DropdownTouchListener ? this.delegate.equals(((DropdownTouchListener)o).delegate) : false;
      }
   }

   public final int hashCode() {
      return this.delegate.hashCode();
   }

   public final void onTouchExplorationStateChanged(boolean enabled) {
      // The cast holds because the constructor only accepts a b_2$g.
      IconDelegate helper = ((b_2$g)this.delegate).this$0;
      TextInputLayout textInputLayout = helper.textInputLayout;
      // Either the layout or its edit text may be absent; then the change is ignored.
      if (textInputLayout != null) {
         // The edit text must be an AutoCompleteTextView, or this cast throws.
         AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView)textInputLayout.getEditText();
         if (autoCompleteTextView != null) {
            KeyListener keyListener = autoCompleteTextView.getKeyListener();
            boolean hasKeyListener = false;
            if (keyListener != null) {
               hasKeyListener = true;
            }

            // Only for non-editable fields: importance 2 while touch exploration is on, else 1.
            if (!hasKeyListener) {
               int importance = enabled ? 2 : 1;
               WeakHashMap<View, ViewAnimation> viewStates = ViewSupport.animations;
               ViewSupport.Accessibility.setImportance(helper.iconView, importance);
            }
         }
      }
   }
}
