/*
 * Typed binding of the layout activity_roses_bill. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ActivityRosesBillBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Exposes the four id'd views of activity_roses_bill as final fields, which the Impl fills once. A
 * view the layout lacks leaves its field null.
 */
public abstract class ActivityRosesBillBinding extends ViewDataBinding {
    public final com.daltavia.view.common.Loading load;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final com.daltavia.view.common.RefreshLayout refreshLayout;
    /**
     * Typed as plain View, so callers can toggle its visibility but must cast it for anything more
     * specific.
     */
    public final android.view.View txtNoData;

    /**
     * The order of these parameters must match the casts in ActivityRosesBillBindingImpl, slot for
     * slot.
     */
    protected ActivityRosesBillBinding(Object bindingComponent, View root, int localFieldCount,
            com.daltavia.view.common.Loading load,
            androidx.recyclerview.widget.RecyclerView recycler,
            com.daltavia.view.common.RefreshLayout refreshLayout,
            android.view.View txtNoData) {
        super(bindingComponent, root, localFieldCount);
        this.load = load;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.txtNoData = txtNoData;
    }

    /**
     * A non-null root with attachToRoot false lends only its layout params; the caller attaches
     * the view.
     */
    public static ActivityRosesBillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_roses_bill, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRosesBillBinding inflate(LayoutInflater inflater) {
        // Detached root, so the parent's layout params are not applied.
        return inflate(inflater, null, false);
    }

    public static ActivityRosesBillBinding bind(View view) {
        // The cast holds only when the view's tag names activity_roses_bill.
        return (ActivityRosesBillBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_roses_bill);
    }
}
