/*
 * Binding of the layout activity_bundling for the tag "layout/activity_bundling_0": finds the views by id (and the included
 * layouts by their tags) and hands them to ActivityBundlingBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

public class ActivityBundlingBindingImpl extends ActivityBundlingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids fill slots 1 to 6, and the root takes slot 0. That is why mapBindings below is asked
     * for 7 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.alipay_id, 1);
        sViewsWithIds.put(R.id.alipay_layout, 2);
        sViewsWithIds.put(R.id.id_card_name, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.save_layout, 5);
        sViewsWithIds.put(R.id.save_state, 6);
    }

    /**
     * All bits are set at first, so the binding counts as pending from creation. invalidateAll in
     * the constructor then sets them to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityBundlingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The tree is walked once to fill the 7-slot array by id. Because sIncludes is null,
        // nothing is looked up by include tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * The casts tie each slot to the class the layout must declare; a mismatch throws
     * ClassCastException. The root's layout tag is cleared afterwards.
     */
    private ActivityBundlingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Storing the binding on the root lets DataBindingUtil.getBinding(root) return this
        // object.
        setRootTag(root);
        // This queues the first pass, which here only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags change under the lock that hasPendingBindings and executeBindings also
            // take.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is pending from construction or invalidateAll until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // This only forwards to the base class; the layout holds no lifecycle-aware data.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is watched, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass does nothing but clear the flags, so hasPendingBindings turns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
