/*
 * Concrete binding for the small-team invite dialog. It maps nine ids and the root into slots,
 * passes the views to the parent constructor, and keeps one dirty flag. With no bound variables or
 * expressions, a rebind only clears that flag.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.view.common.LiveVideoSvgView;
import me.daltavia.R;


public class DaltaviaDialogJoinSyriVelInviteBindingImpl extends DaltaviaDialogJoinSyriVelInviteBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids use slots 1 through 9 because slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.st_invite_dialog_close_bt, 1);
    sViewsWithIds.put(R.id.st_invite_dialog_name_tv, 2);
    sViewsWithIds.put(R.id.st_invite_dialog_title_tv, 3);
    sViewsWithIds.put(R.id.st_invite_dialog_desc_tv, 4);
    sViewsWithIds.put(R.id.st_invite_dialog_button, 5);
    sViewsWithIds.put(R.id.st_invite_dialog_avatar_iv, 6);
    sViewsWithIds.put(R.id.st_invite_dialog_role_iv, 7);
    sViewsWithIds.put(R.id.st_invite_dialog_avatar_svga, 8);
    sViewsWithIds.put(R.id.st_invite_dialog_medal_suit_iv, 9);
  }

  // views
  public final FrameLayout rootLayout;

  /**
   * Non-zero means a rebind is pending. The constructor's invalidateAll replaces the initial -1
   * with 1.
   */
  public long mDirtyFlags = -1L;

  public DaltaviaDialogJoinSyriVelInviteBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Ten slots: the root plus nine ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public DaltaviaDialogJoinSyriVelInviteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indexes must match sViewsWithIds; for example, slot 8 is the animated avatar view. A
    // differently typed view throws ClassCastException here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (LiveVideoSvgView) bindings[8]
        , (TextView) bindings[5]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (ImageView) bindings[9]
        , (TextView) bindings[2]
        , (ImageView) bindings[7]
        , (TextView) bindings[3]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on root so it can be found from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is only changed under this lock. requestRebind runs after the lock is released.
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
