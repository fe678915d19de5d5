/*
 * Exposes the heart-diary layout, whose only named child is a ViewStub, through a ViewStubProxy.
 * It also supplies factories for R.layout.fragment_heart_diary. The stub's content is not inflated
 * when the binding is created. Callers reach it through the proxy, which the subclass ties back to
 * this binding.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import me.daltavia.R;

/**
 * Abstract type that callers hold. The subclass creates the proxy.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentHeartDiaryBinding extends ViewDataBinding {
  /**
   * Wraps the stub rather than an inflated view. Its binding is null until the stub has been
   * inflated.
   */
  @NonNull
  public final ViewStubProxy viewStubIntimacyEffect;

  /**
   * The proxy arrives already built. The subclass must link it to the binding after this
   * constructor returns.
   */
  public FragmentHeartDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy viewStubIntimacyEffect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewStubIntimacyEffect = viewStubIntimacyEffect;
  }

  /**
   * The view should be the root of this layout.
   */
  public static FragmentHeartDiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether root becomes the parent or only supplies layout params.
   */
  @NonNull
  public static FragmentHeartDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The non-deprecated bind relies on this overload.
   */
  @Deprecated
  public static FragmentHeartDiaryBinding bind(@NonNull View view, Object component) {
    return (FragmentHeartDiaryBinding)bind(component, view, R.layout.fragment_heart_diary);
  }

  @Deprecated
  @NonNull
  public static FragmentHeartDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object component) {
    // Casts the library's result to this type.
    return (FragmentHeartDiaryBinding)inflateInternal(inflater, R.layout.fragment_heart_diary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeartDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHeartDiaryBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passes no parent, so the caller attaches getRoot() itself.
    return (FragmentHeartDiaryBinding)inflateInternal(inflater, R.layout.fragment_heart_diary, null, false, component);
  }
}
