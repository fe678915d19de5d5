/*
 * Exposes two views of fragment_member_drawer, the StateLinearLayout memberDrawerContentLayout and
 * the plain View memberDrawerLeftBlank. It also provides static factories that inflate the layout
 * or bind a view already inflated from it. Inflating goes through ViewDataBinding.inflateInternal
 * and binding goes through ViewDataBinding.bind, with the shorter overloads supplying
 * DataBindingUtil's default component.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateLinearLayout;

import me.daltavia.R;

public abstract class FragmentMemberDrawerBinding extends ViewDataBinding {

  @NonNull
  public final StateLinearLayout memberDrawerContentLayout;

  /**
   * Typed only as View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View memberDrawerLeftBlank;

  /**
   * The content layout comes before the blank in this parameter list, the reverse of their slot
   * numbers in the subclass, so callers must keep this order.
   */
  public FragmentMemberDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateLinearLayout memberDrawerContentLayout, View memberDrawerLeftBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberDrawerContentLayout = memberDrawerContentLayout;
    this.memberDrawerLeftBlank = memberDrawerLeftBlank;
  }

  @NonNull
  public static FragmentMemberDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only contributes layout parameters and the views stay
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMemberDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller adds the returned root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberDrawerBinding>inflateInternal(inflater, R.layout.fragment_member_drawer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMemberDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberDrawerBinding>inflateInternal(inflater, R.layout.fragment_member_drawer, null, false, component);
  }

  public static FragmentMemberDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of an inflated fragment_member_drawer layout.
    return (FragmentMemberDrawerBinding)bind(component, view, R.layout.fragment_member_drawer);
  }
}
