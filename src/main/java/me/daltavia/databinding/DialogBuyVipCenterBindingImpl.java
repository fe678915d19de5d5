/*
 * Binding of the layout dialog_buy_vip_center for the tag "layout/dialog_buy_vip_center_0": finds the views by id (and the included
 * layouts by their tags) and hands them to DialogBuyVipCenterBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Resolves all eighteen views in one pass over the tree. Field order in the super call must follow
 * the slot numbers in sViewsWithIds.
 */
public class DialogBuyVipCenterBindingImpl extends DialogBuyVipCenterBinding {
    /**
     * No included binding layouts, so no child bindings are created or rebound.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id to slot index, with slot 0 being the root. For example, R.id.buy_vip_dialog_list_rv maps
     * to 8, so bindings[8] is cast to RecyclerView and becomes buyVipDialogListRv.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ali_pay_tip, 1);
        sViewsWithIds.put(R.id.buy_vip_dialog_auto_pay_bt, 2);
        sViewsWithIds.put(R.id.buy_vip_dialog_auto_pay_ll, 3);
        sViewsWithIds.put(R.id.buy_vip_dialog_banner, 4);
        sViewsWithIds.put(R.id.buy_vip_dialog_button, 5);
        sViewsWithIds.put(R.id.buy_vip_dialog_iv_icon, 6);
        sViewsWithIds.put(R.id.buy_vip_dialog_iv_top_corner, 7);
        sViewsWithIds.put(R.id.buy_vip_dialog_list_rv, 8);
        sViewsWithIds.put(R.id.buy_vip_dialog_ll_other, 9);
        sViewsWithIds.put(R.id.buy_vip_dialog_price_tag, 10);
        sViewsWithIds.put(R.id.buy_vip_dialog_protocol_bt, 11);
        sViewsWithIds.put(R.id.buy_vip_dialog_protocol_button, 12);
        sViewsWithIds.put(R.id.buy_vip_dialog_protocol_ll, 13);
        sViewsWithIds.put(R.id.buy_vip_dialog_tv_method, 14);
        sViewsWithIds.put(R.id.cl_buy_vip_center, 15);
        sViewsWithIds.put(R.id.iv_close_dialog, 16);
        sViewsWithIds.put(R.id.tv_dialog_subtitle, 17);
        sViewsWithIds.put(R.id.tv_dialog_title, 18);
    }

    /**
     * All bits set at first; invalidateAll narrows it to 1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public DialogBuyVipCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 19 is the root at 0 plus the eighteen mapped ids at 1 to 18. Any id missing from
        // the inflated tree leaves its slot, and so its field, null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private DialogBuyVipCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the XML classes. Moving an id to a view of another type, such as
        // swapping the CardView, makes construction throw ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]);
        ((View) bindings[0]).setTag(null);
        // The root's layout tag was read during mapping and is cleared just above; setRootTag then
        // stores this binding on the root for later lookups.
        setRootTag(root);
        // Schedules the first rebind, which for this layout only clears the dirty flags.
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
            // Any nonzero flag means a rebind is still pending; there are no child bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only forwards to the base class. The layout has no observed fields, so the owner has
        // nothing here to scope.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout declares no binding variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so executing bindings only marks the binding
        // clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
