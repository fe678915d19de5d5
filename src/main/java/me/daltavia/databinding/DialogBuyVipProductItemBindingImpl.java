/*
 * Binding of the layout dialog_buy_vip_product_item for the tag "layout/dialog_buy_vip_product_item_0": finds the views by id (and the included
 * layouts by their tags) and hands them to DialogBuyVipProductItemBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Looks up the item's views once at construction, so a holder that keeps this binding avoids
 * repeated id lookups.
 */
public class DialogBuyVipProductItemBindingImpl extends DialogBuyVipProductItemBinding {
    /**
     * No included binding layouts, hence no child bindings to create or rebind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id to array slot, with 0 kept for the root. For example, R.id.tv_new_vip_price_month maps to
     * 4, so bindings[4] becomes tvNewVipPriceMonth.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_buy_vip_product, 1);
        sViewsWithIds.put(R.id.tv_new_vip_duration, 2);
        sViewsWithIds.put(R.id.tv_new_vip_price, 3);
        sViewsWithIds.put(R.id.tv_new_vip_price_month, 4);
        sViewsWithIds.put(R.id.tv_new_vip_price_total, 5);
        sViewsWithIds.put(R.id.tv_new_vip_price_unit, 6);
        sViewsWithIds.put(R.id.tv_new_vip_tag, 7);
    }

    /**
     * All bits start set; invalidateAll narrows them to bit 0, and executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    public DialogBuyVipProductItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0 and the seven mapped ids at 1 to 7. Ids not found leave null
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogBuyVipProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the slot numbers above, and each cast must match the XML
        // class, or construction fails.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // After the root's layout tag is cleared just above, the binding is stored on the root so
        // bind on the same view can find it.
        setRootTag(root);
        // Queues the first rebind; for this layout it does nothing but clear the flags.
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
            // Only this binding's flags matter, since there are no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards unchanged; with no observed fields, the owner has nothing here to manage.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound; clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
