/*
 * Turns the inflated real-gift hint item into typed view fields and drives one included date-time
 * binding alongside it. The constructor maps the view tree into a slot array laid out by the
 * static tables, casts the slots into the base fields, then marks itself dirty. Invalidation,
 * execution and lifecycle owner changes are always passed on to the included binding, and the
 * pending check counts both.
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
 * An implementation of {@link UiLayoutItemHint2RealGiftBinding}
 */
public class UiLayoutItemHint2RealGiftBindingImpl extends UiLayoutItemHint2RealGiftBinding {

    /**
     * Slot 1 of the six-slot array is filled by the included date-time layout found under the root
     * in slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(6);

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"ui_part_layout_date_time"}, new int[]{1}, new int[]{R.layout.ui_part_layout_date_time});
        sViewsWithIds = new SparseIntArray();
        // The remaining views take slots 2 to 5, and the constructor's casts read these same
        // indices, so both must change together.
        sViewsWithIds.put(R.id.barrier_time, 2);
        sViewsWithIds.put(R.id.layout_real_gift_hint, 3);
        sViewsWithIds.put(R.id.tv_real_gift_hint2, 4);
        sViewsWithIds.put(R.id.tv_real_gift_hint1, 5);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, all bits set, so hasPendingBindings is true before the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    public UiLayoutItemHint2RealGiftBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public UiLayoutItemHint2RealGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (me.daltavia.databinding.UiPartLayoutDateTimeBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        setContainedBinding(includeDateTime);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
            // Sets 2, which is 1 << 1, the bit just above the single local field passed to super;
            // any non-zero value keeps hasPendingBindings true.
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
