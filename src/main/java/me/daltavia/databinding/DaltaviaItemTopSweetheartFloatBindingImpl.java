/*
 * Binding of the layout daltavia_item_top_sweetheart_float for the tag "layout/daltavia_item_top_sweetheart_float_0": finds the views by id (and the included
 * layouts by their tags) and hands them to DaltaviaItemTopSweetheartFloatBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Fills one binding from a single walk of the inflated tree: the static table gives each view id a
 * slot, mapBindings writes the views it finds into a five-slot array with the root in slot 0, and
 * the private constructor reads slots 1 to 4 into the superclass fields. The layout declares no
 * variables or observable fields, so the dirty flag only records that the first pass is still
 * pending, and executeBindings clears it without touching any view.
 */
public class DaltaviaItemTopSweetheartFloatBindingImpl extends DaltaviaItemTopSweetheartFloatBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers stored here must match the bindings[] indexes the private constructor
     * casts; slot 0 is kept for the root, so ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.base_layout, 1);
        sViewsWithIds.put(R.id.content_text, 2);
        sViewsWithIds.put(R.id.left_avatar, 3);
        sViewsWithIds.put(R.id.right_avatar, 4);
    }

    private long mDirtyFlags = -1L;

    public DaltaviaItemTopSweetheartFloatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the array length: the root in slot 0 plus the four id'd views in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DaltaviaItemTopSweetheartFloatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.daltavia.ui.gift.widget.GuardAvatarView) bindings[3]
                , (com.daltavia.ui.gift.widget.GuardAvatarView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Runs last so the dirty flag is set and a rebind scheduled only after every field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough since nothing but the whole layout can go stale; the field starts
            // at -1L, so it already reads dirty before the constructor ends.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings runs and sets the flag to zero.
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
        // Always false, since the layout declares no variable for any id to match.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, so no change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view gets a value from here.
            mDirtyFlags = 0;
        }
    }
}
