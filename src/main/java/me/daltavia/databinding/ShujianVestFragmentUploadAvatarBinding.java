/*
 * Keeps typed references to the eleven views of the avatar-upload layout and exposes static ways
 * to obtain them. These are an example image and text, a title and description, photo and camera
 * rows built from state layouts and state text views, and a loading view. The inflate overloads
 * create the layout, while bind wraps a view already inflated from it. Every path passes the same
 * layout id to the library, so a concrete subclass ends up filling these fields.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateLinearLayout;
import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.view.common.Loading;

public abstract class ShujianVestFragmentUploadAvatarBinding extends ViewDataBinding {
  public final ImageView imageAvatarExample;

  public final LinearLayout layoutAvatar;

  public final StateLinearLayout layoutCamera;

  public final StateLinearLayout layoutPhoto;

  public final TextView textExample;

  public final StateTextView uploadAvatarCameraBt;

  public final TextView uploadAvatarDescTv;

  public final ImageView uploadAvatarExampleIv;

  public final Loading uploadAvatarLoading;

  public final StateTextView uploadAvatarPictureBt;

  public final TextView uploadAvatarTitleTv;

  /**
   * Fields and parameters are both in alphabetical order. The subclass must pass each collected
   * view in the matching position.
   */
  public ShujianVestFragmentUploadAvatarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageAvatarExample, LinearLayout layoutAvatar,
      StateLinearLayout layoutCamera, StateLinearLayout layoutPhoto, TextView textExample,
      StateTextView uploadAvatarCameraBt, TextView uploadAvatarDescTv,
      ImageView uploadAvatarExampleIv, Loading uploadAvatarLoading,
      StateTextView uploadAvatarPictureBt, TextView uploadAvatarTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAvatarExample = imageAvatarExample;
    this.layoutAvatar = layoutAvatar;
    this.layoutCamera = layoutCamera;
    this.layoutPhoto = layoutPhoto;
    this.textExample = textExample;
    this.uploadAvatarCameraBt = uploadAvatarCameraBt;
    this.uploadAvatarDescTv = uploadAvatarDescTv;
    this.uploadAvatarExampleIv = uploadAvatarExampleIv;
    this.uploadAvatarLoading = uploadAvatarLoading;
    this.uploadAvatarPictureBt = uploadAvatarPictureBt;
    this.uploadAvatarTitleTv = uploadAvatarTitleTv;
  }

  public static ShujianVestFragmentUploadAvatarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the global default component from DataBindingUtil, so behavior follows
    // whichever component the app has registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ShujianVestFragmentUploadAvatarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShujianVestFragmentUploadAvatarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the new tree is added to root. Either way, the returned binding
    // refers to the layout's own root view.
    return (ShujianVestFragmentUploadAvatarBinding) ViewDataBinding.inflateInternal(inflater, me.daltavia.R.layout.shujian_vest_fragment_upload_avatar, root, attachToRoot, component);
  }

  @Deprecated
  public static ShujianVestFragmentUploadAvatarBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the tree is inflated without parent layout params and left detached.
    return (ShujianVestFragmentUploadAvatarBinding) ViewDataBinding.inflateInternal(inflater, me.daltavia.R.layout.shujian_vest_fragment_upload_avatar, null, false, component);
  }

  public static ShujianVestFragmentUploadAvatarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShujianVestFragmentUploadAvatarBinding bind(View view,
      Object component) {
    // No new inflation happens here: the views referenced are those already inside the given view.
    return (ShujianVestFragmentUploadAvatarBinding)bind(component, view, me.daltavia.R.layout.shujian_vest_fragment_upload_avatar);
  }
}
