/*
 * Typed binding of the layout activity_bill_detail. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ActivityBillDetailBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * The nine view fields are final and set once by the constructor. Which concrete view fills each
 * one is up to the subclass.
 */
public abstract class ActivityBillDetailBinding extends ViewDataBinding {
    /**
     * The loading indicator of the bill page, exposed with its own view type so its members can be
     * called without a cast.
     */
    public final com.daltavia.view.common.Loading load;
    public final android.widget.RadioGroup radioGroup;
    public final android.widget.RadioButton rbDetail;
    public final android.widget.RadioButton rbHistory;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final com.daltavia.view.common.RefreshLayout swip;
    public final android.widget.TextView tvBalance;
    /**
     * tvWithdraw is exposed only as View, so callers must cast it before using any text or button
     * methods.
     */
    public final android.view.View tvWithdraw;
    public final android.widget.TextView txtNoData;

    /**
     * The views arrive in the same order as the fields, from load to txtNoData. localFieldCount is
     * handed on as the number of observed fields.
     */
    protected ActivityBillDetailBinding(Object bindingComponent, View root, int localFieldCount,
            com.daltavia.view.common.Loading load,
            android.widget.RadioGroup radioGroup,
            android.widget.RadioButton rbDetail,
            android.widget.RadioButton rbHistory,
            androidx.recyclerview.widget.RecyclerView recycler,
            com.daltavia.view.common.RefreshLayout swip,
            android.widget.TextView tvBalance,
            android.view.View tvWithdraw,
            android.widget.TextView txtNoData) {
        super(bindingComponent, root, localFieldCount);
        this.load = load;
        this.radioGroup = radioGroup;
        this.rbDetail = rbDetail;
        this.rbHistory = rbHistory;
        this.recycler = recycler;
        this.swip = swip;
        this.tvBalance = tvBalance;
        this.tvWithdraw = tvWithdraw;
        this.txtNoData = txtNoData;
    }

    /**
     * Inflates activity_bill_detail. root supplies the layout params, and attachToRoot decides
     * whether the tree is added to root.
     */
    public static ActivityBillDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bill_detail, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the returned tree is detached and its top view has no layout params from a
     * parent.
     */
    public static ActivityBillDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * view has to be the root of an inflated activity_bill_detail layout. Its tag selects the
     * binding class that the cast expects.
     */
    public static ActivityBillDetailBinding bind(View view) {
        return (ActivityBillDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_bill_detail);
    }
}
