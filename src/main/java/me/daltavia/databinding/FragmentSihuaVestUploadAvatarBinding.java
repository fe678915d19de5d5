/*
 * Declares typed references to ten views of the vest upload-avatar layout. These are two example
 * ImageViews, title and description TextViews, a LinearLayout, two StateLinearLayouts each with a
 * StateTextView, and a Loading view. All static factories end in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.fragment_sihua_vest_upload_avatar, and cast the result to
 * this type. Overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateLinearLayout;
import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

public abstract class FragmentSihuaVestUploadAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageAvatarExample;

  @NonNull
  public final LinearLayout layoutAvatar;

  @NonNull
  public final StateLinearLayout layoutCamera;

  @NonNull
  public final StateLinearLayout layoutPhoto;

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
   * Arguments are taken in alphabetical field order and assigned as given. Several pairs share a
   * type (two ImageViews, two StateLinearLayouts, two StateTextViews, two TextViews), so a swap at
   * the call site would compile yet bind the wrong view.
   */
  public FragmentSihuaVestUploadAvatarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageAvatarExample, LinearLayout layoutAvatar,
      StateLinearLayout layoutCamera, StateLinearLayout layoutPhoto, StateTextView uploadAvatarCameraBt,
      TextView uploadAvatarDescTv, ImageView uploadAvatarExampleIv, Loading uploadAvatarLoading,
      StateTextView uploadAvatarPictureBt, TextView uploadAvatarTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAvatarExample = imageAvatarExample;
    this.layoutAvatar = layoutAvatar;
    this.layoutCamera = layoutCamera;
    this.layoutPhoto = layoutPhoto;
    this.uploadAvatarCameraBt = uploadAvatarCameraBt;
    this.uploadAvatarDescTv = uploadAvatarDescTv;
    this.uploadAvatarExampleIv = uploadAvatarExampleIv;
    this.uploadAvatarLoading = uploadAvatarLoading;
    this.uploadAvatarPictureBt = uploadAvatarPictureBt;
    this.uploadAvatarTitleTv = uploadAvatarTitleTv;
  }

  @NonNull
  public static FragmentSihuaVestUploadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSihuaVestUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the result is detached. The caller attaches
    // getRoot() where it is needed.
    return ((FragmentSihuaVestUploadAvatarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sihua_vest_upload_avatar, null, false, component));
  }

  @NonNull
  public static FragmentSihuaVestUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSihuaVestUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes that the layout id maps to a subclass of this binding.
    return ((FragmentSihuaVestUploadAvatarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sihua_vest_upload_avatar, root, attachToRoot, component));
  }

  public static FragmentSihuaVestUploadAvatarBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSihuaVestUploadAvatarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must come from fragment_sihua_vest_upload_avatar, because that layout id decides which
    // binding is made.
    return (FragmentSihuaVestUploadAvatarBinding)bind(component, view, R.layout.fragment_sihua_vest_upload_avatar);
  }
}
