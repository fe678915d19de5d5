/*
 * Holds typed references to the six views of layout R.layout.u2 and gives two ways to get them:
 * inflate the layout, or bind a view that was already inflated from it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.u2, and both bind overloads end in the
 * base bind. In either case the concrete subclass for that layout finds the views and sets these
 * final fields once, through the constructor.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

public abstract class VestFragmentUploadAvatarBinding extends ViewDataBinding {
  @NonNull
  public final StateTextView uploadAvatarCameraBt;

  @NonNull
  public final TextView uploadAvatarDescTv;

  @NonNull
  public final ImageView uploadAvatarExampleIv;

  @NonNull
  public final Loading uploadAvatarLoading;

  @NonNull
  public final StateTextView uploadAvatarPictureBt;

  @NonNull
  public final TextView uploadAvatarTitleTv;

  /**
   * The argument order must match the casts in the subclass constructor, because each array slot
   * is cast to the type of the parameter it fills. If two arguments were swapped, the wrong view
   * would be wired or a ClassCastException thrown. _localFieldCount goes straight to the base
   * class.
   */
  public VestFragmentUploadAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateTextView uploadAvatarCameraBt, TextView uploadAvatarDescTv, ImageView uploadAvatarExampleIv,
      Loading uploadAvatarLoading, StateTextView uploadAvatarPictureBt, TextView uploadAvatarTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uploadAvatarCameraBt = uploadAvatarCameraBt;
    this.uploadAvatarDescTv = uploadAvatarDescTv;
    this.uploadAvatarExampleIv = uploadAvatarExampleIv;
    this.uploadAvatarLoading = uploadAvatarLoading;
    this.uploadAvatarPictureBt = uploadAvatarPictureBt;
    this.uploadAvatarTitleTv = uploadAvatarTitleTv;
  }

  @NonNull
  public static VestFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component. root and attachToRoot reach the inflater unchanged, so
    // with attachToRoot false the root is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VestFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VestFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, so R.layout.u2 is the only layout this type is built from.
    return ViewDataBinding.<VestFragmentUploadAvatarBinding>inflateInternal(inflater, R.layout.u2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VestFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VestFragmentUploadAvatarBinding>inflateInternal(inflater, R.layout.u2, null, false, component);
  }

  public static VestFragmentUploadAvatarBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VestFragmentUploadAvatarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base which binding to build for view; the result is then cast back
    // to this type.
    return (VestFragmentUploadAvatarBinding)bind(component, view, R.layout.u2);
  }
}
