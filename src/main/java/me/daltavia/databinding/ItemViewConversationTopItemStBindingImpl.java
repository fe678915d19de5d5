/*
 * Binding of the layout item_view_conversation_top_item_st, which DataBinderMapperImpl builds for the tag "layout/item_view_conversation_top_item_st_0". The
 * first commit names this class only there; it finds the small-team label by id and binds no
 * variables.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import me.daltavia.R;

/**
 * The constructors put the label into a two-slot array and cast slot 1 into the parent's field.
 * They then tag the root and mark everything dirty. No variables or observed fields exist, so
 * every rebind only clears mDirtyFlags.
 */
public class ItemViewConversationTopItemStBindingImpl extends ItemViewConversationTopItemStBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1, since slot 0 holds the root.
        sViewsWithIds.put(R.id.tv_top_team_label, 1);
    }

    /**
     * -1 counts as pending until invalidateAll sets it to 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemViewConversationTopItemStBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 2 is the root plus the one label, and null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemViewConversationTopItemStBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast must match the label's type in the layout or it throws ClassCastException.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding returns it.
        setRootTag(root);
        // Schedules the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view is changed.
            mDirtyFlags = 0;
        }
    }
}
