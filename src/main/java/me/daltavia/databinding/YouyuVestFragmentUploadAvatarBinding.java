/*
 * Holds typed handles for the youyu_vest_fragment_upload_avatar layout. These are title and
 * description texts, two example images, a LinearLayout named buttonsLayout, camera and picture
 * TextViews, and a Loading view. The constructor only stores views supplied by a subclass. The
 * static inflate and bind methods create a new tree or attach to an existing one, using the
 * default component unless one is passed.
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

import com.daltavia.view.common.Loading;

import me.daltavia.R;

public abstract class YouyuVestFragmentUploadAvatarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageView imageExample;

  /**
   * The camera and picture choices are plain TextViews, and nothing here sets listeners on them.
   */
  @NonNull
  public final TextView uploadAvatarCameraBt;

  @NonNull
  public final TextView uploadAvatarDescTv;

  @NonNull
  public final ImageView uploadAvatarExampleIv;

  @NonNull
  public final Loading uploadAvatarLoading;

  @NonNull
  public final TextView uploadAvatarPictureBt;

  @NonNull
  public final TextView uploadAvatarTitleTv;

  /**
   * Views come in alphabetical order of field name. A subclass must keep this order, because
   * several arguments share a type and a swap would still compile.
   */
  public YouyuVestFragmentUploadAvatarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonsLayout, ImageView imageExample,
      TextView uploadAvatarCameraBt, TextView uploadAvatarDescTv, ImageView uploadAvatarExampleIv,
      Loading uploadAvatarLoading, TextView uploadAvatarPictureBt, TextView uploadAvatarTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsLayout = buttonsLayout;
    this.imageExample = imageExample;
    this.uploadAvatarCameraBt = uploadAvatarCameraBt;
    this.uploadAvatarDescTv = uploadAvatarDescTv;
    this.uploadAvatarExampleIv = uploadAvatarExampleIv;
    this.uploadAvatarLoading = uploadAvatarLoading;
    this.uploadAvatarPictureBt = uploadAvatarPictureBt;
    this.uploadAvatarTitleTv = uploadAvatarTitleTv;
  }

  @NonNull
  public static YouyuVestFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YouyuVestFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<YouyuVestFragmentUploadAvatarBinding>inflateInternal(inflater, R.layout.youyu_vest_fragment_upload_avatar, null, false, component);
  }

  @NonNull
  public static YouyuVestFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root must be non-null when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YouyuVestFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<YouyuVestFragmentUploadAvatarBinding>inflateInternal(inflater, R.layout.youyu_vest_fragment_upload_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static YouyuVestFragmentUploadAvatarBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YouyuVestFragmentUploadAvatarBinding bind(@NonNull View view, Object component) {
    // Passes the layout ID so the library picks this layout's binding, and the cast yields the
    // typed fields.
    return (YouyuVestFragmentUploadAvatarBinding)bind(component, view, R.layout.youyu_vest_fragment_upload_avatar);
  }
}
