/*
 * Declares the typed view holder for layout R.layout.A, with eighteen final view fields set once
 * by the constructor. The static inflate and bind methods create or attach an instance through
 * ViewDataBinding. The short overloads fill in DataBindingUtil's default component and forward to
 * the deprecated overloads that take a component. Those call inflateInternal or bind with the
 * layout id and cast the result, while a subclass supplies the views in constructor order.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateConstraintLayout;
import com.obrovan.core.uikit.view.stateview.StateTextView;

import me.daltavia.R;

/**
 * Abstract because a subclass locates the views and implements the rebind methods; callers use
 * this type.
 */
public abstract class SihuaViewFriendsCountBinding extends ViewDataBinding {
  /**
   * Fields that share a prefix form groups, each with an Ll container and TextViews ending in Name
   * and Tv. The Followed and Visitor groups use a RelativeLayout container and also carry a Dot
   * StateTextView.
   */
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
   * root is a field holding the layout's top container and is not the root View parameter of the
   * constructor; a subclass clears its tag through this field.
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
   * _localFieldCount goes to ViewDataBinding to size its observed-field tracking; every view
   * argument is stored as given, with no null check.
   */
  public SihuaViewFriendsCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout friendsCountFollowLl, TextView friendsCountFollowName,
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
    this.root = root;
    this.tvDividerFollow = tvDividerFollow;
    this.tvDividerFollowed = tvDividerFollowed;
    this.tvDividerFriend = tvDividerFriend;
  }

  /**
   * Inflates R.layout.A with parent; when attachToParent is false, parent only supplies layout
   * params and the view is not added.
   */
  @NonNull
  public static SihuaViewFriendsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the top view gets no layout params from a container.
   */
  @NonNull
  public static SihuaViewFriendsCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static SihuaViewFriendsCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding that inflateInternal returns for R.layout.A; the cast holds as long
   * as that layout maps to this binding type.
   */
  @Deprecated
  @NonNull
  public static SihuaViewFriendsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (SihuaViewFriendsCountBinding)inflateInternal(inflater, R.layout.A, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SihuaViewFriendsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SihuaViewFriendsCountBinding)inflateInternal(inflater, R.layout.A, null, false, component);
  }

  /**
   * bind resolves the binding by R.layout.A, and the cast narrows it to this type.
   */
  @Deprecated
  @NonNull
  public static SihuaViewFriendsCountBinding bind(@NonNull View view, @Nullable Object component) {
    return (SihuaViewFriendsCountBinding)bind(component, view, R.layout.A);
  }
}
