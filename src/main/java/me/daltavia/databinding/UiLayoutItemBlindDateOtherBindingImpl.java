/*
 * Binding of the layout ui_layout_item_blind_date_other for the tag "layout/ui_layout_item_blind_date_other_0": finds the views by id (and the included
 * layouts by their tags) and hands them to UiLayoutItemBlindDateOtherBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

public class UiLayoutItemBlindDateOtherBindingImpl extends UiLayoutItemBlindDateOtherBinding {
    /**
     * No includes are mapped by layout index, hence null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds one entry, placing the TextView in slot 1 after the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_msg_item_video, 1);
    }

    private long mDirtyFlags = -1L;

    public UiLayoutItemBlindDateOtherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 2 is the root plus one view; adding ids to sViewsWithIds means raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private UiLayoutItemBlindDateOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] must be the slot given to tv_msg_item_video in the static block.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root after its tag is cleared, so a later lookup from that
        // view finds it.
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, which executeBindings answers by clearing the
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, since the layout has no variables to track separately.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings after construction or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only forwards; nothing here observes lifecycle-bound data.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all a pass does.
            mDirtyFlags = 0;
        }
    }
}
