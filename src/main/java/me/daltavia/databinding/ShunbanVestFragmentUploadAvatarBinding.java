/*
 * Gives typed access to the views of the shunban_vest_fragment_upload_avatar layout. These are two
 * text views, an image, two StateTextView buttons and a Loading view, each in a final field that
 * the constructor sets once. Every static factory ends in ViewDataBinding.inflate or
 * ViewDataBinding.bind with that layout resource and casts the result to this type. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The concrete subclass locates the
 * views and passes them in.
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

public abstract class ShunbanVestFragmentUploadAvatarBinding extends ViewDataBinding {
    /** 相机 **/
    public final StateTextView uploadAvatarCameraBt;
    /** 描述 **/
    public final TextView uploadAvatarDescTv;
    /** 示例 **/
    public final ImageView uploadAvatarExampleIv;
    public final Loading uploadAvatarLoading;
    /** 相册 **/
    public final StateTextView uploadAvatarPictureBt;
    /** 标题 **/
    public final TextView uploadAvatarTitleTv;

    /**
     * Copies each view argument into its field without checks; the binding component, root and
     * local field count go only to the base class.
     */
    public ShunbanVestFragmentUploadAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,

      StateTextView uploadAvatarCameraBt,
      TextView uploadAvatarDescTv,
      ImageView uploadAvatarExampleIv,
      Loading uploadAvatarLoading,
      StateTextView uploadAvatarPictureBt,
      TextView uploadAvatarTitleTv) {
      super(_bindingComponent, _root, _localFieldCount);this.uploadAvatarCameraBt = uploadAvatarCameraBt;
        this.uploadAvatarDescTv = uploadAvatarDescTv;
        this.uploadAvatarExampleIv = uploadAvatarExampleIv;
        this.uploadAvatarLoading = uploadAvatarLoading;
        this.uploadAvatarPictureBt = uploadAvatarPictureBt;
        this.uploadAvatarTitleTv = uploadAvatarTitleTv;
    }


    /**
     * root may be null; with attachToRoot true the inflated root is added to root.
     */
    public static ShunbanVestFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The returned root has no parent, so the caller attaches it.
     */
    public static ShunbanVestFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ShunbanVestFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout resource belonging to this binding type.
        return (ShunbanVestFragmentUploadAvatarBinding) ViewDataBinding.inflate(inflater, R.layout.shunban_vest_fragment_upload_avatar, root, attachToRoot, component);
    }

    @Deprecated
    public static ShunbanVestFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ShunbanVestFragmentUploadAvatarBinding) ViewDataBinding.inflate(inflater, R.layout.shunban_vest_fragment_upload_avatar, null, false, component);
    }

    /**
     * Binds a view that is already inflated; it must be the root of this layout.
     */
    public static ShunbanVestFragmentUploadAvatarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShunbanVestFragmentUploadAvatarBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShunbanVestFragmentUploadAvatarBinding) ViewDataBinding.bind(component, view, R.layout.shunban_vest_fragment_upload_avatar);
    }
}
