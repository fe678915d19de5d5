/*
 * Holds typed references to the seven views of the yuanhua_vest_fragment_upload_avatar layout, such as the
 * title and description texts, an example image, the camera and picture buttons and a loading
 * view. It also offers static ways to inflate that layout or bind an existing tree. Plain
 * overloads add DataBindingUtil's default component and forward to deprecated ones, which ask
 * ViewDataBinding for the matching binding and fill these final fields once through the
 * constructor.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

public abstract class YuanhuaVestFragmentUploadAvatarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutAvatar;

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
   * Parameters are in alphabetical field order. The two StateTextView buttons and the two
   * TextViews share types, so passing them in the wrong order compiles but crosses the views.
   */
  public YuanhuaVestFragmentUploadAvatarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutAvatar, StateTextView uploadAvatarCameraBt,
      TextView uploadAvatarDescTv, ImageView uploadAvatarExampleIv, Loading uploadAvatarLoading,
      StateTextView uploadAvatarPictureBt, TextView uploadAvatarTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAvatar = layoutAvatar;
    this.uploadAvatarCameraBt = uploadAvatarCameraBt;
    this.uploadAvatarDescTv = uploadAvatarDescTv;
    this.uploadAvatarExampleIv = uploadAvatarExampleIv;
    this.uploadAvatarLoading = uploadAvatarLoading;
    this.uploadAvatarPictureBt = uploadAvatarPictureBt;
    this.uploadAvatarTitleTv = uploadAvatarTitleTv;
  }

  @NonNull
  public static YuanhuaVestFragmentUploadAvatarBinding bind(@NonNull View root) {
    // Forwards to the deprecated overload with the default component.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YuanhuaVestFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not resolved
    // against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YuanhuaVestFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params, and attachToRoot true also adds the view to it
    // during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YuanhuaVestFragmentUploadAvatarBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The cast holds only for a tree inflated from yuanhua_vest_fragment_upload_avatar, because the
    // binding class is chosen by this layout id.
    return (YuanhuaVestFragmentUploadAvatarBinding)bind(bindingComponent, root, R.layout.yuanhua_vest_fragment_upload_avatar);
  }

  @Deprecated
  @NonNull
  public static YuanhuaVestFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns its binding, cast here to this type.
    return (YuanhuaVestFragmentUploadAvatarBinding)inflateInternal(inflater, R.layout.yuanhua_vest_fragment_upload_avatar, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static YuanhuaVestFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The same as above, with a null parent and no attaching.
    return (YuanhuaVestFragmentUploadAvatarBinding)inflateInternal(inflater, R.layout.yuanhua_vest_fragment_upload_avatar, null, false, bindingComponent);
  }
}
