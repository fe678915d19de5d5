/*
 * Builds the recent visitor card binding by mapping the layout's nine views into an array and
 * handing them, cast, to the parent constructor. It keeps a dirty flag that invalidateAll sets and
 * executeBindings clears. No variable or observable is wired in, so a binding pass never changes a
 * view.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import me.daltavia.R;

public class UiRecentVisitorCardBindingImpl extends UiRecentVisitorCardBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is taken by the root, so ids start at 1. For example, title_bar in slot 1 becomes
        // titleBar, the last constructor argument.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.layout_sort, 2);
        sViewsWithIds.put(R.id.btn_sort_show, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.loading, 6);
        sViewsWithIds.put(R.id.layout_unlock, 7);
        sViewsWithIds.put(R.id.text_unlock, 8);
    }

    /**
     * All bits set at start, so the binding reports pending work from the moment it exists.
     */
    public long mDirtyFlags = -1L;

    public UiRecentVisitorCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passes 9 as the array size: the 8 mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public UiRecentVisitorCardBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Argument order follows the parent's parameters. The root ConstraintLayout comes from
        // slot 0, so it never needs an entry in sViewsWithIds.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3],
                (android.widget.FrameLayout) bindings[2],
                (com.obrovan.core.uikit.view.stateview.StateRelativeLayout) bindings[7],
                (com.daltavia.view.common.Loading) bindings[6],
                (androidx.recyclerview.widget.RecyclerView) bindings[5],
                (com.daltavia.view.common.RefreshLayout) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.TextView) bindings[8],
                (com.daltavia.view.common.TitleBar2) bindings[1]);
        // Drops the root's layout tag after mapping, then links this binding to the root.
        this.root.setTag(null);
        setRootTag(root);

        // Kept last so the pass it schedules sees every field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Narrows the flag to the single bit this binding uses, under the same lock the other flag
        // methods take.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as handled and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false until
        // the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
