/*
 * Maps the inflated hint item into typed fields and keeps its included date-time binding in step.
 * The constructor fills a five-slot array from the static tables, casts the slots into the base
 * fields in the base constructor's order, then invalidates. executeBindings, hasPendingBindings,
 * invalidateAll and setLifecycleOwner each cover the included binding as well.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * An implementation of {@link UiLayoutItemHintBinding}
 */
public class UiLayoutItemHintBindingImpl extends UiLayoutItemHintBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(5);

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"ui_part_layout_date_time"}, new int[]{1}, new int[]{R.layout.ui_part_layout_date_time});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier_time, 2);
        // Slot order differs from the base parameter order: the area is slot 3 and the text view
        // is slot 4, and the casts below swap them back.
        sViewsWithIds.put(R.id.msg_item_hint_area, 3);
        sViewsWithIds.put(R.id.msg_item_hint, 4);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;
    public UiLayoutItemHintBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 for the root, 1 for the included layout, and 2 to 4 for the identified
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public UiLayoutItemHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (me.daltavia.databinding.UiPartLayoutDateTimeBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        setContainedBinding(includeDateTime);

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has read it, and setRootTag then links the root to
        // this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the included binding runs, so an
            // invalidation arriving during the run leaves work pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeDateTime);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeDateTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        includeDateTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeDateTime.setLifecycleOwner(lifecycleOwner);
    }
}
