/*
 * Exposes a ViewPager2 and a RecyclerView from the home parent layout as final typed fields, with
 * factories that bind or inflate R.layout.fragment_home_parent. The public overloads add the
 * default component and delegate to deprecated ones. Those ask the library for the binding and
 * cast it to this type. A concrete subclass receives the two views in its constructor, in the
 * order fragmentPager then recyclerView.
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
import androidx.viewpager2.widget.ViewPager2;

import me.daltavia.R;

/**
 * Callers hold this abstract type. The view lookup is done by the concrete subclass.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentHomeParentBinding extends ViewDataBinding {

  /**
   * The pager holding the pages. Its adapter is set by the owner of this binding.
   */
  @NonNull public final ViewPager2 fragmentPager;

  /**
   * A second scrolling container next to the pager. Both are non-null once construction finishes.
   */
  @NonNull public final RecyclerView recyclerView;

  /**
   * Parameter order is fixed. Swapping the two would not compile, because the types differ.
   */
  public FragmentHomeParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 fragmentPager, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentPager = fragmentPager;
    this.recyclerView = recyclerView;
  }

  /**
   * Expects the root of this layout, and uses the default component.
   */
  public static FragmentHomeParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the tree is added to root. Otherwise root only supplies layout params.
   */
  @NonNull
  public static FragmentHomeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept because the one-argument bind calls it.
   */
  @Deprecated
  public static FragmentHomeParentBinding bind(@NonNull View view, Object component) {
    return (FragmentHomeParentBinding)bind(component, view, R.layout.fragment_home_parent);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id selects the concrete binding that the library returns.
    return (FragmentHomeParentBinding)inflateInternal(inflater, R.layout.fragment_home_parent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeParentBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // No parent is given, so the returned tree is detached and must be added by the caller.
    return (FragmentHomeParentBinding)inflateInternal(inflater, R.layout.fragment_home_parent, null, false, component);
  }
}
