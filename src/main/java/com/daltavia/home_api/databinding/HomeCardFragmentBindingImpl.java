/*
 * Builds the concrete binding for home_card_fragment from a five-slot array filled by mapBindings.
 * Slot 0 is the tagged root ConstraintLayout, which becomes cardRoot, and slots 1 to 4 come from
 * view ids. The layout binds no variables, so the dirty flags only record whether a rebind is
 * pending.
 */
package com.daltavia.home_api.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cardbinding.CardGuideBinding;

public class HomeCardFragmentBindingImpl extends HomeCardFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is wrapped as a CardGuideBinding in the constructor, while slots 2 to 4 are cast
        // directly to their view classes.
        sViewsWithIds.put(com.daltavia.home_api.ViewIds.cardGuideCl, 1);
        sViewsWithIds.put(com.daltavia.home_api.ViewIds.cardSwipeCl, 2);
        sViewsWithIds.put(com.daltavia.home_api.ViewIds.cardEmptyDataFl, 3);
        sViewsWithIds.put(com.daltavia.home_api.ViewIds.cardLoadingLl, 4);
    }

    public HomeCardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is one more than the highest slot used, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HomeCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // the included guide layout is bound from its root view
        super(bindingComponent, root, 0
            , (com.obrovan.core.uikit.view.UiKitPlaceholderView) bindings[3]
            , bindings[1] != null ? CardGuideBinding.bind((View) bindings[1]) : null
            , (com.obrovan.core.uikit.view.UiKitLoadingView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.daltavia.home_card.SwipeCardsView) bindings[2]
            );
        // Only the root carried a binding tag, so only its tag is cleared before setRootTag stores
        // this binding on it.
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 makes hasPendingBindings true until executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout; every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Executing only resets the flags, because there is nothing to bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
