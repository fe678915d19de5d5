/*
 * Gives typed, non-null access to the six views of the avatar-upload layout, together with the
 * static entry points that produce a binding for it. Every factory ends in either the library's
 * bind or inflateInternal with R.layout.fragment_friends_vest_upload_avatar. Callers therefore get
 * a concrete subclass whose constructor fills these fields once. The fields never change after
 * that.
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

import com.daltavia.view.common.Loading;

import me.daltavia.R;

/**
 * Abstract so that a layout-specific subclass can do the view lookup, while callers code only
 * against the final fields declared here.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentFriendsVestUploadAvatarBinding extends ViewDataBinding {

  /**
   * A plain TextView in this layout. The Guyou binding uses StateTextView for the same id, so code
   * shared between the two bindings cannot treat this field as one type.
   */
  @NonNull public final TextView uploadAvatarCameraBt;

  @NonNull public final TextView uploadAvatarDescTv;

  @NonNull public final ImageView uploadAvatarExampleIv;

  @NonNull public final Loading uploadAvatarLoading;

  @NonNull public final TextView uploadAvatarPictureBt;

  @NonNull public final TextView uploadAvatarTitleTv;

  public FragmentFriendsVestUploadAvatarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView uploadAvatarCameraBt, TextView uploadAvatarDescTv,
      ImageView uploadAvatarExampleIv, Loading uploadAvatarLoading,
      TextView uploadAvatarPictureBt, TextView uploadAvatarTitleTv) {
    // _localFieldCount is the number of observable fields the base class tracks. The subclass
    // passes 0 because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.uploadAvatarCameraBt = uploadAvatarCameraBt;
    this.uploadAvatarDescTv = uploadAvatarDescTv;
    this.uploadAvatarExampleIv = uploadAvatarExampleIv;
    this.uploadAvatarLoading = uploadAvatarLoading;
    this.uploadAvatarPictureBt = uploadAvatarPictureBt;
    this.uploadAvatarTitleTv = uploadAvatarTitleTv;
  }

  /**
   * Delegates with the app-wide default component. The view is expected to be the root of this
   * layout, not an arbitrary view.
   */
  public static FragmentFriendsVestUploadAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or only given layout params
   * from it. Either way, the returned binding points at the inflated layout's own root.
   */
  @NonNull
  public static FragmentFriendsVestUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads are the targets that the non-deprecated ones call. Removing them
   * would break those callers as well.
   */
  @Deprecated
  public static FragmentFriendsVestUploadAvatarBinding bind(@NonNull View view, Object component) {
    return (FragmentFriendsVestUploadAvatarBinding)bind(component, view, R.layout.fragment_friends_vest_upload_avatar);
  }

  @Deprecated
  @NonNull
  public static FragmentFriendsVestUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentFriendsVestUploadAvatarBinding)inflateInternal(inflater, R.layout.fragment_friends_vest_upload_avatar, root, attachToRoot, component);
  }

  /**
   * Use this overload when there is no parent yet, for example when the view will be added later.
   */
  @NonNull
  public static FragmentFriendsVestUploadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendsVestUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns a detached tree, so the caller must add
    // binding.getRoot() somewhere itself.
    return (FragmentFriendsVestUploadAvatarBinding)inflateInternal(inflater, R.layout.fragment_friends_vest_upload_avatar, null, false, component);
  }
}
