/*
 * Maps the views of a dialog layout with no data expressions into the abstract binding's fields.
 * mapBindings fills six slots from the id table, and the constructor assigns them and marks the
 * binding dirty. A later executeBindings then only resets the flag.
 */
package me.daltavia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityExpCardInviteDialogBindingImpl extends ActivityExpCardInviteDialogBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 5 go to the five views; index 0 is the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.daltavia.R.id.image_left, 1);
        sViewsWithIds.put(me.daltavia.R.id.image_right, 2);
        sViewsWithIds.put(me.daltavia.R.id.text_desc, 3);
        sViewsWithIds.put(me.daltavia.R.id.text_desc2, 4);
        sViewsWithIds.put(me.daltavia.R.id.text_confirm, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityExpCardInviteDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the root slot plus five ids; the size must be at least the highest index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityExpCardInviteDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // textConfirm is read from slot 5 but passed third, matching the superclass parameter
        // order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag, and setRootTag then lets the binding be found from root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x1 is the only bit this binding uses.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Reports success for every id without keeping the value, since no variable field exists.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flag reset is the whole rebind; no view text or image is set here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
