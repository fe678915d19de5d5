/*
 * Builds the concrete binding for home_card_view_info by resolving its views once into a
 * twelve-slot array filled by mapBindings. Slots 0 to 2 are tagged views: the scroll root, the
 * inner ConstraintLayout and cardInfoMoreLl. Slots 3 to 11 come from sViewsWithIds. Included
 * sections are wrapped in their own bindings, and the rest are cast to view classes. There are no
 * variables, so the dirty flags only mark a pending rebind.
 */
package com.daltavia.home_api.databinding;

import cardbinding.CardInfoBaseBinding;
import cardbinding.CardInfoDistanceBinding;
import cardbinding.CardInfoGiftsBinding;
import cardbinding.CardInfoTagsBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeCardViewInfoBindingImpl extends HomeCardViewInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the casts in the three-argument constructor; for example,
        // cardInfoGiftsLl's id lands in slot 6, which is wrapped with CardInfoGiftsBinding.bind,
        // and cardInfoMomentsFl lands in slot 11, which is cast to FrameLayout.
        sViewsWithIds.put(com.daltavia.home_api.ViewIds.cardInfoDistanceLl, 3);
        sViewsWithIds.put(com.daltavia.home_api.ViewIds.cardInfoBaseRl, 4);
        sViewsWithIds.put(com.daltavia.home_api.ViewIds.cardInfoTagsLl, 5);
        sViewsWithIds.put(com.daltavia.home_api.ViewIds.cardInfoGiftsLl, 6);
        sViewsWithIds.put(com.daltavia.home_api.ViewIds.cardInfoAvatarIv, 7);
        sViewsWithIds.put(com.daltavia.home_api.ViewIds.cardInfoLiveStatusRl, 8);
        sViewsWithIds.put(com.daltavia.home_api.ViewIds.cardInfoBannerRl, 9);
        sViewsWithIds.put(com.daltavia.home_api.ViewIds.cardInfoMonologueTv, 10);
        sViewsWithIds.put(com.daltavia.home_api.ViewIds.cardInfoMomentsFl, 11);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public HomeCardViewInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is one more than the highest slot used, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public HomeCardViewInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // included layouts are bound from their root views
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.obrovan.core.uikit.view.BannerTextView) bindings[9]
            , bindings[4] != null ? CardInfoBaseBinding.bind((View) bindings[4]) : null
            , bindings[3] != null ? CardInfoDistanceBinding.bind((View) bindings[3]) : null
            , bindings[6] != null ? CardInfoGiftsBinding.bind((View) bindings[6]) : null
            , (com.obrovan.core.uikit.view.UiKitSVGAImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            , (com.ctetin.expandabletextviewlibrary.ExpandableTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , bindings[5] != null ? CardInfoTagsBinding.bind((View) bindings[5]) : null
            );
        // The tags that located the tagged views are cleared once those views are resolved, then
        // setRootTag records this binding on the root view. invalidateAll comes last, so the first
        // rebind is scheduled only after every field is assigned.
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
                // The field starts with all bits set; this narrows the pending state to bit 0, and
                // any nonzero value counts as dirty.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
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
        // No variables are declared for this layout; the method stores nothing and returns true
        // for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole rebind, and after it hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
