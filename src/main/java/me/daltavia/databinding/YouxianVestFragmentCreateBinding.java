/*
 * Exposes as final fields the ten id'd views of youxian_vest_fragment_create and provides static
 * inflate and bind methods for that layout. Each factory passes
 * R.layout.youxian_vest_fragment_create to ViewDataBinding, which builds the concrete binding and
 * calls the constructor with the views it found. The short overloads use DataBindingUtil's default
 * component, and the deprecated ones accept any component object. The class stores views only and
 * holds no data or listeners.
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

public abstract class YouxianVestFragmentCreateBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageSexFemale;
    @NonNull
    public final android.widget.ImageView imageSexMale;
    @NonNull
    public final android.widget.TextView tvInviteCode;
    @NonNull
    public final android.widget.ImageView vestCreateAgeDelete;
    @NonNull
    public final android.widget.TextView vestCreateAgeTv;
    @NonNull
    public final android.widget.ImageView vestCreateNicknameDelete;
    @NonNull
    public final android.widget.TextView vestCreateNicknameTv;
    @NonNull
    public final com.daltavia.ui.login.view.BaseInfoBlockListView daltaviaInfosBlockList;
    @NonNull
    public final android.widget.Button daltaviaInfosBtnSave;
    @NonNull
    public final com.daltavia.view.common.Loading daltaviaInfosLoading;

    /**
     * The views arrive in field order, already cast by the implementation. This constructor just
     * passes _localFieldCount to ViewDataBinding and assigns each field once.
     */
    public YouxianVestFragmentCreateBinding(@Nullable Object _bindingComponent, @NonNull View _root
        , int _localFieldCount
        , @NonNull android.widget.ImageView imageSexFemale
        , @NonNull android.widget.ImageView imageSexMale
        , @NonNull android.widget.TextView tvInviteCode
        , @NonNull android.widget.ImageView vestCreateAgeDelete
        , @NonNull android.widget.TextView vestCreateAgeTv
        , @NonNull android.widget.ImageView vestCreateNicknameDelete
        , @NonNull android.widget.TextView vestCreateNicknameTv
        , @NonNull com.daltavia.ui.login.view.BaseInfoBlockListView daltaviaInfosBlockList
        , @NonNull android.widget.Button daltaviaInfosBtnSave
        , @NonNull com.daltavia.view.common.Loading daltaviaInfosLoading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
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

    @NonNull
    public static YouxianVestFragmentCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static YouxianVestFragmentCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is used as the parent for layout params. The new view is added to it only when
        // attachToRoot is true.
        return ViewDataBinding.<YouxianVestFragmentCreateBinding>inflate(inflater, R.layout.youxian_vest_fragment_create, root, attachToRoot, component);
    }
    @NonNull
    public static YouxianVestFragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static YouxianVestFragmentCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return ViewDataBinding.<YouxianVestFragmentCreateBinding>inflate(inflater, R.layout.youxian_vest_fragment_create, null, false, component);
    }
    public static YouxianVestFragmentCreateBinding bind(@NonNull View view) {
        // For a view that is already inflated, which must be the root of
        // youxian_vest_fragment_create.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static YouxianVestFragmentCreateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the lookup being keyed by this layout id. The return value is not
        // marked NonNull.
        return (YouxianVestFragmentCreateBinding)bind(component, view, R.layout.youxian_vest_fragment_create);
    }
}
