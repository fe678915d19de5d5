/*
 * Binding of the layout activity_bill_detail for the tag "layout/activity_bill_detail_0": finds the views by id (and the included
 * layouts by their tags) and hands them to ActivityBillDetailBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

public class ActivityBillDetailBindingImpl extends ActivityBillDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This table holds nine ids in slots 1 to 9. Slot 0 is kept for the root, which is why
     * mapBindings is asked for 10 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.load, 1);
        sViewsWithIds.put(R.id.radio_group, 2);
        sViewsWithIds.put(R.id.rb_detail, 3);
        sViewsWithIds.put(R.id.rb_history, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.swip, 6);
        sViewsWithIds.put(R.id.tv_balance, 7);
        sViewsWithIds.put(R.id.tv_withdraw, 8);
        sViewsWithIds.put(R.id.txt_no_data, 9);
    }

    /**
     * The flags start as all bits set, so the binding is pending before the constructor's
     * invalidateAll narrows them to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityBillDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings scans the tree once and puts each view with a listed id into its slot. A
        // view that is missing leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast fixes the type the layout must use for that id. If a view in activity_bill_detail
     * changes class, construction fails with ClassCastException. The root's layout tag is then
     * cleared.
     */
    private ActivityBillDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.daltavia.view.common.Loading) bindings[1]
                , (android.widget.RadioGroup) bindings[2]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.daltavia.view.common.RefreshLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[8]
                , (android.widget.TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // The binding is stored on the root view so it can be found again from the root.
        setRootTag(root);
        // This schedules the first pass. With no variables, that pass only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards the flags shared with hasPendingBindings and executeBindings.
        // requestRebind runs after the lock is released.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding stays pending until executeBindings sets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // This only passes the owner on; the layout has no live data to observe.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so false reports every one as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass is complete once the flags are cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
