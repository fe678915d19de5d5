/*
 * Entry points that create the binding for the vest card layout, which exposes no views or
 * variables beyond its root. Both inflate paths and bind pass VestLayoutIds.vestCardLayoutId to
 * ViewDataBinding, and the match module's mapper answers that id with
 * DaltaviaFragmentVestCardBindingImpl. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.daltavia.feature.vest.vest.tab.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vestresources.VestLayoutIds;

public abstract class DaltaviaFragmentVestCardBinding extends ViewDataBinding {

  /**
   * Takes no view arguments because the layout has no child views with ids to expose.
   */
  public DaltaviaFragmentVestCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DaltaviaFragmentVestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DaltaviaFragmentVestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding, which reaches the match mapper through the layout id.
    return ViewDataBinding.<DaltaviaFragmentVestCardBinding>inflate(inflater, VestLayoutIds.vestCardLayoutId, root, attachToRoot, component);
  }

  @NonNull
  public static DaltaviaFragmentVestCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DaltaviaFragmentVestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<DaltaviaFragmentVestCardBinding>inflate(inflater, VestLayoutIds.vestCardLayoutId, null, false, component);
  }

  public static DaltaviaFragmentVestCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DaltaviaFragmentVestCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws unless the view carries the tag "layout/daltavia_fragment_vest_card_0".
    return (DaltaviaFragmentVestCardBinding)ViewDataBinding.bind(component, view, VestLayoutIds.vestCardLayoutId);
  }
}
