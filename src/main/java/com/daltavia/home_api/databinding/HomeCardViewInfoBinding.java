/*
 * Declares the typed view handles for the home_card_view_info layout and its static factory
 * methods. It covers the same card views as the friends-vest card, plus an included gifts section
 * and a moments FrameLayout. Every inflate overload resolves to inflateInternal with
 * LayoutIds.homeCardViewInfoLayout. bind wraps an already inflated view under the same id, and
 * both use DataBindingUtil.getDefaultComponent() when no component is given.
 * HomeCardViewInfoBindingImpl resolves the views and passes them to the constructor.
 */
package com.daltavia.home_api.databinding;

import cardbinding.CardInfoBaseBinding;
import cardbinding.CardInfoDistanceBinding;
import cardbinding.CardInfoGiftsBinding;
import cardbinding.CardInfoTagsBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class HomeCardViewInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardInfoAvatarIv;

  @NonNull
  public final BannerTextView cardInfoBannerRl;

  /**
   * The base, distance, gifts and tags sections are included layouts, exposed as nested bindings
   * whose own fields reach their children.
   */
  @NonNull
  public final CardInfoBaseBinding cardInfoBaseRl;

  @NonNull
  public final CardInfoDistanceBinding cardInfoDistanceLl;

  @NonNull
  public final CardInfoGiftsBinding cardInfoGiftsLl;

  @NonNull
  public final UiKitSVGAImageView cardInfoLiveStatusRl;

  /**
   * The moments area is a plain FrameLayout here, so its contents are not typed by this binding.
   */
  @NonNull
  public final FrameLayout cardInfoMomentsFl;

  @NonNull
  public final ExpandableTextView cardInfoMonologueTv;

  @NonNull
  public final LinearLayout cardInfoMoreLl;

  @NonNull
  public final CardInfoTagsBinding cardInfoTagsLl;

  /**
   * Stores views that the subclass has already resolved; argument order must match the subclass's
   * super call exactly, since several arguments share types with neighbours.
   */
  public HomeCardViewInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardInfoAvatarIv, BannerTextView cardInfoBannerRl, CardInfoBaseBinding cardInfoBaseRl,
      CardInfoDistanceBinding cardInfoDistanceLl, CardInfoGiftsBinding cardInfoGiftsLl,
      UiKitSVGAImageView cardInfoLiveStatusRl, FrameLayout cardInfoMomentsFl,
      ExpandableTextView cardInfoMonologueTv, LinearLayout cardInfoMoreLl,
      CardInfoTagsBinding cardInfoTagsLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardInfoAvatarIv = cardInfoAvatarIv;
    this.cardInfoBannerRl = cardInfoBannerRl;
    this.cardInfoBaseRl = cardInfoBaseRl;
    this.cardInfoDistanceLl = cardInfoDistanceLl;
    this.cardInfoGiftsLl = cardInfoGiftsLl;
    this.cardInfoLiveStatusRl = cardInfoLiveStatusRl;
    this.cardInfoMomentsFl = cardInfoMomentsFl;
    this.cardInfoMonologueTv = cardInfoMonologueTv;
    this.cardInfoMoreLl = cardInfoMoreLl;
    this.cardInfoTagsLl = cardInfoTagsLl;
  }

  @NonNull
  public static HomeCardViewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated view is left
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeCardViewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCardViewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four inflate overloads end here, with homeCardViewInfoLayout as the layout id.
    return ViewDataBinding.<HomeCardViewInfoBinding>inflateInternal(inflater, LayoutIds.homeCardViewInfoLayout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeCardViewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeCardViewInfoBinding>inflateInternal(inflater, LayoutIds.homeCardViewInfoLayout, null, false, component);
  }

  public static HomeCardViewInfoBinding bind(@NonNull View view) {
    // Reuses an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCardViewInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this module's mapper builds HomeCardViewInfoBindingImpl for this id
    // and throws IllegalArgumentException when the tag names another layout.
    return (HomeCardViewInfoBinding)bind(component, view, LayoutIds.homeCardViewInfoLayout);
  }
}
