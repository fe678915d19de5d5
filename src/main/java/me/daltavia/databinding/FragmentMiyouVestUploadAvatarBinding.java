/*
 * Exposes the eight views of fragment_miyou_vest_upload_avatar as final fields. The static bind
 * and inflate methods all resolve a component, using the default when none is given, and pass the
 * fixed layout id to ViewDataBinding. They then cast the returned binding to this type. The views
 * are supplied once through the constructor and are never replaced afterwards.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.view.common.Loading;

import me.daltavia.R;

public abstract class FragmentMiyouVestUploadAvatarBinding extends ViewDataBinding {
    /**
     * The two buttons are plain TextViews, and uploadAvatarLoading is the Loading view. All fields
     * are set only in the constructor.
     */
    public final TextView uploadAvatarCameraBt;
    public final TextView uploadAvatarDescTv;
    public final ImageView uploadAvatarExampleIv;
    public final ImageView uploadAvatarExampleSmall;
    public final Loading uploadAvatarLoading;
    public final TextView uploadAvatarPictureBt;
    public final TextView uploadAvatarSubDesc;
    public final TextView uploadAvatarTitleTv;

    /**
     * The view parameters follow the field declaration order. The concrete subclass maps each one
     * from its own array slot.
     */
    public FragmentMiyouVestUploadAvatarBinding(Object component, View view, int localFieldCount,
            TextView uploadAvatarCameraBt, TextView uploadAvatarDescTv, ImageView uploadAvatarExampleIv,
            ImageView uploadAvatarExampleSmall, Loading uploadAvatarLoading, TextView uploadAvatarPictureBt,
            TextView uploadAvatarSubDesc, TextView uploadAvatarTitleTv) {
        super(component, view, localFieldCount);
        this.uploadAvatarCameraBt = uploadAvatarCameraBt;
        this.uploadAvatarDescTv = uploadAvatarDescTv;
        this.uploadAvatarExampleIv = uploadAvatarExampleIv;
        this.uploadAvatarExampleSmall = uploadAvatarExampleSmall;
        this.uploadAvatarLoading = uploadAvatarLoading;
        this.uploadAvatarPictureBt = uploadAvatarPictureBt;
        this.uploadAvatarSubDesc = uploadAvatarSubDesc;
        this.uploadAvatarTitleTv = uploadAvatarTitleTv;
    }

    /**
     * The cast in the two-argument overload assumes the view is the root of this layout.
     */
    public static FragmentMiyouVestUploadAvatarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * viewGroup supplies layout parameters; the tree is added to it only when attachToParent is
     * true.
     */
    public static FragmentMiyouVestUploadAvatarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMiyouVestUploadAvatarBinding bind(View view, Object component) {
        // Every non-inflating path ends here, with the layout id selecting the binding that is
        // built.
        return (FragmentMiyouVestUploadAvatarBinding) ViewDataBinding.bind(component, view,
                R.layout.fragment_miyou_vest_upload_avatar);
    }

    @Deprecated
    public static FragmentMiyouVestUploadAvatarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent, Object component) {
        // The parent-taking inflate overloads reach ViewDataBinding through this call.
        return (FragmentMiyouVestUploadAvatarBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.fragment_miyou_vest_upload_avatar, viewGroup, attachToParent, component);
    }

    /**
     * Inflates with no parent, so the caller must attach the root itself.
     */
    public static FragmentMiyouVestUploadAvatarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMiyouVestUploadAvatarBinding inflate(LayoutInflater layoutInflater, Object component) {
        // null and false leave the root detached until binding.getRoot() is placed in a container.
        return (FragmentMiyouVestUploadAvatarBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.fragment_miyou_vest_upload_avatar, null, false, component);
    }
}
