/*
 * Binding of the layout daltavia_item_crystal_gift_view for the tag "layout/daltavia_item_crystal_gift_view_0": finds the views by id (and the included
 * layouts by their tags) and hands them to DaltaviaItemCrystalGiftViewBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Builds the crystal gift row binding. mapBindings walks the inflated tree once, putting the root
 * in slot 0 and each view whose id is in sViewsWithIds into its slot, and the private constructor
 * casts those slots into the inherited fields. The binding has no variables and observes no
 * fields, so the dirty flags are its only state, and a rebind just clears them.
 */
public class DaltaviaItemCrystalGiftViewBindingImpl extends DaltaviaItemCrystalGiftViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 must follow the order of the superclass constructor's parameters; sIncludes is
     * null, so no included layouts are bound.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_gift, 1);
        sViewsWithIds.put(R.id.item_layout, 2);
        sViewsWithIds.put(R.id.iv_gift_target, 3);
        sViewsWithIds.put(R.id.repeat_click_view, 4);
        sViewsWithIds.put(R.id.tv_gift_count, 5);
        sViewsWithIds.put(R.id.tv_gift_desc, 6);
        sViewsWithIds.put(R.id.tv_gift_rose, 7);
        sViewsWithIds.put(R.id.tv_gift_tag, 8);
        sViewsWithIds.put(R.id.tv_gift_time, 9);
    }

    private long mDirtyFlags = -1L;

    public DaltaviaItemCrystalGiftViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the slot count: the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DaltaviaItemCrystalGiftViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.daltavia.ui.gift.widget.RepeatClickView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules the first rebind, which clears the flags so that
        // hasPendingBindings turns false.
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
        // No id is accepted; false tells the caller the variable is not part of this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to any view; clearing the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
