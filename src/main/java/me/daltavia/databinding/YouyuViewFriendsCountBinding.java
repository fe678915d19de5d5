/*
 * Holds typed references to every view of the friends-count layout and offers the static ways to
 * inflate it or bind an existing tree. Each plain bind or inflate forwards to a deprecated twin,
 * adding DataBindingUtil's default component. The deprecated forms call into ViewDataBinding,
 * which builds the concrete binding for R.layout.youyu_view_friends_count and fills these fields through
 * the constructor. Every field is final and set once, so the view references stay the same for the
 * life of the binding.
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

import me.daltavia.R;

public abstract class YouyuViewFriendsCountBinding extends ViewDataBinding {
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
   * The layout's outer container, taken from slot 0 of the bindings array rather than from an id
   * lookup.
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
   * Parameters follow the fields in alphabetical order, and a caller must pass views in exactly
   * that order. Several parameters share the TextView type, so a swap puts the wrong view in a
   * field without any cast failing. _localFieldCount is the number of observable fields the base
   * class will track.
   */
  public YouyuViewFriendsCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout friendsCountFollowLl, TextView friendsCountFollowName,
      TextView friendsCountFollowTv, StateTextView friendsCountFollowedDot,
      RelativeLayout friendsCountFollowedLl, TextView friendsCountFollowedName,
      TextView friendsCountFollowedTv, LinearLayout friendsCountFriendLl,
      TextView friendsCountFriendName, TextView friendsCountFriendTv,
      StateTextView friendsCountVisitorDot, RelativeLayout friendsCountVisitorLl,
      TextView friendsCountVisitorName, TextView friendsCountVisitorTv, StateConstraintLayout root,
      TextView tvDividerFollow, TextView tvDividerFollowed, TextView tvDividerFriend) {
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

  @NonNull
  public static YouyuViewFriendsCountBinding bind(@NonNull View root) {
    // Forwards to the deprecated overload with the app-wide default component.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YouyuViewFriendsCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root element's layout_ attributes have
    // no parent to be resolved against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the intended parent with attachToRoot false gives correct layout params without adding
   * the view. Passing true adds the view to root during inflation.
   */
  @NonNull
  public static YouyuViewFriendsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YouyuViewFriendsCountBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The cast holds only if root was inflated from youyu_view_friends_count, since ViewDataBinding
    // picks the binding class by that layout id.
    return (YouyuViewFriendsCountBinding)bind(bindingComponent, root, R.layout.youyu_view_friends_count);
  }

  @Deprecated
  @NonNull
  public static YouyuViewFriendsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding created for it, which is cast to
    // this type.
    return (YouyuViewFriendsCountBinding)inflateInternal(inflater, R.layout.youyu_view_friends_count, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static YouyuViewFriendsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The same as the attachToRoot form, with a null parent and no attaching.
    return (YouyuViewFriendsCountBinding)inflateInternal(inflater, R.layout.youyu_view_friends_count, null, false, bindingComponent);
  }
}
