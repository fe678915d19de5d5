/*
 * Binding of the layout dialog_chat_ticket_introduce, which DataBinderMapperImpl builds for the tag "layout/dialog_chat_ticket_introduce_0". The
 * first commit names this class only there; it finds the title, content and button texts by id
 * and binds no variables.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

/**
 * Builds the binding in one mapping pass over the tree and then schedules a rebind that only
 * clears flags.
 */
public class DialogChatTicketIntroduceBindingImpl extends DialogChatTicketIntroduceBinding {
    /**
     * Id to array slot: tv_content goes to 1, tv_get to 2 and tv_title to 3, with slot 0 kept for
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.tv_get, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    /**
     * All bits set at first; invalidateAll narrows them to 1, and executeBindings resets them to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public DialogChatTicketIntroduceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus three ids. The null argument means no included layouts, so no
        // child bindings are created.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogChatTicketIntroduceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots must be passed in the same order as the super constructor's parameters, or the
        // fields get swapped views.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // The root's layout tag is cleared just above, and this binding is then stored on the
        // root.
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

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so this binding's own flags decide the result.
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
            // No expressions to evaluate; the rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
