/*
 * Binding of the layout item_view_conversation_top_item_chat for the tag "layout/item_view_conversation_top_item_chat_0": finds the views by id and hands
 * them to ItemViewConversationTopItemChatBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

/**
 * The public constructor collects the layout's views into an array by id. The private constructor
 * casts the array slots into the parent's fields, tags the root and schedules a first pass. No
 * variables or observed fields exist, so each pass only clears the dirty flag, and the views keep
 * whatever the layout or other code set.
 */
public class ItemViewConversationTopItemChatBindingImpl extends ItemViewConversationTopItemChatBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is taken by the root, so the ids
     * use 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.text_entry, 2);
        sViewsWithIds.put(R.id.tv_unread_count, 3);
    }

    /**
     * -1 is nonzero, so pending work is reported even before the constructor's invalidateAll sets
     * it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemViewConversationTopItemChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 4 is the root at slot 0 plus the three ids; an id mapped to slot 4 or higher would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemViewConversationTopItemChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout or the constructor throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The flag is set under the lock before the rebind is scheduled, so hasPendingBindings
        // sees it from any thread.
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This is the whole pass; hasPendingBindings then stays false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
}
