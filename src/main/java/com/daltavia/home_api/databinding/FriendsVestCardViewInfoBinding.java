/*
 * Declares the typed view handles for the friends_vest_card_view_info layout and the static entry
 * points that create them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * LayoutIds.friendsVestCardViewInfoLayout. The bind overloads pass an existing view and the same
 * layout id to ViewDataBinding.bind. Both fall back to DataBindingUtil.getDefaultComponent() when
 * no component is given. FriendsVestCardViewInfoBindingImpl fills the fields from the array of
 * mapped views.
 */
package com.daltavia.home_api.databinding;

import cardbinding.CardInfoBaseBinding;
import cardbinding.CardInfoDistanceBinding;
import cardbinding.CardInfoTagsBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.obrovan.core.uikit.view.BannerTextView;
import com.obrovan.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.home_api.LayoutIds;

public abstract class FriendsVestCardViewInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardInfoAvatarIv;

  @NonNull
  public final BannerTextView cardInfoBannerRl;

  /**
   * Included layouts are held as their own binding objects rather than as views, so their children
   * are reached through these nested bindings.
   */
  @NonNull
  public final CardInfoBaseBinding cardInfoBaseRl;

  @NonNull
  public final CardInfoDistanceBinding cardInfoDistanceLl;

  @NonNull
  public final UiKitSVGAImageView cardInfoLiveStatusRl;

  @NonNull
  public final ExpandableTextView cardInfoMonologueTv;

  @NonNull
  public final LinearLayout cardInfoMoreLl;

  @NonNull
  public final CardInfoTagsBinding cardInfoTagsLl;

  /**
   * Receives views that the subclass has already resolved; the fields are final, so they stay
   * fixed for the binding's lifetime and are never looked up again.
   */
  public FriendsVestCardViewInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardInfoAvatarIv, BannerTextView cardInfoBannerRl, CardInfoBaseBinding cardInfoBaseRl,
      CardInfoDistanceBinding cardInfoDistanceLl, UiKitSVGAImageView cardInfoLiveStatusRl,
      ExpandableTextView cardInfoMonologueTv, LinearLayout cardInfoMoreLl,
      CardInfoTagsBinding cardInfoTagsLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardInfoAvatarIv = cardInfoAvatarIv;
    this.cardInfoBannerRl = cardInfoBannerRl;
    this.cardInfoBaseRl = cardInfoBaseRl;
    this.cardInfoDistanceLl = cardInfoDistanceLl;
    this.cardInfoLiveStatusRl = cardInfoLiveStatusRl;
    this.cardInfoMonologueTv = cardInfoMonologueTv;
    this.cardInfoMoreLl = cardInfoMoreLl;
    this.cardInfoTagsLl = cardInfoTagsLl;
  }

  @NonNull
  public static FriendsVestCardViewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FriendsVestCardViewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendsVestCardViewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads take the component as a plain Object and pass it straight through
    // to inflateInternal.
    return ViewDataBinding.<FriendsVestCardViewInfoBinding>inflateInternal(inflater, LayoutIds.friendsVestCardViewInfoLayout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FriendsVestCardViewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FriendsVestCardViewInfoBinding>inflateInternal(inflater, LayoutIds.friendsVestCardViewInfoLayout, null, false, component);
  }

  public static FriendsVestCardViewInfoBinding bind(@NonNull View view) {
    // Reuses an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FriendsVestCardViewInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this layout's binding; this module's mapper throws
    // IllegalArgumentException when the view's tag names a different layout.
    return (FriendsVestCardViewInfoBinding)bind(component, view, LayoutIds.friendsVestCardViewInfoLayout);
  }
}
