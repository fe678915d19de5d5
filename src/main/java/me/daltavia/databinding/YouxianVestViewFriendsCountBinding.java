/*
 * Declares typed view handles for a layout made of four sections: follow, followed, friend and
 * visitor. Each section is a LinearLayout with two TextViews, the followed and visitor sections
 * also carry a StateTextView dot, and the layout's root LinearLayout is held as well. The
 * constructor only stores the views it is given, while concrete subclasses find them in the
 * inflated tree. The static inflate and bind methods load or attach the layout
 * youxian_vest_view_friends_count and fall back to the library's default component when none is
 * passed.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateTextView;

import me.daltavia.R;

public abstract class YouxianVestViewFriendsCountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout friendsCountFollowLl;

  @NonNull
  public final TextView friendsCountFollowName;

  @NonNull
  public final TextView friendsCountFollowTv;

  /**
   * Only the followed and visitor sections have a dot view; the follow and friend sections have
   * none.
   */
  @NonNull
  public final StateTextView friendsCountFollowedDot;

  @NonNull
  public final LinearLayout friendsCountFollowedLl;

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
  public final LinearLayout friendsCountVisitorLl;

  @NonNull
  public final TextView friendsCountVisitorName;

  @NonNull
  public final TextView friendsCountVisitorTv;

  /**
   * The layout's root view, held as a typed LinearLayout so callers need not cast the View that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Views arrive in alphabetical order of field name, with root last. Each is stored once in a
   * final field, so the set of views is fixed for the binding's life. _localFieldCount is passed
   * through so the superclass can size its table of field observers.
   */
  public YouxianVestViewFriendsCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout friendsCountFollowLl, TextView friendsCountFollowName,
      TextView friendsCountFollowTv, StateTextView friendsCountFollowedDot,
      LinearLayout friendsCountFollowedLl, TextView friendsCountFollowedName,
      TextView friendsCountFollowedTv, LinearLayout friendsCountFriendLl,
      TextView friendsCountFriendName, TextView friendsCountFriendTv,
      StateTextView friendsCountVisitorDot, LinearLayout friendsCountVisitorLl,
      TextView friendsCountVisitorName, TextView friendsCountVisitorTv, LinearLayout root) {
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
  }

  @NonNull
  public static YouxianVestViewFriendsCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component. Layout
    // parameters on the root element are therefore not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YouxianVestViewFriendsCountBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The layout resource ID tells the library which binding to build, and the generic call
    // returns it as this type.
    return ViewDataBinding.<YouxianVestViewFriendsCountBinding>inflateInternal(inflater, R.layout.youxian_vest_view_friends_count, null, false, component);
  }

  @NonNull
  public static YouxianVestViewFriendsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YouxianVestViewFriendsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<YouxianVestViewFriendsCountBinding>inflateInternal(inflater, R.layout.youxian_vest_view_friends_count, root, attachToRoot, component);
  }

  @NonNull
  public static YouxianVestViewFriendsCountBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YouxianVestViewFriendsCountBinding bind(@NonNull View view, Object component) {
    // Passes this layout's ID so the library can pick the binding for it. The cast narrows the
    // general binding to this type.
    return (YouxianVestViewFriendsCountBinding)bind(component, view, R.layout.youxian_vest_view_friends_count);
  }
}
