/*
 * Builds the concrete binding for friends_vest_card_view_info by resolving its views once and
 * exposing them through the parent's fields. mapBindings walks the root and fills a ten-slot
 * array. Slots 0 to 2 are tagged views: the scroll root, the inner ConstraintLayout and
 * cardInfoMoreLl. Slots 3 to 9 come from the view-id table in sViewsWithIds. The layout has no
 * variables or expressions, so the dirty-flag methods only track whether a rebind is pending.
 */
package com.daltavia.home_api.databinding;

import cardbinding.CardInfoBaseBinding;
import cardbinding.CardInfoDistanceBinding;
import cardbinding.CardInfoTagsBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FriendsVestCardViewInfoBindingImpl extends FriendsVestCardViewInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No includes are declared through IncludedLayouts; the included card sections are listed
        // by view id below and wrapped in the constructor instead.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings returns and must agree with the casts in
        // the three-argument constructor; for example, cardInfoAvatarIv's id lands in slot 6,
        // which is cast to ImageView.
        sViewsWithIds.put(com.daltavia.home_api.ViewIds.cardInfoDistanceLl, 3);
        sViewsWithIds.put(com.daltavia.home_api.ViewIds.cardInfoBaseRl, 4);
        sViewsWithIds.put(com.daltavia.home_api.ViewIds.cardInfoTagsLl, 5);
        sViewsWithIds.put(com.daltavia.home_api.ViewIds.cardInfoAvatarIv, 6);
        sViewsWithIds.put(com.daltavia.home_api.ViewIds.cardInfoLiveStatusRl, 7);
        sViewsWithIds.put(com.daltavia.home_api.ViewIds.cardInfoBannerRl, 8);
        sViewsWithIds.put(com.daltavia.home_api.ViewIds.cardInfoMonologueTv, 9);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FriendsVestCardViewInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is one more than the highest slot used, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FriendsVestCardViewInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // included layouts are bound from their root views
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.obrovan.core.uikit.view.BannerTextView) bindings[8]
            , bindings[4] != null ? CardInfoBaseBinding.bind((View) bindings[4]) : null
            , bindings[3] != null ? CardInfoDistanceBinding.bind((View) bindings[3]) : null
            , (com.obrovan.core.uikit.view.UiKitSVGAImageView) bindings[7]
            , (com.ctetin.expandabletextviewlibrary.ExpandableTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , bindings[5] != null ? CardInfoTagsBinding.bind((View) bindings[5]) : null
            );
        // The tags that located the tagged views are cleared once those views are resolved, then
        // setRootTag records this binding on the root view. invalidateAll runs last, so the first
        // rebind is scheduled only after every field is set.
        this.cardInfoMoreLl.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding as dirty; the field starts with all bits
                // set, and this narrows it to bit 0.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inline.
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
        // No variables exist for this layout, so nothing is stored for any id, and the method
        // returns true whatever id is passed.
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
            // Clearing the flags to 0 is what makes hasPendingBindings return false afterwards,
            // since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
