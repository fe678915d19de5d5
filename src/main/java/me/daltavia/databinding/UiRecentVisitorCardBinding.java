/*
 * Gives typed access to the nine views of the recent visitor card layout and provides the static
 * factories that create or attach such a binding. The overloads without a component fetch the
 * default one from DataBindingUtil and pass it to the deprecated overloads. Those do the work with
 * inflateInternal or ViewDataBinding.bind, keyed by R.layout.ui_recent_visitor_card. The returned
 * object is cast to this abstract type, so the concrete subclass is whatever binding is registered
 * for that layout id.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obrovan.core.uikit.view.stateview.StateRelativeLayout;
import com.daltavia.view.common.Loading;
import com.daltavia.view.common.RefreshLayout;
import com.daltavia.view.common.TitleBar2;

import me.daltavia.R;

public abstract class UiRecentVisitorCardBinding extends ViewDataBinding {

  public final ImageView btnSortShow;

  public final FrameLayout layoutSort;

  public final StateRelativeLayout layoutUnlock;

  public final Loading loading;

  public final RecyclerView recycler;

  public final RefreshLayout refreshLayout;

  /**
   * The layout's top-level ConstraintLayout, the same view as the root View argument when built
   * from the mapped bindings array.
   */
  public final ConstraintLayout root;

  public final TextView textUnlock;

  public final TitleBar2 titleBar;

  /**
   * Only stores the views it is given, without checking them. _localFieldCount sizes the base
   * class's table of observed fields, and the concrete subclass passes 0.
   */
  public UiRecentVisitorCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSortShow, FrameLayout layoutSort, StateRelativeLayout layoutUnlock,
      Loading loading, RecyclerView recycler, RefreshLayout refreshLayout,
      ConstraintLayout root, TextView textUnlock, TitleBar2 titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSortShow = btnSortShow;
    this.layoutSort = layoutSort;
    this.layoutUnlock = layoutUnlock;
    this.loading = loading;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.textUnlock = textUnlock;
    this.titleBar = titleBar;
  }

  /**
   * With attachToRoot true the new view is added to root. With it false, root only supplies layout
   * params and may be null.
   */
  public static UiRecentVisitorCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiRecentVisitorCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the binding created for this layout id is a
    // UiRecentVisitorCardBinding.
    return (UiRecentVisitorCardBinding)inflateInternal(inflater, R.layout.ui_recent_visitor_card, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view is left detached and its root layout params are not
   * resolved against any container.
   */
  public static UiRecentVisitorCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiRecentVisitorCardBinding inflate(LayoutInflater inflater,
      Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (UiRecentVisitorCardBinding)inflateInternal(inflater, R.layout.ui_recent_visitor_card, null, false, component);
  }

  /**
   * The view must be the root of an inflated ui_recent_visitor_card layout, because the layout id
   * passed to the bind call decides which binding is built.
   */
  public static UiRecentVisitorCardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiRecentVisitorCardBinding bind(View view, Object component) {
    return (UiRecentVisitorCardBinding)ViewDataBinding.bind(component, view, R.layout.ui_recent_visitor_card);
  }
}
