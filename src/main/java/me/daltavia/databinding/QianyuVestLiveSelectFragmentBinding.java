/*
 * Typed binding of the layout qianyu_vest_live_select_fragment. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the QianyuVestLiveSelectFragmentBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Holds the one id-bearing view of qianyu_vest_live_select_fragment, handed in by a subclass
 * constructor, while the static methods are the way callers obtain a binding.
 */
public abstract class QianyuVestLiveSelectFragmentBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * localFieldCount is the number of observable fields the subclass watches; recyclerView must
     * already be found in the inflated tree.
     */
    protected QianyuVestLiveSelectFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static QianyuVestLiveSelectFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters and the returned binding's
        // root is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.qianyu_vest_live_select_fragment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static QianyuVestLiveSelectFragmentBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root element's layout_ attributes with no parent to resolve
        // against.
        return inflate(inflater, null, false);
    }

    public static QianyuVestLiveSelectFragmentBinding bind(View view) {
        // view must be the root of an inflated qianyu_vest_live_select_fragment for the cast to
        // this type to hold.
        return (QianyuVestLiveSelectFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.qianyu_vest_live_select_fragment);
    }
}
