/*
 * Binding of the layout daltavia_item_product_roses_1 for the tag "layout/daltavia_item_product_roses_1_0": finds the views by id (and the included
 * layouts by their tags) and hands them to DaltaviaItemProductRoses1Binding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Binds a Product to the roses_1 row: the constructor maps the three id views into slots 1 to 3,
 * setVariable routes variable id 2 to setModel, and setModel stores the product, sets dirty bit 2
 * and asks for a rebind. executeBindings then clears the flags and copies the product's price and
 * original cost into the two text views. Bit 1 comes from invalidateAll and bit 2 from setModel,
 * but executeBindings ignores which bit is set and writes both texts whenever a model is present.
 */
public class DaltaviaItemProductRoses1BindingImpl extends DaltaviaItemProductRoses1Binding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.daltavia_roses_buy_btn, 1);
        sViewsWithIds.put(R.id.daltavia_roses_origin_price_tv, 2);
        sViewsWithIds.put(R.id.item_products_layout, 3);
    }

    private long mDirtyFlags = -1L;

    public DaltaviaItemProductRoses1BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three id views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DaltaviaItemProductRoses1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.FrameLayout) bindings[3]);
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
        // Any other id returns false, so a caller that sets variables by id learns this layout
        // lacks it; a non-Product value for id 2 fails the cast with a ClassCastException.
        if (variableId == 2) {
            setModel((com.daltavia.ui.pay.bean.Product) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(com.daltavia.ui.pay.bean.Product model) {
        // mModel is assigned outside the lock, and only the flag change happens inside it.
        mModel = model;
        synchronized (this) {
            // OR keeps the bits already pending; for example, flags of 1 after invalidateAll
            // become 3, and hasPendingBindings reports true until executeBindings runs.
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before mModel is read, so a setModel that lands after this
            // point sets bit 2 again and causes another bind instead of being lost.
            mDirtyFlags = 0;
        }
        com.daltavia.ui.pay.bean.Product model = mModel;
        // With a null model nothing is written, and the texts keep whatever the last bind set.
        if (model != null) {
            // The buy button shows the price, the struck line the original cost.
            daltaviaRosesBuyBtn.setText(model.price);
            daltaviaRosesOriginPriceTv.setText(model.original_cost);
        }
    }
}
