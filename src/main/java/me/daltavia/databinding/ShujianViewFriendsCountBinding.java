/*
 * Holds the views of the shujian_view_friends_count layout inside a StateConstraintLayout. There
 * are four cells (follow, friend, followed and visitor), each with a RelativeLayout, a Tv TextView
 * and a Name TextView. The followed and visitor cells also have a StateTextView dot, and three
 * divider TextViews separate the cells. The static bind and inflate methods resolve the default
 * component, pass R.layout.shujian_view_friends_count to ViewDataBinding and cast the result to
 * this type.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateConstraintLayout;
import com.obrovan.core.uikit.view.stateview.StateTextView;

import me.daltavia.R;

public abstract class ShujianViewFriendsCountBinding extends ViewDataBinding {
  public final RelativeLayout friendsCountFollowLl;

  public final TextView friendsCountFollowName;

  public final TextView friendsCountFollowTv;

  public final StateTextView friendsCountFollowedDot;

  public final RelativeLayout friendsCountFollowedLl;

  public final TextView friendsCountFollowedName;

  public final TextView friendsCountFollowedTv;

  public final RelativeLayout friendsCountFriendLl;

  public final TextView friendsCountFriendName;

  public final TextView friendsCountFriendTv;

  public final StateTextView friendsCountVisitorDot;

  public final RelativeLayout friendsCountVisitorLl;

  public final TextView friendsCountVisitorName;

  public final TextView friendsCountVisitorTv;

  /**
   * A field of this class, separate from the view returned by getRoot(). The subclass fills it
   * from slot 0, the layout's top view.
   */
  public final StateConstraintLayout root;

  public final TextView tvDividerFollow;

  public final TextView tvDividerFollowed;

  public final TextView tvDividerFriend;

  /**
   * The parameters arrive in alphabetical field order. Eleven of them are TextViews, so a swapped
   * pair compiles but puts text in the wrong cell.
   */
  public ShujianViewFriendsCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout friendsCountFollowLl, TextView friendsCountFollowName,
      TextView friendsCountFollowTv, StateTextView friendsCountFollowedDot,
      RelativeLayout friendsCountFollowedLl, TextView friendsCountFollowedName,
      TextView friendsCountFollowedTv, RelativeLayout friendsCountFriendLl,
      TextView friendsCountFriendName, TextView friendsCountFriendTv,
      StateTextView friendsCountVisitorDot, RelativeLayout friendsCountVisitorLl,
      TextView friendsCountVisitorName, TextView friendsCountVisitorTv,
      StateConstraintLayout root, TextView tvDividerFollow, TextView tvDividerFollowed,
      TextView tvDividerFriend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendsCountFollowLl = friendsCountFollowLl;
    this.friendsCountFollowName = friendsCountFollowName;
    this.friendsCountFollowTv = friendsCountFollowTv;
    this.friendsCountFollowedDot = friendsCountFollowedDot;
    this.friendsCountFollowedLl = friendsCountFollowedLl;
    this.friendsCountFollowedName = friendsCountFollowedName;
    this.friendsCountFollowedTv = friendsCountFollowedTv;
    this.friendsCountFriendLl = friendsCountFriendLl;
    this.friendsCountFriendName = friendsCountFriendName;
    this.friendsCountFriendTv = friendsCountFriendTv;
    this.friendsCountVisitorDot = friendsCountVisitorDot;
    this.friendsCountVisitorLl = friendsCountVisitorLl;
    this.friendsCountVisitorName = friendsCountVisitorName;
    this.friendsCountVisitorTv = friendsCountVisitorTv;
    this.root = root;
    this.tvDividerFollow = tvDividerFollow;
    this.tvDividerFollowed = tvDividerFollowed;
    this.tvDividerFriend = tvDividerFriend;
  }

  public static ShujianViewFriendsCountBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This root is a possible parent for layout parameters and, when attachToRoot is true, for
   * attaching. It is not the root field.
   */
  public static ShujianViewFriendsCountBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShujianViewFriendsCountBinding bind(View view, Object component) {
    return (ShujianViewFriendsCountBinding)bind(component, view, R.layout.shujian_view_friends_count);
  }

  @Deprecated
  public static ShujianViewFriendsCountBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ShujianViewFriendsCountBinding)inflateInternal(inflater, R.layout.shujian_view_friends_count, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the views stay detached until the caller adds getRoot() somewhere.
   */
  public static ShujianViewFriendsCountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShujianViewFriendsCountBinding inflate(LayoutInflater inflater, Object component) {
    return (ShujianViewFriendsCountBinding)inflateInternal(inflater, R.layout.shujian_view_friends_count, null, false, component);
  }
}
