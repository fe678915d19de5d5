/*
 * Binding of the layout first_pay_rose_pop_item for the tag "layout/first_pay_rose_pop_item_0": finds the views by id (and the included
 * layouts by their tags) and hands them to FirstPayRosePopItemBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Builds the rose pop item binding in two steps. The public constructor has mapBindings walk the
 * inflated tree into an array indexed by sViewsWithIds. The private constructor then casts each
 * slot into the parent's fields. With no variables or observed fields, a rebind pass only clears
 * the dirty flag.
 */
public class FirstPayRosePopItemBindingImpl extends FirstPayRosePopItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * four ids take slots 1 to 4. The map is filled once at class load and shared by every
     * instance.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_card_view, 1);
        sViewsWithIds.put(R.id.left_iv, 2);
        sViewsWithIds.put(R.id.right_iv, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    /**
     * Starts at -1L, with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to 1L.
     */
    private long mDirtyFlags = -1L;

    public FirstPayRosePopItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 5 slots: the root in slot 0 plus the four ids in slots 1 to 4. A view whose id
        // is absent from the inflated layout leaves its slot, and so its field, null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the slot number in sViewsWithIds and the parent's parameter order. For
     * example, slot 1 is iv_card_view and must be a CardView, or the cast throws
     * ClassCastException.
     */
    private FirstPayRosePopItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it later. The
        // line just above clears the root's layout tag once mapBindings has used it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it at once, and the base class decides when
        // the pass runs.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
