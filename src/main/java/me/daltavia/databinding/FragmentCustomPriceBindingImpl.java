/*
 * Binding of the layout fragment_custom_price for the tag "layout/fragment_custom_price_0": finds the views by id (and the included
 * layouts by their tags) and hands them to FragmentCustomPriceBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Creates the binding for fragment_custom_price by mapping three id'd views into slots 1 to 3 of a
 * bindings array and casting them for the parent. The root is in slot 0 and only has its tag
 * cleared; it is not stored in a field. A single dirty flag tracks whether a rebind is pending.
 * With no variables, executeBindings only resets that flag.
 */
public class FragmentCustomPriceBindingImpl extends FragmentCustomPriceBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each child id its array slot; slot 0 stays free for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must stay in step with the indexes cast in the private constructor.
        sViewsWithIds.put(R.id.custom_price_desc_tv, 1);
        sViewsWithIds.put(R.id.custom_price_recycler_view, 2);
        sViewsWithIds.put(R.id.custom_price_title_rl, 3);
    }

    /**
     * Starts with all bits set; the constructor lowers it to 1 and executeBindings to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentCustomPriceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 4 is three child views plus the root; an id missing from the tree leaves a null
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentCustomPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A child whose class does not match its cast throws ClassCastException while the binding
        // is built.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.daltavia.view.common.TitleBar2) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view so it can be looked up from there.
        setRootTag(root);
        // Schedules the first rebind so the binding starts in a consistent state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards the flag with the binding's lock against concurrent rebind requests.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending: true after construction, false once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only calls the base class; this layout has nothing for a lifecycle owner to observe.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag completes the rebind because there are no view values to set.
            mDirtyFlags = 0;
        }
    }
}
