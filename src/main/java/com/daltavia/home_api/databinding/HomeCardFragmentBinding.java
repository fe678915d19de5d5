/*
 * Declares the typed view handles for the home_card_fragment layout and the static ways to obtain
 * them. Every inflate overload resolves to inflateInternal with LayoutIds.homeCardFragmentLayout,
 * and bind wraps an existing view under the same id. Both use the default component when none is
 * passed. HomeCardFragmentBindingImpl resolves the views and hands them to the constructor here.
 */
package com.daltavia.home_api.databinding;

import cardbinding.CardGuideBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.UiKitLoadingView;
import com.obrovan.core.uikit.view.UiKitPlaceholderView;
import com.daltavia.home_api.LayoutIds;
import com.daltavia.home_card.SwipeCardsView;

public abstract class HomeCardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final UiKitPlaceholderView cardEmptyDataFl;

  /**
   * The guide section is an included layout, so it is held as a CardGuideBinding rather than as a
   * view.
   */
  @NonNull
  public final CardGuideBinding cardGuideCl;

  @NonNull
  public final UiKitLoadingView cardLoadingLl;

  /**
   * cardRoot is the layout's root ConstraintLayout itself, not a child of it.
   */
  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final SwipeCardsView cardSwipeCl;

  /**
   * Only stores the resolved views; it locates nothing itself.
   */
  public HomeCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitPlaceholderView cardEmptyDataFl, CardGuideBinding cardGuideCl,
      UiKitLoadingView cardLoadingLl, ConstraintLayout cardRoot, SwipeCardsView cardSwipeCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardEmptyDataFl = cardEmptyDataFl;
    this.cardGuideCl = cardGuideCl;
    this.cardLoadingLl = cardLoadingLl;
    this.cardRoot = cardRoot;
    this.cardSwipeCl = cardSwipeCl;
  }

  @NonNull
  public static HomeCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four inflate overloads end here, with homeCardFragmentLayout as the layout id.
    return ViewDataBinding.<HomeCardFragmentBinding>inflateInternal(inflater, LayoutIds.homeCardFragmentLayout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeCardFragmentBinding>inflateInternal(inflater, LayoutIds.homeCardFragmentLayout, null, false, component);
  }

  public static HomeCardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this module's mapper builds HomeCardFragmentBindingImpl for this id
    // and throws on a mismatched tag.
    return (HomeCardFragmentBinding)bind(component, view, LayoutIds.homeCardFragmentLayout);
  }
}
