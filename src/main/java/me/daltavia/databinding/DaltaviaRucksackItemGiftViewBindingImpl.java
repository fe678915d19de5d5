/*
 * Concrete binding for the rucksack gift item: it maps the item's views by id into nine slots once
 * and passes them to the superclass as typed fields. No variables or expressions are bound, so
 * dirtyFlags only records whether a rebind was requested, and executeBindings just clears it.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.ui.gift.widget.RepeatClickView;
import me.daltavia.R;


public class DaltaviaRucksackItemGiftViewBindingImpl
  extends DaltaviaRucksackItemGiftViewBinding
{
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  public static final SparseIntArray viewIndexById;
  public long dirtyFlags = -1L;
  
  // Maps each view id to its slot in the array of bound views
  static
  {
    SparseIntArray ids = new SparseIntArray();
    viewIndexById = ids;
    ids.put(R.id.daltavia_item_gift_layout, 1);
    viewIndexById.put(R.id.daltavia_item_gift_img, 2);
    viewIndexById.put(R.id.daltavia_item_exclusive_gift_desc, 3);
    viewIndexById.put(R.id.image_bottom_tag, 4);
    viewIndexById.put(R.id.daltavia_item_gift_desc, 5);
    viewIndexById.put(R.id.tv_expire, 6);
    viewIndexById.put(R.id.tv_gift_count, 7);
    // Slot 8 is the highest, hence the 9-entry array requested from mapBindings; slot 0 is the
    // root.
    viewIndexById.put(R.id.repeat_click_view, 8);
  }
  
  public DaltaviaRucksackItemGiftViewBindingImpl(DataBindingComponent component, View view)
  {
    this(component, view, ViewDataBinding.mapBindings(component, view, 9, includedLayouts, viewIndexById));
  }
  
  public DaltaviaRucksackItemGiftViewBindingImpl(DataBindingComponent component, View view, Object[] views)
  {
    // Casts follow the superclass parameter order: views[0], the root, becomes rlRoot, and
    // views[1], mapped from daltavia_item_gift_layout, becomes daltaviaItemGiftLayout.
    super(component, view, 0, (ImageView)views[4], (RepeatClickView)views[8], (RelativeLayout)views[0], (TextView)views[6], (TextView)views[7], (TextView)views[3], (TextView)views[5], (ImageView)views[2], (LinearLayout)views[1]);
    this.rlRoot.setTag(null);
    setRootTag(view);
    // Leaves dirtyFlags at 1 and schedules a pass that only resets it.
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object value)
  {
    // Accepts every id without storing the value.
    return true;
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      this.dirtyFlags = 0L;
    }
  }
}
