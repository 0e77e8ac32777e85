/*
 * A RelativeLayout that acts as a Checkable by passing its checked state down to every Checkable
 * view inside it. After inflation it walks the whole child tree once and records each Checkable it
 * finds. setChecked and toggle then update its own flag and forward the same call to each recorded
 * view.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.DigitalClock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;

public class CheckableRelativeLayout
  extends RelativeLayout
  implements Checkable
{
  /**
   * Filled only by onFinishInflate. Initial capacity is 5.
   */
  public ArrayList checkables = new ArrayList(5);
  public boolean checked = false;
  
  public CheckableRelativeLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  /**
   * Depth-first walk: a view is recorded if it is Checkable and is still searched further if it is
   * a ViewGroup, so nested Checkables are found too.
   */
  public final void collectCheckables(View view)
  {
    if ((view instanceof Checkable)) {
      checkables.add((Checkable)view);
    }
    if ((view instanceof ViewGroup))
    {
      ViewGroup group = (ViewGroup)view;
      int count = group.getChildCount();
      for (int i = 0; i < count; i++) {
        collectCheckables(group.getChildAt(i));
      }
    }
  }
  
  public final boolean isChecked()
  {
    return checked;
  }
  
  /**
   * Children are collected only once, when inflation ends, so views added to the layout later are
   * not driven by setChecked or toggle.
   */
  public final void onFinishInflate()
  {
    super.onFinishInflate();
    int count = getChildCount();
    for (int i = 0; i < count; i++) {
      collectCheckables(getChildAt(i));
    }
  }
  
  public void setChecked(boolean checked)
  {
    this.checked = checked;
    Iterator iterator = checkables.iterator();
    while (iterator.hasNext()) {
      ((Checkable)iterator.next()).setChecked(checked);
    }
  }
  
  public void setOnCheckedChangeListener(OnCheckedChangeListener listener)
  {
  }
  
  /**
   * Each child flips its own state rather than being set to the new value of checked, so a child
   * that already differs from this layout keeps differing after a toggle.
   */
  public final void toggle()
  {
    checked = (!checked);
    Iterator iterator = checkables.iterator();
    while (iterator.hasNext()) {
      ((Checkable)iterator.next()).toggle();
    }
  }
  
  public static abstract interface OnCheckedChangeListener
  {
    
  }
}
