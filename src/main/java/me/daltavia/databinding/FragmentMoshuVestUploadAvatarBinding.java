/*
 * Exposes the six views of fragment_moshu_vest_upload_avatar as final fields. The camera button is
 * a StateTextView and the picture button a plain TextView. The static bind and inflate methods
 * resolve a component, using the default when none is passed, and pass the fixed layout id to
 * ViewDataBinding. They then cast the result to this type. The views are set once in the
 * constructor and never replaced.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

public abstract class FragmentMoshuVestUploadAvatarBinding extends ViewDataBinding {
    /**
     * Every field is assigned only in the constructor.
     */
    public final StateTextView uploadAvatarCameraBt;
    public final TextView uploadAvatarDescTv;
    public final ImageView uploadAvatarExampleIv;
    public final Loading uploadAvatarLoading;
    public final TextView uploadAvatarPictureBt;
    public final TextView uploadAvatarTitleTv;

    /**
     * The parameters follow the field declaration order. The subclass maps each one from its array
     * slot.
     */
    public FragmentMoshuVestUploadAvatarBinding(Object component, View view, int localFieldCount,
            StateTextView uploadAvatarCameraBt, TextView uploadAvatarDescTv, ImageView uploadAvatarExampleIv,
            Loading uploadAvatarLoading, TextView uploadAvatarPictureBt, TextView uploadAvatarTitleTv) {
        super(component, view, localFieldCount);
        this.uploadAvatarCameraBt = uploadAvatarCameraBt;
        this.uploadAvatarDescTv = uploadAvatarDescTv;
        this.uploadAvatarExampleIv = uploadAvatarExampleIv;
        this.uploadAvatarLoading = uploadAvatarLoading;
        this.uploadAvatarPictureBt = uploadAvatarPictureBt;
        this.uploadAvatarTitleTv = uploadAvatarTitleTv;
    }

    /**
     * The cast in the two-argument overload assumes the view is this layout's root.
     */
    public static FragmentMoshuVestUploadAvatarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * viewGroup supplies layout parameters; the tree is added to it only when attachToParent is
     * true.
     */
    public static FragmentMoshuVestUploadAvatarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMoshuVestUploadAvatarBinding bind(View view, Object component) {
        // All bind paths end here, with the layout id selecting the binding that is built.
        return (FragmentMoshuVestUploadAvatarBinding) ViewDataBinding.bind(component, view,
                R.layout.fragment_moshu_vest_upload_avatar);
    }

    @Deprecated
    public static FragmentMoshuVestUploadAvatarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent, Object component) {
        // The parent-taking inflate overloads reach ViewDataBinding through this call.
        return (FragmentMoshuVestUploadAvatarBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.fragment_moshu_vest_upload_avatar, viewGroup, attachToParent, component);
    }

    /**
     * Inflates with no parent, so the caller attaches the root.
     */
    public static FragmentMoshuVestUploadAvatarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMoshuVestUploadAvatarBinding inflate(LayoutInflater layoutInflater, Object component) {
        // The root stays detached until binding.getRoot() is added to a container.
        return (FragmentMoshuVestUploadAvatarBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.fragment_moshu_vest_upload_avatar, null, false, component);
    }
}
