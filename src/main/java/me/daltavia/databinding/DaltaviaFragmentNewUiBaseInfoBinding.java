/*
 * Declares the views of the daltavia_fragment_new_ui_base_info layout as public final fields and
 * offers static ways to inflate or bind that layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Each uses the
 * default binding component unless the caller passes one. The constructor only stores the views it
 * is handed; DaltaviaFragmentNewUiBaseInfoBindingImpl finds them by id and passes them in. One field
 * holds the binding of an included layout rather than a view.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.ui.login.view.BaseInfoBlockListView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

public abstract class DaltaviaFragmentNewUiBaseInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageSexFemale;

    @NonNull
    public final ImageView imageSexMale;

    @NonNull
    public final RelativeLayout rlSexTest;

    @NonNull
    public final TextView textSex;

    @NonNull
    public final TextView tvInviteCode;

    @NonNull
    public final BaseInfoBlockListView daltaviaInfosBlockList;

    @NonNull
    public final Button daltaviaInfosBtnSave;

    @NonNull
    public final Loading daltaviaInfosLoading;

    /**
     * Binding of the included mi_item_navibar layout, not a plain view.
     * DaltaviaFragmentNewUiBaseInfoBindingImpl forwards invalidation, pending checks, rebinds and
     * lifecycle owner changes to it.
     */
    @NonNull
    public final MiItemNavibarBinding daltaviaInfosNavibar;

    @NonNull
    public final RelativeLayout daltaviaInfosProgress;

    @NonNull
    public final TextView daltaviaInfosProgress1stText;

    @NonNull
    public final View daltaviaInfosProgress1stView;

    @NonNull
    public final TextView daltaviaInfosProgress2stText;

    @NonNull
    public final View daltaviaInfosProgress2stView;

    @NonNull
    public final View daltaviaInfosProgress3stView;

    @NonNull
    public final TextView daltaviaInfosProgressRightText;

    @NonNull
    public final View daltaviaInfosProgressRightView;


    /**
     * Views arrive by position from DaltaviaFragmentNewUiBaseInfoBindingImpl, which casts its
     * bindings array slot by slot. Inserting or reordering a parameter would shift every later
     * view into the wrong field, and where the types match this would still compile.
     * localFieldCount is passed to ViewDataBinding as the number of observable fields it tracks.
     */
    public DaltaviaFragmentNewUiBaseInfoBinding(Object bindingComponent, View root, int localFieldCount,
                                                ImageView imageSexFemale, ImageView imageSexMale, RelativeLayout rlSexTest, TextView textSex,
                                                TextView tvInviteCode, BaseInfoBlockListView daltaviaInfosBlockList, Button daltaviaInfosBtnSave,
                                                Loading daltaviaInfosLoading,
                                                MiItemNavibarBinding daltaviaInfosNavibar, RelativeLayout daltaviaInfosProgress,
                                                TextView daltaviaInfosProgress1stText,
                                                View daltaviaInfosProgress1stView, TextView daltaviaInfosProgress2stText,
                                                View daltaviaInfosProgress2stView, View daltaviaInfosProgress3stView,
                                                TextView daltaviaInfosProgressRightText,
                                                View daltaviaInfosProgressRightView) {

        super(bindingComponent, root, localFieldCount);

        // The fields are final, so this constructor is the only place they are ever set.
        this.imageSexFemale = imageSexFemale;
        this.imageSexMale = imageSexMale;
        this.rlSexTest = rlSexTest;
        this.textSex = textSex;
        this.tvInviteCode = tvInviteCode;
        this.daltaviaInfosBlockList = daltaviaInfosBlockList;
        this.daltaviaInfosBtnSave = daltaviaInfosBtnSave;
        this.daltaviaInfosLoading = daltaviaInfosLoading;
        this.daltaviaInfosNavibar = daltaviaInfosNavibar;
        this.daltaviaInfosProgress = daltaviaInfosProgress;
        this.daltaviaInfosProgress1stText = daltaviaInfosProgress1stText;
        this.daltaviaInfosProgress1stView = daltaviaInfosProgress1stView;
        this.daltaviaInfosProgress2stText = daltaviaInfosProgress2stText;
        this.daltaviaInfosProgress2stView = daltaviaInfosProgress2stView;
        this.daltaviaInfosProgress3stView = daltaviaInfosProgress3stView;
        this.daltaviaInfosProgressRightText = daltaviaInfosProgressRightText;
        this.daltaviaInfosProgressRightView = daltaviaInfosProgressRightView;

    }

    /**
     * Inflates with no parent by way of the two-argument overload, so the root is attached to no
     * ViewGroup.
     */
    @NonNull
    public static DaltaviaFragmentNewUiBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to the four-argument overload with the default component. When attachToRoot is
     * true the inflated layout is added to root; otherwise root only supplies layout params.
     */
    public static DaltaviaFragmentNewUiBaseInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the binding that inflateInternal builds for this layout id is of this type.
     */
    @Deprecated
    public static DaltaviaFragmentNewUiBaseInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                            Object bindingComponent) {
        return (DaltaviaFragmentNewUiBaseInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_fragment_new_ui_base_info, root, attachToRoot, bindingComponent);
    }

    /**
     * Explicit-component form of the no-parent inflate: it passes null as the parent and false for
     * attachToRoot.
     */
    @Deprecated
    public static DaltaviaFragmentNewUiBaseInfoBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        return (DaltaviaFragmentNewUiBaseInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_fragment_new_ui_base_info,
                null, false, bindingComponent);
    }

    /**
     * For a view already inflated from this layout, using the default component.
     */
    public static DaltaviaFragmentNewUiBaseInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DaltaviaFragmentNewUiBaseInfoBinding bind(View view, Object bindingComponent) {
        // The layout id travels with the view, so the view is expected to come from
        // daltavia_fragment_new_ui_base_info.
        return (DaltaviaFragmentNewUiBaseInfoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.daltavia_fragment_new_ui_base_info);
    }

}
