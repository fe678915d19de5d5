/*
 * Binding of the layout item_view_conversation_top_item for the tag "layout/item_view_conversation_top_item_0": finds the views by id and hands
 * them to ItemViewConversationTopItemBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

/**
 * Fills the six superclass fields from one walk of the tree. The public constructor asks
 * mapBindings for a seven-slot array: slot 0 for the root and slots 1 to 6 for the ids in
 * sViewsWithIds. The private constructor casts each slot to its field type in order. The layout
 * has no variables or observed fields, so executeBindings only resets the dirty flag that
 * invalidateAll sets.
 */
public class ItemViewConversationTopItemBindingImpl extends ItemViewConversationTopItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to the slot the constructor reads; top_avatar_living goes to slot 2, which is
     * cast to UiKitWaveView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_avatar_bg, 1);
        sViewsWithIds.put(R.id.top_avatar_living, 2);
        sViewsWithIds.put(R.id.top_avatar_nickname, 3);
        sViewsWithIds.put(R.id.top_layout_tag, 4);
        sViewsWithIds.put(R.id.top_type, 5);
        sViewsWithIds.put(R.id.top_avatar_tag, 6);
    }

    private long mDirtyFlags = -1L;

    public ItemViewConversationTopItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the root plus the six mapped ids; no includes, so sIncludes stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemViewConversationTopItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must match the superclass parameters, slot 1 to topAvatarBg through slot 6 to
        // topAvatarTag.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.obrovan.core.uikit.view.UiKitWaveView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Links the root, whose layout tag was cleared just above, to this binding before a rebind
        // is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Stored under the lock that hasPendingBindings and executeBindings also take, so all
            // three see one value.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true until executeBindings has reset the flag to zero.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The whole pass is this reset; none of the six views is updated.
            mDirtyFlags = 0;
        }
    }
}
