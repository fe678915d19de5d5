/*
 * Concrete binding for the product-roses layout. It finds the root, eleven id-bearing views and
 * one included layout, then hands them to the parent constructor. Each call to invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings is forwarded to the nested navigation
 * binding, so the two always rebind, report and follow lifecycle together.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.obrovan.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.view.common.Loading;
import me.daltavia.R;


public class DaltaviaActivityProductRosesBindingImpl extends DaltaviaActivityProductRosesBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Thirteen slots cover the whole layout: root, include and eleven views.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The include sits inside the view at slot 0 (the root), and its binding is stored at slot 1
    // with layout mi_item_navibar_white.
    sIncludes.setIncludes(0
        , new String[] {"mi_item_navibar_white"}
        , new int[] {1}
        , new int[] {R.layout.mi_item_navibar_white});
    // Ids start at slot 2 because slots 0 and 1 are taken by the root and the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_layout, 2);
    sViewsWithIds.put(R.id.header, 3);
    sViewsWithIds.put(R.id.layout_top, 4);
    sViewsWithIds.put(R.id.banner_card, 5);
    sViewsWithIds.put(R.id.banner, 6);
    sViewsWithIds.put(R.id.vest_privilege_layout, 7);
    sViewsWithIds.put(R.id.vest_privilege_container, 8);
    sViewsWithIds.put(R.id.daltavia_roses_products_rv, 9);
    sViewsWithIds.put(R.id.daltavia_roses_privilege, 10);
    sViewsWithIds.put(R.id.daltavia_roses_privilege_layout, 11);
    sViewsWithIds.put(R.id.rose_loading, 12);
  }

  /**
   * Non-zero means a rebind is pending. It starts at -1 until the constructor's invalidateAll sets
   * 2.
   */
  public long mDirtyFlags = -1L;

  public DaltaviaActivityProductRosesBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public DaltaviaActivityProductRosesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 is passed here, where the layouts without includes pass 0. Each
    // cast index must match its slot; for example, slot 12 is rose_loading.
    super(bindingComponent, root, 1
        , (ImageView) bindings[6]
        , (CardView) bindings[5]
        , (RelativeLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (RelativeLayout) bindings[0]
        , (Loading) bindings[12]
        , (FlexboxLayout) bindings[8]
        , (StateLinearLayout) bindings[7]
        , (MiItemNavibarWhiteBinding) bindings[1]
        , (TextView) bindings[10]
        , (LinearLayout) bindings[11]
        , (RecyclerView) bindings[9]
        );
    this.rootLayout.setTag(null);
    // Registers the navigation binding as contained in this one. This must come before
    // invalidateAll, which touches the nested binding.
    setContainedBinding(this.daltaviaRosesNavi);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Stores the value 2; any non-zero value makes hasPendingBindings return true.
      mDirtyFlags = 2L;
    }
    // Marks the nested binding dirty too, so one call refreshes both.
    daltaviaRosesNavi.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work if either this binding or the nested one still has some.
    if (daltaviaRosesNavi.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The nested binding gets the same owner, so its observers follow the same lifecycle as this
    // binding.
    super.setLifecycleOwner(lifecycleOwner);
    daltaviaRosesNavi.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Stores nothing and accepts any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the nested binding's pending work after this binding's own flags are cleared.
    ViewDataBinding.executeBindingsOn(daltaviaRosesNavi);
  }
}
