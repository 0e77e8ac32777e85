package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.DigitalClock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A RelativeLayout that passes its checked state down to every Checkable view inside it, at any
 * depth.
 */
public class CheckableRelativeLayout
  extends RelativeLayout
  implements Checkable
{
  public ArrayList checkables = new ArrayList(5);
  public boolean checked = false;
  
  public CheckableRelativeLayout(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  /**
   * Recursive walk. A view that is both Checkable and a ViewGroup is added, and its children are
   * searched as well.
   */
  public final void collectCheckables(View paramView)
  {
    if ((paramView instanceof Checkable)) {
      checkables.add((Checkable)paramView);
    }
    if ((paramView instanceof ViewGroup))
    {
      ViewGroup localViewGroup = (ViewGroup)paramView;
      int i = localViewGroup.getChildCount();
      for (int j = 0; j < i; j++) {
        collectCheckables(localViewGroup.getChildAt(j));
      }
    }
  }
  
  public final boolean isChecked()
  {
    return checked;
  }
  
  /**
   * Descendants are collected once, right after inflation. Views added later are not tracked.
   */
  public final void onFinishInflate()
  {
    super.onFinishInflate();
    int i = getChildCount();
    for (int j = 0; j < i; j++) {
      collectCheckables(getChildAt(j));
    }
  }
  
  public void setChecked(boolean paramBoolean)
  {
    checked = paramBoolean;
    Iterator localIterator = checkables.iterator();
    while (localIterator.hasNext()) {
      ((Checkable)localIterator.next()).setChecked(paramBoolean);
    }
  }
  
  public void setOnCheckedChangeListener(OnCheckedChangeListener paramOnCheckedChangeListener)
  {
  }
  
  /**
   * Each descendant flips its own state rather than being set to the new value. Children only
   * match checked if they already matched before the call.
   */
  public final void toggle()
  {
    checked = (!checked);
    Iterator localIterator = checkables.iterator();
    while (localIterator.hasNext()) {
      ((Checkable)localIterator.next()).toggle();
    }
  }
  
  public static abstract interface OnCheckedChangeListener
  {
    
  }
}
