/*
 * Concrete binding for layout i2. Its root is the HorizontalScrollView, and two more views are
 * looked up by id. No variables exist, so binding state is just one dirty flag: invalidateAll sets
 * it and executeBindings clears it.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;


public class UiPartMessageTopicsBindingImpl extends UiPartMessageTopicsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id iT fills slot 1 and id ru fills slot 2. Slot 0 is the root.
        sViewsWithIds.put(R.id.iT, 1);
        sViewsWithIds.put(R.id.ru, 2);
    }
    // nonzero while a rebind is pending; starts fully dirty
    public long mDirtyFlags = -1L;

    public UiPartMessageTopicsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 slots are the root plus two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public UiPartMessageTopicsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the array: llTopic is bindings[2], scrollTopic is the root at
        // bindings[0], and topicTopLine is bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.HorizontalScrollView) bindings[0]
            , (android.view.View) bindings[1]
            );
        // Clears the inflation tag on the root so setRootTag can attach this binding.
        this.scrollTopic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so this only ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
