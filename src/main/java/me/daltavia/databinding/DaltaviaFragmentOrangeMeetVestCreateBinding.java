/*
 * Declares the ten views of the daltavia_fragment_orange_meet_vest_create layout as public final
 * fields and offers static inflate and bind entry points for it. Each overload either fills in the
 * default binding component or takes one from the caller. Each then reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * DaltaviaFragmentOrangeMeetVestCreateBindingImpl finds the views by id and passes them to the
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

public abstract class DaltaviaFragmentOrangeMeetVestCreateBinding extends ViewDataBinding {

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
     * Views arrive by position from DaltaviaFragmentOrangeMeetVestCreateBindingImpl, so this
     * parameter order must match its casts. Swapping two ImageView or TextView parameters would
     * still compile but would put the wrong view in each field.
     */
    public DaltaviaFragmentOrangeMeetVestCreateBinding(Object bindingComponent, View root,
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
     * Passes no parent: it goes through the two-argument overload, which uses null as the parent
     * and false for attachToRoot.
     */
    @NonNull
    public static DaltaviaFragmentOrangeMeetVestCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
     * layout params.
     */
    public static DaltaviaFragmentOrangeMeetVestCreateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DaltaviaFragmentOrangeMeetVestCreateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // The cast assumes the binding built for this layout id is of this type.
        return (DaltaviaFragmentOrangeMeetVestCreateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_fragment_orange_meet_vest_create, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static DaltaviaFragmentOrangeMeetVestCreateBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        return (DaltaviaFragmentOrangeMeetVestCreateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_fragment_orange_meet_vest_create,
                null, false, bindingComponent);
    }

    /**
     * For a view already inflated from this layout, using the default component.
     */
    public static DaltaviaFragmentOrangeMeetVestCreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DaltaviaFragmentOrangeMeetVestCreateBinding bind(View view, Object bindingComponent) {
        // The layout id goes with the view, so the binding is made for
        // daltavia_fragment_orange_meet_vest_create.
        return (DaltaviaFragmentOrangeMeetVestCreateBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.daltavia_fragment_orange_meet_vest_create);
    }


}
