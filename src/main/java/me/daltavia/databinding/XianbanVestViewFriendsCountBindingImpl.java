/*
 * Implements the friends-count binding by walking the inflated tree once and placing each view
 * that has an id into the slot given by sViewsWithIds. It then passes those slots to the parent in
 * field order. The layout has no variables or observed fields, so the dirty flag only records that
 * a first, empty executeBindings is still due.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import me.daltavia.R;

public class XianbanVestViewFriendsCountBindingImpl extends XianbanVestViewFriendsCountBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slots 1 to 18 hold the ids, and slot 0 is the top-level LinearLayout.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.friends_count_follow_ll, 1);
    sViewsWithIds.put(R.id.friends_count_follow_name, 2);
    sViewsWithIds.put(R.id.friends_count_follow_tv, 3);
    sViewsWithIds.put(R.id.friends_count_friend_ll, 4);
    sViewsWithIds.put(R.id.friends_count_friend_name, 5);
    sViewsWithIds.put(R.id.friends_count_friend_tv, 6);
    // The view with id root takes slot 7 and becomes the parent's root field; it is not the
    // top-level view in slot 0.
    sViewsWithIds.put(R.id.root, 7);
    sViewsWithIds.put(R.id.tv_divider_follow, 8);
    sViewsWithIds.put(R.id.tv_divider_friend, 9);
    sViewsWithIds.put(R.id.friends_count_followed_ll, 10);
    sViewsWithIds.put(R.id.friends_count_followed_name, 11);
    sViewsWithIds.put(R.id.friends_count_followed_tv, 12);
    sViewsWithIds.put(R.id.friends_count_followed_dot, 13);
    sViewsWithIds.put(R.id.tv_divider_followed, 14);
    sViewsWithIds.put(R.id.friends_count_visitor_ll, 15);
    sViewsWithIds.put(R.id.friends_count_visitor_name, 16);
    sViewsWithIds.put(R.id.friends_count_visitor_tv, 17);
    sViewsWithIds.put(R.id.friends_count_visitor_dot, 18);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  public XianbanVestViewFriendsCountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 slots: the top-level view at 0 plus the 18 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  public XianbanVestViewFriendsCountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example: friends_count_followed_dot is slot 13, and bindings[13] is the fourth view
    // argument, which the parent stores as friendsCountFollowedDot. The divider slots run 8, 14, 9
    // for follow, followed and friend.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[13]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[18]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (com.obrovan.core.uikit.view.stateview.StateConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[9]
        );
    // The top-level view is kept only here, because the parent has no field for it.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit and schedules the first rebind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is accepted and ignored, because the layout declares none.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so the switch never matches.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag; no view is updated from data.
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
}
