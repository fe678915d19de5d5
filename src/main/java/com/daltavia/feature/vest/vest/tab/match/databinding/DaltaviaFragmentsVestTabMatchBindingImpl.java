/*
 * Concrete binding for the tab match layout. mapBindings collects the root ConstraintLayout and
 * three views with ids into a four-slot array. The constructor passes those views to the parent
 * and marks the binding dirty, and executeBindings later clears that mark. No variables are
 * declared, so there is nothing to assign or evaluate.
 */
package com.daltavia.feature.vest.vest.tab.match.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import vestresources.VestViewIds;

public class DaltaviaFragmentsVestTabMatchBindingImpl extends DaltaviaFragmentsVestTabMatchBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 1 is the tab layout, 2 the view pager and 3 the frame container. Slot 0 is the
        // root, which gives the array size 4 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(VestViewIds.matchTabLayoutId, 1);
        sViewsWithIds.put(VestViewIds.matchTabVpId, 2);
        sViewsWithIds.put(VestViewIds.matchTabFlId, 3);
    }

    /**
     * Starts at -1, with all bits dirty, until the constructor's invalidateAll narrows it to 1.
     */
    public long pendingFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public DaltaviaFragmentsVestTabMatchBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DaltaviaFragmentsVestTabMatchBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // The array slots are reordered to the parent's parameter order: 3 frame, 1 tab layout, 2
        // pager.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (com.obrovan.core.uikit.view.UiKitTabLayout) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets pendingFlags to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this object keeps the flag consistent between invalidateAll,
        // hasPendingBindings and executeBindings.
        synchronized (this) {
            pendingFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, although no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            pendingFlags = 0x0l;
        }
    }
}
