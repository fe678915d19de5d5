/*
 * Binding of the layout view_chat_setting_item, which DataBinderMapperImpl builds for the tag "layout/view_chat_setting_item_0". The
 * first commit names this class only there; it finds the row's text, arrow, switch and divider by id
 * and binds no variables.
 */
package me.daltavia.databinding;

import android.view.View;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;

import me.daltavia.R;

/**
 * Concrete binding with no variables. It resolves the views once at construction, then keeps a
 * single dirty bit so the base class's rebind cycle completes.
 */
public class ViewChatSettingItemBindingImpl extends ViewChatSettingItemBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the four ids take slots 1 to 4 and the array needs 5 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_arrow, 1);
        sViewsWithIds.put(R.id.item_line, 2);
        sViewsWithIds.put(R.id.item_switch, 3);
        sViewsWithIds.put(R.id.item_text, 4);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 1 before any
     * read.
     */
    private long mDirtyFlags = -1L;

    public ViewChatSettingItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once, with no included layouts, and places each view whose id is
        // in sViewsWithIds at its slot. For example, the view with R.id.item_switch lands at index
        // 3 and becomes itemSwitch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * The casts must follow the parent constructor's parameter order. Clearing the root's tag
     * removes the layout tag used to choose this class, before setRootTag stores this binding on
     * the root.
     */
    private ViewChatSettingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[2]
                , (com.daltavia.ui.live.group.view.SwitchButton) bindings[3]
                , (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and schedules a first pass, which only clears the flag.
        invalidateAll();
    }

    /**
     * The flag is written under the lock, and requestRebind runs after the lock is released.
     */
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

    /**
     * No variable is declared, so every id is refused, and false tells the caller nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed (0 local fields), so no change ever triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is written to the views. Clearing the flag makes hasPendingBindings report false
     * until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
