/*
 * Gives typed access to the views of the layout xianban_vest_view_friends_count. The views form
 * four groups named follow, friend, followed and visitor, each made of a container and two
 * TextViews. The followed and visitor groups sit in RelativeLayouts and each adds a StateTextView,
 * and divider TextViews are stored separately. The constructor sets the final fields once, from
 * views the subclass maps out of the tree. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that take a component, and those call
 * ViewDataBinding with this layout id.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.obrovan.core.uikit.view.stateview.StateConstraintLayout;
import com.obrovan.core.uikit.view.stateview.StateTextView;

public abstract class XianbanVestViewFriendsCountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout friendsCountFollowLl;

  @NonNull
  public final TextView friendsCountFollowName;

  @NonNull
  public final TextView friendsCountFollowTv;

  @NonNull
  public final StateTextView friendsCountFollowedDot;

  @NonNull
  public final RelativeLayout friendsCountFollowedLl;

  @NonNull
  public final TextView friendsCountFollowedName;

  @NonNull
  public final TextView friendsCountFollowedTv;

  @NonNull
  public final LinearLayout friendsCountFriendLl;

  @NonNull
  public final TextView friendsCountFriendName;

  @NonNull
  public final TextView friendsCountFriendTv;

  @NonNull
  public final StateTextView friendsCountVisitorDot;

  @NonNull
  public final RelativeLayout friendsCountVisitorLl;

  @NonNull
  public final TextView friendsCountVisitorName;

  @NonNull
  public final TextView friendsCountVisitorTv;

  /**
   * root is a StateConstraintLayout inside the tree. It is distinct both from the constructor's
   * _root argument and from the top-level view that the subclass keeps as rootLayout.
   */
  @NonNull
  public final StateConstraintLayout root;

  @NonNull
  public final TextView tvDividerFollow;

  @NonNull
  public final TextView tvDividerFollowed;

  @NonNull
  public final TextView tvDividerFriend;

  /**
   * View arguments follow field-name order. The three divider TextViews are adjacent and share a
   * type, so passing them in the wrong order still compiles.
   */
  public XianbanVestViewFriendsCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout friendsCountFollowLl, TextView friendsCountFollowName,
      TextView friendsCountFollowTv, StateTextView friendsCountFollowedDot,
      RelativeLayout friendsCountFollowedLl, TextView friendsCountFollowedName,
      TextView friendsCountFollowedTv, LinearLayout friendsCountFriendLl,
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
    // Assigns the inner view with id root, not _root, which the base class has already received.
    this.root = root;
    this.tvDividerFollow = tvDividerFollow;
    this.tvDividerFollowed = tvDividerFollowed;
    this.tvDividerFriend = tvDividerFriend;
  }

  @NonNull
  @Deprecated
  public static XianbanVestViewFriendsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates into root when attachToRoot is true; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, me.daltavia.R.layout.xianban_vest_view_friends_count, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent by forwarding to the two-argument overload, which passes null and
   * false.
   */
  @NonNull
  public static XianbanVestViewFriendsCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XianbanVestViewFriendsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XianbanVestViewFriendsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, me.daltavia.R.layout.xianban_vest_view_friends_count, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  @NonNull
  public static XianbanVestViewFriendsCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XianbanVestViewFriendsCountBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the binding the library returns for this layout id.
    return (XianbanVestViewFriendsCountBinding)ViewDataBinding.bind(bindingComponent, view, me.daltavia.R.layout.xianban_vest_view_friends_count);
  }
}
