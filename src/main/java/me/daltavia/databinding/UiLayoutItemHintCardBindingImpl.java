/*
 * Binds the hint card item layout, a frame root holding two card views, to its typed fields. The
 * constructor maps three slots from the id table, casts slots 1 and 2 into the base fields, then
 * invalidates. With no included layouts, the dirty flag alone decides whether work is pending.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

/**
 * An implementation of {@link UiLayoutItemHintCardBinding}
 */
public class UiLayoutItemHintCardBindingImpl extends UiLayoutItemHintCardBinding {

    /**
     * There are no included layouts, so mapBindings gets a null include table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_hint_card, 1);
        sViewsWithIds.put(R.id.layout_hint_card_vest, 2);
    }

    public final FrameLayout rootLayout;

    public long mDirtyFlags = -1L;
    public UiLayoutItemHintCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public UiLayoutItemHintCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, so invalidateAll uses bit 1 << 0 = 1.
        super(bindingComponent, root, 0
            , (com.daltavia.ui.message.view.HintCardView) bindings[1]
            , (com.galtenix.msg.VestHintCardView) bindings[2]
            );

        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole of the work; no views are updated here.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ignores both arguments and always reports true.
        boolean variableSet = true;
        return variableSet;
    }
}
