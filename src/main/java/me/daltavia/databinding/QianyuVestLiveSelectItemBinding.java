/*
 * Typed binding of the layout qianyu_vest_live_select_item. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the QianyuVestLiveSelectItemBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Exposes the one id-bearing TextView of qianyu_vest_live_select_item; a subclass finds it and
 * passes it to the constructor.
 */
public abstract class QianyuVestLiveSelectItemBinding extends ViewDataBinding {
    public final android.widget.TextView textDesc;

    protected QianyuVestLiveSelectItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView textDesc) {
        super(bindingComponent, root, localFieldCount);
        this.textDesc = textDesc;
    }

    public static QianyuVestLiveSelectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the item view is left
        // for the caller to attach.
        return ViewDataBinding.inflateInternal(inflater, R.layout.qianyu_vest_live_select_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static QianyuVestLiveSelectItemBinding inflate(LayoutInflater inflater) {
        // Passing null and false leaves the root element's layout_ attributes with no parent to
        // resolve against.
        return inflate(inflater, null, false);
    }

    public static QianyuVestLiveSelectItemBinding bind(View view) {
        // The view must be the root of an inflated qianyu_vest_live_select_item for the cast to
        // hold.
        return (QianyuVestLiveSelectItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.qianyu_vest_live_select_item);
    }
}
