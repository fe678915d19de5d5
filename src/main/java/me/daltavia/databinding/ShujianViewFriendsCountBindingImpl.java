/*
 * Builds the concrete binding for shujian_view_friends_count. mapBindings fills an 18-slot array
 * from the id table, the constructor casts each slot into the parent's fields, and the dirty-flag
 * methods run an empty rebind because the layout declares no variables.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public class ShujianViewFriendsCountBindingImpl extends ShujianViewFriendsCountBinding {

  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  // view id -> index in the bindings array
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    // Slots follow layout order cell by cell: follow uses 1 to 4, friend 5 to 8, followed 9 to 13
    // and visitor 14 to 17. Each of the first three cells ends with its divider, and slot 0 is the
    // top view, which makes the size 18.
    viewsWithIds.put(R.id.friends_count_follow_ll, 1);
    viewsWithIds.put(R.id.friends_count_follow_tv, 2);
    viewsWithIds.put(R.id.friends_count_follow_name, 3);
    viewsWithIds.put(R.id.tv_divider_follow, 4);
    viewsWithIds.put(R.id.friends_count_friend_ll, 5);
    viewsWithIds.put(R.id.friends_count_friend_tv, 6);
    viewsWithIds.put(R.id.friends_count_friend_name, 7);
    viewsWithIds.put(R.id.tv_divider_friend, 8);
    viewsWithIds.put(R.id.friends_count_followed_ll, 9);
    viewsWithIds.put(R.id.friends_count_followed_tv, 10);
    viewsWithIds.put(R.id.friends_count_followed_dot, 11);
    viewsWithIds.put(R.id.friends_count_followed_name, 12);
    viewsWithIds.put(R.id.tv_divider_followed, 13);
    viewsWithIds.put(R.id.friends_count_visitor_ll, 14);
    viewsWithIds.put(R.id.friends_count_visitor_tv, 15);
    viewsWithIds.put(R.id.friends_count_visitor_dot, 16);
    viewsWithIds.put(R.id.friends_count_visitor_name, 17);
  }

  public ShujianViewFriendsCountBindingImpl( DataBindingComponent bindingComponent,  View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewsWithIds));
  }
  public ShujianViewFriendsCountBindingImpl( DataBindingComponent bindingComponent,  View root, Object[] bindings) {
    // Argument order is by field name, not by slot. friendsCountFollowName comes from slot 3,
    // while friendsCountFollowTv comes from slot 2.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[11]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[16]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[15]
        , (com.obrovan.core.uikit.view.stateview.StateConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[8]
        );
    // The constructor parameter root shadows the field. this.root is the StateConstraintLayout
    // from slot 0 and has its layout tag cleared, while setRootTag receives the View passed in.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag. There is nothing else to mark, because no variables exist.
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
  public boolean setVariable(int variableId, Object variable)  {
    // Stores nothing and returns true for any variableId.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
  }

}
