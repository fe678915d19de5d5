/*
 * Connects the views of a dialog layout that has no data expressions to typed fields. The static
 * id table tells mapBindings which slot of an eight-entry array gets each view. The constructor
 * passes those slots to the superclass in its parameter order and keeps slot 0 as the root. After
 * that, the dirty-flag methods only record whether a rebind is pending; a rebind changes no view.
 */
package me.daltavia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityCharmLeveUpgradeDialogLayoutBindingImpl extends ActivityCharmLeveUpgradeDialogLayoutBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the bindings array; the indices start at 1 because
        // index 0 always holds the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.daltavia.R.id.iv_level, 1);
        sViewsWithIds.put(me.daltavia.R.id.tv_title, 2);
        sViewsWithIds.put(me.daltavia.R.id.ll_content, 3);
        sViewsWithIds.put(me.daltavia.R.id.tv_desc, 4);
        sViewsWithIds.put(me.daltavia.R.id.tv_content, 5);
        sViewsWithIds.put(me.daltavia.R.id.tv_level, 6);
        sViewsWithIds.put(me.daltavia.R.id.btn_confirm, 7);
    }
    // views
    public final android.widget.FrameLayout rootLayout;

    public ActivityCharmLeveUpgradeDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the root slot plus the seven ids above; a smaller size would leave mapBindings no
        // slot for the view at index 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityCharmLeveUpgradeDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the index order. For example,
        // the StateButton comes first but is read from slot 7.
        super(bindingComponent, root, 0
            , (com.daltavia.view.stateview.StateButton) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the root carried while being mapped, and setRootTag then stores this
        // binding on root so it can be found again from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings pass, scheduled by
        // requestRebind, runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here; any nonzero value makes hasPendingBindings report
                // true.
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
        // Stores nothing and reports true for every id, because no field exists to receive a
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no view property depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
