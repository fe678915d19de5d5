/*
 * Gives typed, final access to the nine views of the daltavia_rucksack_item_gift_view layout. Its
 * static bind and inflate methods ask the AndroidX data binding runtime to build the concrete
 * subclass for that layout id. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.ui.gift.widget.RepeatClickView;
import me.daltavia.R;


public abstract class DaltaviaRucksackItemGiftViewBinding
  extends ViewDataBinding
{
  public final ImageView imageBottomTag;
  public final RepeatClickView repeatClickView;
  /**
   * Filled from slot 0 in the subclass, so this RelativeLayout is the item's root view.
   */
  public final RelativeLayout rlRoot;
  public final TextView tvExpire;
  public final TextView tvGiftCount;
  public final TextView daltaviaItemExclusiveGiftDesc;
  public final TextView daltaviaItemGiftDesc;
  public final ImageView daltaviaItemGiftImg;
  public final LinearLayout daltaviaItemGiftLayout;
  
  /**
   * Parameters are in alphabetical field order; the subclass must cast and pass each view in
   * exactly this position.
   */
  public DaltaviaRucksackItemGiftViewBinding(Object component, View root, int localFieldCount, ImageView imageBottomTag, RepeatClickView repeatClickView, RelativeLayout rlRoot, TextView tvExpire, TextView tvGiftCount, TextView daltaviaItemExclusiveGiftDesc, TextView daltaviaItemGiftDesc, ImageView daltaviaItemGiftImg, LinearLayout daltaviaItemGiftLayout)
  {
    super(component, root, localFieldCount);
    this.imageBottomTag = imageBottomTag;
    this.repeatClickView = repeatClickView;
    this.rlRoot = rlRoot;
    this.tvExpire = tvExpire;
    this.tvGiftCount = tvGiftCount;
    this.daltaviaItemExclusiveGiftDesc = daltaviaItemExclusiveGiftDesc;
    this.daltaviaItemGiftDesc = daltaviaItemGiftDesc;
    this.daltaviaItemGiftImg = daltaviaItemGiftImg;
    this.daltaviaItemGiftLayout = daltaviaItemGiftLayout;
  }
  
  @Deprecated
  public static DaltaviaRucksackItemGiftViewBinding bind(View view, Object component)
  {
    // Casts the runtime's result, so view must be the root of this item layout.
    return (DaltaviaRucksackItemGiftViewBinding)ViewDataBinding.bind(component, view, R.layout.daltavia_rucksack_item_gift_view);
  }
  
  public static DaltaviaRucksackItemGiftViewBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static DaltaviaRucksackItemGiftViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component)
  {
    // With attachToParent false, parent only supplies layout parameters and the caller adds the
    // root later.
    return (DaltaviaRucksackItemGiftViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_rucksack_item_gift_view, parent, attachToParent, component);
  }
  
  @Deprecated
  public static DaltaviaRucksackItemGiftViewBinding inflate(LayoutInflater inflater, Object component)
  {
    // A null parent and false mean the root comes back detached, without layout parameters from
    // any container.
    return (DaltaviaRucksackItemGiftViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_rucksack_item_gift_view, null, false, component);
  }
  
  public static DaltaviaRucksackItemGiftViewBinding inflate(LayoutInflater inflater)
  {
    // Default-component form of the detached inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static DaltaviaRucksackItemGiftViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // Default-component form of the inflate that takes a parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
