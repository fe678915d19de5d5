/*
 * Exposes the six views of the Guyou avatar-upload layout as typed fields and supplies the
 * factories for R.layout.fragment_guyou_vest_upload_avatar. The field names match the Friends
 * upload binding, but the two action buttons here are StateTextView rather than TextView. Each
 * public factory fills in the default component and calls a deprecated overload. That overload
 * asks the library to bind or inflate, then casts the result to this type.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

/**
 * Abstract so that the subclass can perform the id-to-view lookup. Callers use only the fields.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentGuyouVestUploadAvatarBinding extends ViewDataBinding {

  /**
   * A StateTextView, unlike the Friends variant. Code written against TextView methods alone still
   * works, because the field is assigned from the same id.
   */
  @NonNull public final StateTextView uploadAvatarCameraBt;

  @NonNull public final TextView uploadAvatarDescTv;

  @NonNull public final ImageView uploadAvatarExampleIv;

  /**
   * A project Loading view. Showing or hiding it is left to the owner of this binding.
   */
  @NonNull public final Loading uploadAvatarLoading;

  /**
   * Same type as the camera button, so both action buttons can be handled through one code path.
   */
  @NonNull public final StateTextView uploadAvatarPictureBt;

  @NonNull public final TextView uploadAvatarTitleTv;

  /**
   * Views arrive already cast. The subclass must pass them in exactly this parameter order.
   */
  public FragmentGuyouVestUploadAvatarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StateTextView uploadAvatarCameraBt, TextView uploadAvatarDescTv,
      ImageView uploadAvatarExampleIv, Loading uploadAvatarLoading,
      StateTextView uploadAvatarPictureBt, TextView uploadAvatarTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uploadAvatarCameraBt = uploadAvatarCameraBt;
    this.uploadAvatarDescTv = uploadAvatarDescTv;
    this.uploadAvatarExampleIv = uploadAvatarExampleIv;
    this.uploadAvatarLoading = uploadAvatarLoading;
    this.uploadAvatarPictureBt = uploadAvatarPictureBt;
    this.uploadAvatarTitleTv = uploadAvatarTitleTv;
  }

  /**
   * The given view should be the root of this layout. The default component is used.
   */
  public static FragmentGuyouVestUploadAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the tree is only given root's layout params and is not added.
   */
  @NonNull
  public static FragmentGuyouVestUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Non-deprecated bind depends on this overload, so it must stay.
   */
  @Deprecated
  public static FragmentGuyouVestUploadAvatarBinding bind(@NonNull View view, Object component) {
    return (FragmentGuyouVestUploadAvatarBinding)bind(component, view, R.layout.fragment_guyou_vest_upload_avatar);
  }

  /**
   * Casts the library result. The layout id is what selects the concrete subclass.
   */
  @Deprecated
  @NonNull
  public static FragmentGuyouVestUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentGuyouVestUploadAvatarBinding)inflateInternal(inflater, R.layout.fragment_guyou_vest_upload_avatar, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent.
   */
  @NonNull
  public static FragmentGuyouVestUploadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGuyouVestUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The result is detached, so the caller adds getRoot() to a container.
    return (FragmentGuyouVestUploadAvatarBinding)inflateInternal(inflater, R.layout.fragment_guyou_vest_upload_avatar, null, false, component);
  }
}
