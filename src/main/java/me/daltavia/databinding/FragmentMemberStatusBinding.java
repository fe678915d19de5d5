/*
 * Wraps fragment_member_status, whose only referenced view is a ViewStub exposed through a
 * ViewStubProxy. It provides the same inflate and bind factories as the other bindings, all ending
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. This binding does
 * not inflate the stub's content; the proxy lets callers inflate it later and reach its view and
 * binding then.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import me.daltavia.R;

public abstract class FragmentMemberStatusBinding extends ViewDataBinding {

  /**
   * Holds the proxy, not the ViewStub itself. A ViewStub leaves the view tree when it inflates, so
   * callers should reach the inflated view through the proxy.
   */
  @NonNull
  public final ViewStubProxy viewStubLiveStatus;

  public FragmentMemberStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy viewStubLiveStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewStubLiveStatus = viewStubLiveStatus;
  }

  @NonNull
  public static FragmentMemberStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMemberStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberStatusBinding>inflateInternal(inflater, R.layout.fragment_member_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMemberStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberStatusBinding>inflateInternal(inflater, R.layout.fragment_member_status, null, false, component);
  }

  public static FragmentMemberStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_member_status layout.
    return (FragmentMemberStatusBinding)bind(component, view, R.layout.fragment_member_status);
  }
}
