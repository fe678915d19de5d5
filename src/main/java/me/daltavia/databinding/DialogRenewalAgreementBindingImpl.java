/*
 * Binding of the layout dialog_renewal_agreement for the tag "layout/dialog_renewal_agreement_0": finds the views by id (and the included
 * layouts by their tags) and hands them to DialogRenewalAgreementBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

public class DialogRenewalAgreementBindingImpl extends DialogRenewalAgreementBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ali_pay_tip, 1);
        sViewsWithIds.put(R.id.bt_confirm, 2);
        sViewsWithIds.put(R.id.buy_vip_dialog_auto_pay_bt, 3);
        sViewsWithIds.put(R.id.buy_vip_dialog_auto_pay_ll, 4);
        sViewsWithIds.put(R.id.buy_vip_dialog_banner, 5);
        sViewsWithIds.put(R.id.buy_vip_dialog_button, 6);
        sViewsWithIds.put(R.id.buy_vip_dialog_iv_icon, 7);
        sViewsWithIds.put(R.id.buy_vip_dialog_iv_top_corner, 8);
        sViewsWithIds.put(R.id.buy_vip_dialog_list_rv, 9);
        sViewsWithIds.put(R.id.buy_vip_dialog_ll_other, 10);
        sViewsWithIds.put(R.id.buy_vip_dialog_price_tag, 11);
        sViewsWithIds.put(R.id.buy_vip_dialog_protocol_bt, 12);
        sViewsWithIds.put(R.id.buy_vip_dialog_protocol_button, 13);
        sViewsWithIds.put(R.id.buy_vip_dialog_protocol_ll, 14);
        sViewsWithIds.put(R.id.buy_vip_dialog_tv_method, 15);
        sViewsWithIds.put(R.id.cl_buy_vip_center, 16);
        sViewsWithIds.put(R.id.close_img, 17);
        sViewsWithIds.put(R.id.iv_close_dialog, 18);
        sViewsWithIds.put(R.id.tv_content, 19);
        sViewsWithIds.put(R.id.tv_dialog_subtitle, 20);
        sViewsWithIds.put(R.id.tv_dialog_title, 21);
    }

    private long mDirtyFlags = -1L;

    public DialogRenewalAgreementBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private DialogRenewalAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.view.View) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.view.View) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (android.view.View) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
