/*
 * Gives typed access to the single RecyclerView of fragment_me_img_items. It also provides static
 * ways to get the binding, either by inflating the layout or by binding an existing view from it.
 * All inflate overloads end in ViewDataBinding.inflateInternal and both bind overloads end in
 * ViewDataBinding.bind, with the shorter forms using DataBindingUtil's default component.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.daltavia.R;

public abstract class FragmentMeImgItemsBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView meImgItemsRv;

  /**
   * The RecyclerView is supplied already cast by the subclass; no adapter or layout manager is set
   * here.
   */
  public FragmentMeImgItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView meImgItemsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meImgItemsRv = meImgItemsRv;
  }

  @NonNull
  public static FragmentMeImgItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the views join root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMeImgItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeImgItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeImgItemsBinding>inflateInternal(inflater, R.layout.fragment_me_img_items, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMeImgItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeImgItemsBinding>inflateInternal(inflater, R.layout.fragment_me_img_items, null, false, component);
  }

  public static FragmentMeImgItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeImgItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_me_img_items layout for the cast to hold.
    return (FragmentMeImgItemsBinding)bind(component, view, R.layout.fragment_me_img_items);
  }
}
