/*
 * Holds final references to the six id'd views of youxian_vest_fragment_upload_avatar and offers
 * static inflate and bind entry points for that layout. All of them pass
 * R.layout.youxian_vest_fragment_upload_avatar to ViewDataBinding, which creates the concrete
 * binding and hands the views to the constructor. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class YouxianVestFragmentUploadAvatarBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout layoutAvatar;
    @NonNull
    public final android.widget.ImageView uploadAvatarCameraBt;
    @NonNull
    public final android.widget.TextView uploadAvatarDescTv;
    @NonNull
    public final com.daltavia.view.common.Loading uploadAvatarLoading;
    @NonNull
    public final android.widget.ImageView uploadAvatarPictureBt;
    @NonNull
    public final android.widget.TextView uploadAvatarTitleTv;

    /**
     * Only stores what it is given. The implementation picks the slot for each argument and passes
     * 0 as _localFieldCount.
     */
    public YouxianVestFragmentUploadAvatarBinding(@Nullable Object _bindingComponent, @NonNull View _root
        , int _localFieldCount
        , @NonNull android.widget.LinearLayout layoutAvatar
        , @NonNull android.widget.ImageView uploadAvatarCameraBt
        , @NonNull android.widget.TextView uploadAvatarDescTv
        , @NonNull com.daltavia.view.common.Loading uploadAvatarLoading
        , @NonNull android.widget.ImageView uploadAvatarPictureBt
        , @NonNull android.widget.TextView uploadAvatarTitleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutAvatar = layoutAvatar;
        this.uploadAvatarCameraBt = uploadAvatarCameraBt;
        this.uploadAvatarDescTv = uploadAvatarDescTv;
        this.uploadAvatarLoading = uploadAvatarLoading;
        this.uploadAvatarPictureBt = uploadAvatarPictureBt;
        this.uploadAvatarTitleTv = uploadAvatarTitleTv;
    }

    @NonNull
    public static YouxianVestFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument version with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static YouxianVestFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is added to root only when attachToRoot is true. Otherwise root only supplies
        // layout params.
        return ViewDataBinding.<YouxianVestFragmentUploadAvatarBinding>inflate(inflater, R.layout.youxian_vest_fragment_upload_avatar, root, attachToRoot, component);
    }
    @NonNull
    public static YouxianVestFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static YouxianVestFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the root view is returned unattached, so the caller must
        // add it to a container.
        return ViewDataBinding.<YouxianVestFragmentUploadAvatarBinding>inflate(inflater, R.layout.youxian_vest_fragment_upload_avatar, null, false, component);
    }
    public static YouxianVestFragmentUploadAvatarBinding bind(@NonNull View view) {
        // view must be the top view of an inflated youxian_vest_fragment_upload_avatar layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static YouxianVestFragmentUploadAvatarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid because the layout id selects this binding type. The result is not
        // marked NonNull.
        return (YouxianVestFragmentUploadAvatarBinding)bind(component, view, R.layout.youxian_vest_fragment_upload_avatar);
    }
}
