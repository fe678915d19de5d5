/*
 * Binding of the layout item_first_pay_fixed_simple for the tag "layout/item_first_pay_fixed_simple_0": finds the views by id (and the included
 * layouts by their tags) and hands them to ItemFirstPayFixedSimpleBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Holds no variables and observes no fields. Construction resolves the seven views, and each
 * binding pass only clears the dirty flag.
 */
public class ItemFirstPayFixedSimpleBindingImpl extends ItemFirstPayFixedSimpleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to array slots 1 to 7, since slot 0 is reserved for the root that mapBindings
     * places there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container_content, 1);
        sViewsWithIds.put(R.id.iv_pay_fixed_checked, 2);
        sViewsWithIds.put(R.id.iv_try_new_recommend, 3);
        sViewsWithIds.put(R.id.rv_gift_list, 4);
        sViewsWithIds.put(R.id.tv_limit, 5);
        sViewsWithIds.put(R.id.tv_origin_price, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
    }

    /**
     * -1 sets every bit, so the binding reads as dirty from the start.
     */
    private long mDirtyFlags = -1L;

    public ItemFirstPayFixedSimpleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots are the root plus seven ids. Adding a view means raising this count and adding
        // its slot above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Casts follow the slot table. For example, tv_limit is put at 5, so bindings[5] becomes
     * tvLimit, the fifth view argument. A slot and its cast type must match the view in the
     * layout.
     */
    private ItemFirstPayFixedSimpleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // The layout tag on the root is cleared first. The root then gets this binding as its tag,
        // so a later bind call finds it there.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes happen under the instance lock, like every other access to mDirtyFlags. The pass
        // runs later through requestRebind.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings uses to clear it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to ViewDataBinding unchanged, with no extra handling, since
        // localFieldCount is 0.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no field is observed and no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so resetting the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
