/*
 * Gives typed access to the views of the shunban_vest_fragment_create layout. Each view is held in
 * a final field that the constructor sets once. Every static inflate and bind factory ends in
 * ViewDataBinding.inflate or ViewDataBinding.bind with that one layout resource and casts the
 * result to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The factories return the concrete subclass, which finds
 * the views and passes them to the constructor.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.ui.login.view.BaseInfoBlockListView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

public abstract class ShunbanVestFragmentCreateBinding extends ViewDataBinding {
    /** 性别女 **/
    public final ImageView imageSexFemale;
    /** 性别男 **/
    public final ImageView imageSexMale;
    /** 邀请码 **/
    public final TextView tvInviteCode;
    /** 删除 **/
    public final ImageView vestCreateAgeDelete;
    /** 年龄 **/
    public final TextView vestCreateAgeTv;
    /** 删除 **/
    public final ImageView vestCreateNicknameDelete;
    /** 昵称 **/
    public final TextView vestCreateNicknameTv;
    public final BaseInfoBlockListView daltaviaInfosBlockList;
    public final Button daltaviaInfosBtnSave;
    public final Loading daltaviaInfosLoading;

    /**
     * Stores each view argument unchanged in its field; _bindingComponent, _root and
     * _localFieldCount go only to the base class.
     */
    public ShunbanVestFragmentCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,

      ImageView imageSexFemale,
      ImageView imageSexMale,
      TextView tvInviteCode,


      ImageView vestCreateAgeDelete,
      TextView vestCreateAgeTv,
      ImageView vestCreateNicknameDelete,
      TextView vestCreateNicknameTv,
      BaseInfoBlockListView daltaviaInfosBlockList,
      Button daltaviaInfosBtnSave,
      Loading daltaviaInfosLoading) {
      super(_bindingComponent, _root, _localFieldCount);this.imageSexFemale = imageSexFemale;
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
     * With attachToRoot true the inflated root is added to root; root may be null, in which case
     * nothing is attached.
     */
    public static ShunbanVestFragmentCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add the returned root view to a
     * hierarchy itself.
     */
    public static ShunbanVestFragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ShunbanVestFragmentCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout resource passed here is the one this binding type
        // stands for.
        return (ShunbanVestFragmentCreateBinding) ViewDataBinding.inflate(inflater, R.layout.shunban_vest_fragment_create, root, attachToRoot, component);
    }

    @Deprecated
    public static ShunbanVestFragmentCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ShunbanVestFragmentCreateBinding) ViewDataBinding.inflate(inflater, R.layout.shunban_vest_fragment_create, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of creating one; the view must be the root of
     * this layout.
     */
    public static ShunbanVestFragmentCreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShunbanVestFragmentCreateBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShunbanVestFragmentCreateBinding) ViewDataBinding.bind(component, view, R.layout.shunban_vest_fragment_create);
    }
}
