/*
 * Concrete binding for the live-invite layout. It finds the root and nine id-bearing views, passes
 * them to the parent constructor, and tracks whether a rebind is pending. The layout binds no
 * expressions or variables, so the dirty flag is the only state, and executeBindings only clears
 * it.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateRelativeLayout;
import com.obrovan.core.uikit.view.stateview.StateTextView;
import me.daltavia.R;


public class DaltaviaActivityLiveInviteForBindLoverBindingImpl extends DaltaviaActivityLiveInviteForBindLoverBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids use slots
   * 1 through 9.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.diglog_layout, 1);
    sViewsWithIds.put(R.id.top_bg, 2);
    sViewsWithIds.put(R.id.close_iv, 3);
    sViewsWithIds.put(R.id.avatar_layout, 4);
    sViewsWithIds.put(R.id.avatar_iv, 5);
    sViewsWithIds.put(R.id.role_iv, 6);
    sViewsWithIds.put(R.id.nick_iv, 7);
    sViewsWithIds.put(R.id.msg_tv, 8);
    sViewsWithIds.put(R.id.enter_tv, 9);
  }

  // views
  public final RelativeLayout rootLayout;

  /**
   * Non-zero means a rebind is pending. It starts at -1, and the constructor's invalidateAll
   * replaces that with 1.
   */
  public long mDirtyFlags = -1L;

  public DaltaviaActivityLiveInviteForBindLoverBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Allocates 10 slots: the root at index 0 plus the nine ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public DaltaviaActivityLiveInviteForBindLoverBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index must match the slot given in sViewsWithIds; for example, slot 5 is avatar_iv. A
    // view of a different type in the layout throws ClassCastException here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (RelativeLayout) bindings[4]
        , (ImageView) bindings[3]
        , (StateRelativeLayout) bindings[1]
        , (StateTextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (ImageView) bindings[6]
        , (ImageView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's plain tag. setRootTag then links this binding to root so it can be found
    // again from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags. requestRebind runs after the lock is released.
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
