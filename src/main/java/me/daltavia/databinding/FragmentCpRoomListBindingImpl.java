/*
 * Binding of the layout fragment_cp_room_list for the tag "layout/fragment_cp_room_list_0": finds the views by id (and the included
 * layouts by their tags) and hands them to FragmentCpRoomListBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Collects the five views of fragment_cp_room_list into a bindings array and passes them, cast to
 * their types, to the parent. The root view fills slot 0 and is exposed as rootLayout, while four
 * child views are found by id. The single dirty flag records whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it. There are no variables, so rebinding changes
 * no view.
 */
public class FragmentCpRoomListBindingImpl extends FragmentCpRoomListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for the four child views; the root needs no entry because it always takes
     * slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers 1 to 4 line up with the array indexes the private constructor casts.
        sViewsWithIds.put(R.id.cp_recycler_view, 1);
        sViewsWithIds.put(R.id.cp_refresh, 2);
        sViewsWithIds.put(R.id.empty_layout, 3);
        sViewsWithIds.put(R.id.loading, 4);
    }

    /**
     * Starts at -1 (all bits set) and becomes 1 in the constructor, then 0 after the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentCpRoomListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 5 covers the root plus four id'd views; a missing id leaves a null slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentCpRoomListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is cast to FrameLayout and becomes rootLayout, so the layout's root
        // must be a FrameLayout or construction throws.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.obrovan.core.uikit.view.UiKitRefreshLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (com.obrovan.core.uikit.view.UiKitLoadingView) bindings[4]
                , (android.widget.FrameLayout) bindings[0]);
        // Keeps this binding in the root view's tag so it can be retrieved from that view.
        setRootTag(root);
        // Forces an initial rebind pass even though no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronised so a flag set on one thread is seen by a rebind running on another.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever the flag is nonzero, such as 1 right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Adds nothing to the base method; the layout has no LiveData for the owner to observe.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so each call reports the id as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, nothing can report a change, so false is always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the whole rebind; no view values are written.
            mDirtyFlags = 0;
        }
    }
}
