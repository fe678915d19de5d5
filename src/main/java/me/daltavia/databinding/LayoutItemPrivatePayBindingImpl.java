/*
 * Binding of the layout layout_item_private_pay, which DataBinderMapperImpl builds for the tag "layout/layout_item_private_pay_0". The
 * first commit names this class only there; it finds the title, price and badge views by id and
 * binds no variables, so the binding keeps the views, the root and the rebind flags.
 */
package me.daltavia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutItemPrivatePayBindingImpl extends LayoutItemPrivatePayBinding {
    private long mDirtyFlags = -1L;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(me.daltavia.R.id.tv_title, 1);
        sViewsWithIds.put(me.daltavia.R.id.tv_price, 2);
        sViewsWithIds.put(me.daltavia.R.id.tv_info, 3);
    }

    public LayoutItemPrivatePayBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutItemPrivatePayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        root.setTag(null);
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
            return mDirtyFlags != 0;
        }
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
