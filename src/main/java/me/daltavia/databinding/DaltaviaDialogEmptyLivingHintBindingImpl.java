/*
 * Concrete binding for the empty-living hint dialog. It maps five ids plus the root into slots,
 * hands the views to the parent constructor, and tracks a single pending-rebind flag. No variables
 * or expressions are bound, so executeBindings only clears that flag.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateConstraintLayout;
import me.daltavia.R;


public class DaltaviaDialogEmptyLivingHintBindingImpl extends DaltaviaDialogEmptyLivingHintBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids to slots 1 through 5. Slot 0 is reserved for the root.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_living_dialog_close_bt, 1);
    sViewsWithIds.put(R.id.empty_living_dialog_logo_iv, 2);
    sViewsWithIds.put(R.id.empty_living_dialog_title_tv, 3);
    sViewsWithIds.put(R.id.empty_living_dialog_desc_tv, 4);
    sViewsWithIds.put(R.id.empty_living_dialog_button, 5);
  }

  // views
  public final StateConstraintLayout rootLayout;

  /**
   * Non-zero means a rebind is pending. The constructor's invalidateAll replaces the initial -1
   * with 1.
   */
  public long mDirtyFlags = -1L;

  public DaltaviaDialogEmptyLivingHintBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Six slots: the root plus the five ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public DaltaviaDialogEmptyLivingHintBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indexes follow sViewsWithIds; for example, slot 5 is the button. A view of another type in
    // the layout throws ClassCastException here.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (StateConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links this binding to root so it can be recovered from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is only read and written under this lock. requestRebind is called after the lock is
    // released.
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
