/*
 * Declares the typed view holder for R.layout.N, with six final view fields set once by the
 * constructor. The default-component inflate and bind overloads forward to the deprecated ones
 * that take a component. Those call inflateInternal or bind with R.layout.N and cast the result.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.view.stateview.StateTextView;

import me.daltavia.R;

/**
 * Abstract so that a subclass locates the views; callers use this type.
 */
public abstract class UiChoosePicDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final StateTextView tvCancel;

  @NonNull
  public final StateTextView tvObtainSdcard;

  @NonNull
  public final StateTextView tvTakePhoto;

  /**
   * viewLook and viewTakePhoto are plain Views, so only View methods apply to them.
   */
  @NonNull
  public final View viewLook;

  @NonNull
  public final View viewTakePhoto;

  /**
   * Stores each view as given, with no null check.
   */
  public UiChoosePicDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, StateTextView tvCancel, StateTextView tvObtainSdcard,
      StateTextView tvTakePhoto, View viewLook, View viewTakePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvCancel = tvCancel;
    this.tvObtainSdcard = tvObtainSdcard;
    this.tvTakePhoto = tvTakePhoto;
    this.viewLook = viewLook;
    this.viewTakePhoto = viewTakePhoto;
  }

  /**
   * Adds the inflated view to parent only when attachToParent is true.
   */
  @NonNull
  public static UiChoosePicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UiChoosePicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UiChoosePicDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of inflateInternal for R.layout.N to this type.
   */
  @Deprecated
  @NonNull
  public static UiChoosePicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (UiChoosePicDialogBinding)inflateInternal(inflater, R.layout.N, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static UiChoosePicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (UiChoosePicDialogBinding)inflateInternal(inflater, R.layout.N, null, false, component);
  }

  /**
   * Finds the binding for view by R.layout.N and narrows it to this type.
   */
  @Deprecated
  @NonNull
  public static UiChoosePicDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (UiChoosePicDialogBinding)bind(component, view, R.layout.N);
  }
}
