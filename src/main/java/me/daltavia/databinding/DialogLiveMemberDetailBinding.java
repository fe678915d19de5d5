/*
 * Typed binding of the layout dialog_live_member_detail. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DialogLiveMemberDetailBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

public abstract class DialogLiveMemberDetailBinding extends ViewDataBinding {
    public final android.widget.ImageView nobleIcon;
    public final android.view.View nobleSvga;

    protected DialogLiveMemberDetailBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView nobleIcon,
            android.view.View nobleSvga) {
        super(bindingComponent, root, localFieldCount);
        this.nobleIcon = nobleIcon;
        this.nobleSvga = nobleSvga;
    }

    public static DialogLiveMemberDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_member_detail, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogLiveMemberDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLiveMemberDetailBinding bind(View view) {
        return (DialogLiveMemberDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_live_member_detail);
    }
}
