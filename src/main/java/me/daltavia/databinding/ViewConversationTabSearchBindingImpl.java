/*
 * Binding of the layout view_conversation_tab_search for the tag "layout/view_conversation_tab_search_0": finds the views by id (and the included
 * layouts by their tags) and hands them to ViewConversationTabSearchBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Concrete binding for the search bar with no variables or observed fields. After construction,
 * its only work is keeping the dirty bit consistent for the base class.
 */
public class ViewConversationTabSearchBindingImpl extends ViewConversationTabSearchBinding {
    /**
     * Null, so mapBindings resolves no included layouts and fills slots only from sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to slot index. Slots 1 to 6 follow the parent's constructor order and slot 0
     * holds the root, hence 7 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_search, 1);
        sViewsWithIds.put(R.id.clear_img_button, 2);
        sViewsWithIds.put(R.id.edit_text, 3);
        sViewsWithIds.put(R.id.layout_conversation_search, 4);
        sViewsWithIds.put(R.id.layout_conversation_search_mask, 5);
        sViewsWithIds.put(R.id.layout_hide, 6);
    }

    /**
     * Overwritten with 1 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ViewConversationTabSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // For example, the view with R.id.edit_text is placed in slot 3, is cast to EditText below
        // and ends up as editText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * The casts must match the parent's parameter order. The root's tag is cleared before
     * setRootTag records this binding on it, and invalidateAll schedules the first pass.
     */
    private ViewConversationTabSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * The flag is read under the lock. A nonzero value means invalidateAll ran after the last
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only forwards to the base class; no observable data is bound in this class.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Every variable id is refused, since the layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag without touching any view.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
