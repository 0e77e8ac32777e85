/*
 * Adapts a dropdown end icon's touch-exploration listener to AccessibilityManager's listener
 * interface. Equality and hash code come from the wrapped listener, so two wrappers around the
 * same listener compare equal. On each state change it follows the wrapped listener to its icon
 * delegate, the delegate's TextInputLayout and that layout's edit text, and for a field with no
 * key listener sets the icon view's accessibility importance.
 */
package app.dropdown;

import android.text.method.KeyListener;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;

import app.input.IconDelegate;
import app.view.ViewSupport;

public final class DropdownTouchListener implements AccessibilityManager.TouchExplorationStateChangeListener {
   public final TouchExplorationListener delegate;

   public DropdownTouchListener(DropdownMenuEndIconDelegate.TouchExplorationStateChangeListener delegate) {
      this.delegate = delegate;
   }

   /**
    * Two wrappers are equal exactly when their wrapped listeners are equal; a non-wrapper is never
    * equal.
    */
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         return o instanceof DropdownTouchListener ? this.delegate.equals(((DropdownTouchListener)o).delegate) : false;
      }
   }

   /**
    * Kept in step with equals so equal wrappers hash alike.
    */
   public final int hashCode() {
      return this.delegate.hashCode();
   }

   public final void onTouchExplorationStateChanged(boolean enabled) {
      // The cast holds because the constructor only accepts a TouchExplorationStateChangeListener.
      IconDelegate helper = ((DropdownMenuEndIconDelegate.TouchExplorationStateChangeListener)this.delegate).endIconDelegate;
      TextInputLayout textInputLayout = helper.textInputLayout;
      // Nothing is changed when the delegate has no layout yet or the layout has no edit text.
      if (textInputLayout != null) {
         // The layout's edit text has to be an AutoCompleteTextView, or this cast throws
         // ClassCastException.
         AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView)textInputLayout.getEditText();
         if (autoCompleteTextView != null) {
            KeyListener keyListener = autoCompleteTextView.getKeyListener();
            // A null key listener means the text view accepts no typed input.
            boolean hasKeyListener = false;
            if (keyListener != null) {
               hasKeyListener = true;
            }

            // Only for non-editable fields: not important while touch exploration is on, else important.
            if (!hasKeyListener) {
               // enabled true gives IMPORTANT_FOR_ACCESSIBILITY_NO; enabled false gives
               // IMPORTANT_FOR_ACCESSIBILITY_YES.
               int importance = enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
               ViewSupport.Accessibility.setImportance(helper.iconView, importance);
            }
         }
      }
   }
}
