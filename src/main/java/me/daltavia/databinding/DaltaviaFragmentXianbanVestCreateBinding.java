/*
 * Declares the ten views of the daltavia_fragment_xianban_vest_create layout as public final fields
 * and provides static inflate and bind helpers for it. The short overloads add the default binding
 * component and forward to the ones that take an explicit component. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * DaltaviaFragmentXianbanVestCreateBindingImpl locates the views by id and hands them to the
 * constructor, which only stores them.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.ui.login.view.BaseInfoBlockListView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

public abstract class DaltaviaFragmentXianbanVestCreateBinding  extends ViewDataBinding {

    @NonNull
    public final ImageView imageSexFemale;

    @NonNull
    public final ImageView imageSexMale;

    @NonNull
    public final TextView tvInviteCode;

    @NonNull
    public final ImageView vestCreateAgeDelete;

    @NonNull
    public final TextView vestCreateAgeTv;

    @NonNull
    public final ImageView vestCreateNicknameDelete;

    @NonNull
    public final TextView vestCreateNicknameTv;

    @NonNull
    public final BaseInfoBlockListView daltaviaInfosBlockList;

    @NonNull
    public final Button daltaviaInfosBtnSave;
    @NonNull
    public final Loading daltaviaInfosLoading;

    /**
     * Each argument is a cast slot from DaltaviaFragmentXianbanVestCreateBindingImpl's bindings
     * array, taken by position. Reordering these parameters without changing those casts would put
     * views into the wrong fields, and with matching types it would still compile.
     */
    public DaltaviaFragmentXianbanVestCreateBinding(Object bindingComponent, View root,
            int localFieldCount, ImageView imageSexFemale, ImageView imageSexMale,
            TextView tvInviteCode, ImageView vestCreateAgeDelete, TextView vestCreateAgeTv,
            ImageView vestCreateNicknameDelete, TextView vestCreateNicknameTv,
            BaseInfoBlockListView daltaviaInfosBlockList, Button daltaviaInfosBtnSave,
            Loading daltaviaInfosLoading) {
        super(bindingComponent, root, localFieldCount);

        this.imageSexFemale = imageSexFemale;
        this.imageSexMale = imageSexMale;
        this.tvInviteCode = tvInviteCode;
        this.vestCreateAgeDelete = vestCreateAgeDelete;
        this.vestCreateAgeTv = vestCreateAgeTv;
        this.vestCreateNicknameDelete = vestCreateNicknameDelete;
        this.vestCreateNicknameTv = vestCreateNicknameTv;
        this.daltaviaInfosBlockList = daltaviaInfosBlockList;
        this.daltaviaInfosBtnSave = daltaviaInfosBtnSave;
        this.daltaviaInfosLoading = daltaviaInfosLoading;

    }

    /**
     * Inflates with no parent, through the two-argument overload, so the root is attached to no
     * ViewGroup.
     */
    @NonNull
    public static DaltaviaFragmentXianbanVestCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; when false, root only
     * supplies layout params.
     */
    public static DaltaviaFragmentXianbanVestCreateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DaltaviaFragmentXianbanVestCreateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // The cast assumes the binding built for this layout id is of this type.
        return (DaltaviaFragmentXianbanVestCreateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_fragment_xianban_vest_create, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static DaltaviaFragmentXianbanVestCreateBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        return (DaltaviaFragmentXianbanVestCreateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_fragment_xianban_vest_create,
                null, false, bindingComponent);
    }

    /**
     * For a view already inflated from this layout, using the default component.
     */
    public static DaltaviaFragmentXianbanVestCreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DaltaviaFragmentXianbanVestCreateBinding bind(View view, Object bindingComponent) {
        // The layout id travels with the view, so the view is expected to come from
        // daltavia_fragment_xianban_vest_create.
        return (DaltaviaFragmentXianbanVestCreateBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.daltavia_fragment_xianban_vest_create);
    }

}
