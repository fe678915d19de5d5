/*
 * Typed binding of the layout fragment_upload_avatar. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the FragmentUploadAvatarBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * The same six view fields as FragmentQianyuVestUploadAvatarBinding, but bound to
 * fragment_upload_avatar and with uploadAvatarLoading kept as a plain View.
 */
public abstract class FragmentUploadAvatarBinding extends ViewDataBinding {
    public final android.widget.TextView uploadAvatarCameraBt;
    public final android.widget.TextView uploadAvatarDescTv;
    public final android.widget.ImageView uploadAvatarExampleIv;
    /**
     * Only View methods are reachable through this field; code that needs the loading widget's own
     * methods must cast it.
     */
    public final android.view.View uploadAvatarLoading;
    public final android.widget.TextView uploadAvatarPictureBt;
    public final android.widget.TextView uploadAvatarTitleTv;

    /**
     * Arguments map one-to-one onto the fields in declaration order; the four TextView parameters
     * share a type, so the compiler cannot catch a swap.
     */
    protected FragmentUploadAvatarBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView uploadAvatarCameraBt,
            android.widget.TextView uploadAvatarDescTv,
            android.widget.ImageView uploadAvatarExampleIv,
            android.view.View uploadAvatarLoading,
            android.widget.TextView uploadAvatarPictureBt,
            android.widget.TextView uploadAvatarTitleTv) {
        super(bindingComponent, root, localFieldCount);
        this.uploadAvatarCameraBt = uploadAvatarCameraBt;
        this.uploadAvatarDescTv = uploadAvatarDescTv;
        this.uploadAvatarExampleIv = uploadAvatarExampleIv;
        this.uploadAvatarLoading = uploadAvatarLoading;
        this.uploadAvatarPictureBt = uploadAvatarPictureBt;
        this.uploadAvatarTitleTv = uploadAvatarTitleTv;
    }

    public static FragmentUploadAvatarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout resource id chooses what is inflated and, through its root tag, which
        // concrete binding the mapper builds.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_upload_avatar, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUploadAvatarBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and attachToRoot false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    public static FragmentUploadAvatarBinding bind(View view) {
        // Passes this layout's id with the view, so the view should be the root of an inflated
        // fragment_upload_avatar layout, still carrying its layout tag.
        return (FragmentUploadAvatarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_upload_avatar);
    }
}
