/*
 * Binds a fixed layout whose root is a ConstraintLayout holding 56 identified child views, and
 * exposes each as a typed field of the superclass. A static table maps each view resource ID to a
 * slot in an array. The first constructor asks the data binding library to walk the inflated tree
 * and fill that array, and the second casts each slot to its view type and hands them to the
 * superclass. The layout has no bound variables or expressions, so the dirty flag only records
 * that an empty rebind is due, and executeBindings merely clears it.
 */
package me.daltavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class YouxianVestMeFragmentBindingImpl extends YouxianVestMeFragmentBinding  {

    /**
     * Always null, because the layout includes no other binding layouts, so mapBindings has no
     * included layouts to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID in the layout to its slot in the bindings array. Slot 0 is left for
        // the root, so the IDs start at 1. The slot numbers must stay in step with the casts in
        // the second constructor, since a mismatch would cast the wrong view and throw
        // ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.daltavia.R.id.me_scroll_view, 1);
        sViewsWithIds.put(me.daltavia.R.id.me_constraint_layout, 2);
        sViewsWithIds.put(me.daltavia.R.id.me_linear_layout_3, 3);
        sViewsWithIds.put(me.daltavia.R.id.me_line_item_4, 4);
        sViewsWithIds.put(me.daltavia.R.id.me_image_5, 5);
        sViewsWithIds.put(me.daltavia.R.id.me_image_6, 6);
        sViewsWithIds.put(me.daltavia.R.id.me_state_layout, 7);
        sViewsWithIds.put(me.daltavia.R.id.me_linear_layout_8, 8);
        sViewsWithIds.put(me.daltavia.R.id.me_head_image, 9);
        sViewsWithIds.put(me.daltavia.R.id.me_text_10, 10);
        sViewsWithIds.put(me.daltavia.R.id.me_image_11, 11);
        sViewsWithIds.put(me.daltavia.R.id.me_image_12, 12);
        sViewsWithIds.put(me.daltavia.R.id.me_linear_layout_13, 13);
        sViewsWithIds.put(me.daltavia.R.id.me_text_14, 14);
        sViewsWithIds.put(me.daltavia.R.id.me_boss_member_id, 15);
        sViewsWithIds.put(me.daltavia.R.id.me_state_text, 16);
        sViewsWithIds.put(me.daltavia.R.id.me_linear_layout_17, 17);
        sViewsWithIds.put(me.daltavia.R.id.me_text_18, 18);
        sViewsWithIds.put(me.daltavia.R.id.me_image_19, 19);
        sViewsWithIds.put(me.daltavia.R.id.me_relative_layout, 20);
        sViewsWithIds.put(me.daltavia.R.id.me_image_21, 21);
        sViewsWithIds.put(me.daltavia.R.id.me_friends_count, 22);
        sViewsWithIds.put(me.daltavia.R.id.me_lovers_view, 23);
        sViewsWithIds.put(me.daltavia.R.id.me_frame_layout, 24);
        sViewsWithIds.put(me.daltavia.R.id.me_tv_play_layout, 25);
        sViewsWithIds.put(me.daltavia.R.id.me_life_mark_layout, 26);
        sViewsWithIds.put(me.daltavia.R.id.me_banner_pager, 27);
        sViewsWithIds.put(me.daltavia.R.id.me_card_view, 28);
        sViewsWithIds.put(me.daltavia.R.id.me_text_29, 29);
        sViewsWithIds.put(me.daltavia.R.id.me_linear_layout_30, 30);
        sViewsWithIds.put(me.daltavia.R.id.me_linear_layout_31, 31);
        sViewsWithIds.put(me.daltavia.R.id.me_linear_layout_32, 32);
        sViewsWithIds.put(me.daltavia.R.id.me_linear_layout_33, 33);
        sViewsWithIds.put(me.daltavia.R.id.me_linear_layout_34, 34);
        sViewsWithIds.put(me.daltavia.R.id.me_text_35, 35);
        sViewsWithIds.put(me.daltavia.R.id.me_flexbox_layout, 36);
        sViewsWithIds.put(me.daltavia.R.id.me_line_item_37, 37);
        sViewsWithIds.put(me.daltavia.R.id.me_line_item_38, 38);
        sViewsWithIds.put(me.daltavia.R.id.me_line_item_39, 39);
        sViewsWithIds.put(me.daltavia.R.id.me_line_item_40, 40);
        sViewsWithIds.put(me.daltavia.R.id.me_line_item_41, 41);
        sViewsWithIds.put(me.daltavia.R.id.me_line_item_42, 42);
        sViewsWithIds.put(me.daltavia.R.id.me_line_item_43, 43);
        sViewsWithIds.put(me.daltavia.R.id.me_line_item_44, 44);
        sViewsWithIds.put(me.daltavia.R.id.me_line_item_45, 45);
        sViewsWithIds.put(me.daltavia.R.id.me_line_item_46, 46);
        sViewsWithIds.put(me.daltavia.R.id.me_line_item_47, 47);
        sViewsWithIds.put(me.daltavia.R.id.me_line_item_48, 48);
        sViewsWithIds.put(me.daltavia.R.id.me_line_item_49, 49);
        sViewsWithIds.put(me.daltavia.R.id.me_line_item_50, 50);
        sViewsWithIds.put(me.daltavia.R.id.me_linear_layout_51, 51);
        sViewsWithIds.put(me.daltavia.R.id.me_plain_view, 52);
        sViewsWithIds.put(me.daltavia.R.id.me_prompt_bubble_53, 53);
        sViewsWithIds.put(me.daltavia.R.id.me_prompt_bubble_54, 54);
        sViewsWithIds.put(me.daltavia.R.id.me_mask_guide_view, 55);
        // The highest slot is 56, which is why the bindings array is sized 57.
        sViewsWithIds.put(me.daltavia.R.id.me_activity_drag_view, 56);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public YouxianVestMeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and stores each view found in sViewsWithIds
        // at its mapped index, and puts the tagged root at index 0. For example, the view with ID
        // me_head_image lands at bindings[9].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    public YouxianVestMeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields, then the views in the superclass
        // constructor's parameter order, not in slot order. For example, bindings[9] is cast to
        // YouXianHeadImageView and given as the seventeenth view, while bindings[1] is cast to
        // ScrollView and given as the forty-third.
        super(bindingComponent, root, 0
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[43]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[38]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[34]
            , (com.daltavia.view.common.BannerPagerView) bindings[27]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (android.widget.LinearLayout) bindings[3]
            , (com.daltavia.ui.base.view.CustomPromptBubbleView) bindings[53]
            , (com.daltavia.ui.base.view.CustomPromptBubbleView) bindings[54]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[47]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[32]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[39]
            , (com.galtenix.me.view.VestFriendsCountView) bindings[22]
            , (com.daltavia.ui.me.view.YouXianHeadImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[45]
            , (com.google.android.flexbox.FlexboxLayout) bindings[36]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (com.obrovan.core.uikit.view.stateview.StateConstraintLayout) bindings[7]
            , (com.daltavia.ui.me.view.UserLifeMarkLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.daltavia.ui.me.view.LoversView) bindings[23]
            , (com.daltavia.ui.message.view.MaskGuideView) bindings[55]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[46]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[41]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[44]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[50]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[37]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[40]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[42]
            , (android.widget.ScrollView) bindings[1]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[48]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[4]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (com.daltavia.feature.member.tvplay.ui.view.TvPlayLayout) bindings[25]
            , (android.view.View) bindings[52]
            , (com.daltavia.view.ActivityDragView) bindings[56]
            , (com.obrovan.core.uikit.view.memberid.BossMemberIdView) bindings[15]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[13]
            );
        // The root view has no ID in the table, so it is read from slot 0, where mapBindings puts
        // the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view once mapping has used it, so the layout marker no longer
        // sits on the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can later return the same
        // binding for that view instead of building a new one.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It lowers the flag to
        // 1 and schedules the first, empty, rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock that invalidateAll and executeBindings use to
        // write it. A nonzero value means a rebind is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables, so bit 0 stands for the
                // whole binding.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. The library schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. Any ID is accepted, nothing is stored and the result
        // is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the rebind only clears the flags. After that,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
