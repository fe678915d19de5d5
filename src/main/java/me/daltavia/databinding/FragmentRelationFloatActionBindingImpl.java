/*
 * Concrete binding for the relation float-action layout. mapBindings fills a 3-slot array with the
 * root FrameLayout at 0 and the two buttons at the slots listed in sViewsWithIds. The constructor
 * passes the buttons to the superclass and keeps the root in its own rootLayout. A single dirty
 * bit records whether a rebind is still pending.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public class FragmentRelationFloatActionBindingImpl extends FragmentRelationFloatActionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // relation_float takes slot 1 and relation_float_vest slot 2. The 3 given to mapBindings
        // is the highest index plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relation_float, 1);
        sViewsWithIds.put(R.id.relation_float_vest, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public FragmentRelationFloatActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentRelationFloatActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.daltavia.ui.message.view.RelationFloatActionButton) bindings[1]
            , (com.galtenix.msg.VestRelationFloatActionButton) bindings[2]
            );
        // The cast requires the layout's root to be a FrameLayout; any other root class would
        // throw ClassCastException here.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit used by this binding, then requests a rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always reports success without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, so hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
