/*
 * Typed binding of the layout fragment_qianyu_vest_upload_avatar. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the FragmentQianyuVestUploadAvatarBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Six views are exposed; uploadAvatarLoading is typed as the custom Loading view, unlike the plain
 * View of the same name in FragmentUploadAvatarBinding.
 */
public abstract class FragmentQianyuVestUploadAvatarBinding extends ViewDataBinding {
    public final android.widget.TextView uploadAvatarCameraBt;
    public final android.widget.TextView uploadAvatarDescTv;
    public final android.widget.ImageView uploadAvatarExampleIv;
    public final com.daltavia.view.common.Loading uploadAvatarLoading;
    public final android.widget.TextView uploadAvatarPictureBt;
    public final android.widget.TextView uploadAvatarTitleTv;

    /**
     * The subclass passes the views in this parameter order; four of them are TextViews, so
     * swapping two of those arguments still compiles but wires the wrong field.
     */
    protected FragmentQianyuVestUploadAvatarBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView uploadAvatarCameraBt,
            android.widget.TextView uploadAvatarDescTv,
            android.widget.ImageView uploadAvatarExampleIv,
            com.daltavia.view.common.Loading uploadAvatarLoading,
            android.widget.TextView uploadAvatarPictureBt,
            android.widget.TextView uploadAvatarTitleTv) {
        // Base construction comes first, then each final field is assigned exactly once here.
        super(bindingComponent, root, localFieldCount);
        this.uploadAvatarCameraBt = uploadAvatarCameraBt;
        this.uploadAvatarDescTv = uploadAvatarDescTv;
        this.uploadAvatarExampleIv = uploadAvatarExampleIv;
        this.uploadAvatarLoading = uploadAvatarLoading;
        this.uploadAvatarPictureBt = uploadAvatarPictureBt;
        this.uploadAvatarTitleTv = uploadAvatarTitleTv;
    }

    public static FragmentQianyuVestUploadAvatarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with the default DataBindingComponent; the mapper builds the concrete binding
        // from the root's layout tag.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_qianyu_vest_upload_avatar, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentQianyuVestUploadAvatarBinding inflate(LayoutInflater inflater) {
        // Shorthand with no parent: the root stays detached, so the caller attaches it.
        return inflate(inflater, null, false);
    }

    public static FragmentQianyuVestUploadAvatarBinding bind(View view) {
        // Passes this layout's id with the view, so the view should be the root of an inflated
        // fragment_qianyu_vest_upload_avatar layout, still carrying its layout tag.
        return (FragmentQianyuVestUploadAvatarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_qianyu_vest_upload_avatar);
    }
}
