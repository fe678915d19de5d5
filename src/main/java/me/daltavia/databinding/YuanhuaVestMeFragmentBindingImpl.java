/*
 * Holds the views of one inflated layout as typed fields and tracks whether a binding pass is due,
 * with no variables or expressions behind it. The static table gives each view id a slot. The
 * first constructor fills a 56-slot array from the root view through mapBindings, and the second
 * casts each slot to its view type and hands them to the superclass. invalidateAll then marks the
 * binding dirty and asks for a rebind. executeBindings later only clears the flag, since there is
 * nothing to write into the views, and every read and write of the flag locks on the instance.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public class YuanhuaVestMeFragmentBindingImpl extends YuanhuaVestMeFragmentBinding {

    /**
     * Null tells mapBindings that the layout has no included layouts to resolve, so only the id
     * table below decides which views get slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Shared by every instance and filled once in the static block; keys are view ids and values
     * are indexes into the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit mask of pending work, where any nonzero value means a binding pass is still due. It
     * starts at -1 (all bits set) and invalidateAll narrows it to 1, so in both states
     * hasPendingBindings reports true until executeBindings runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout, taken from slot 0; it has no entry in the id table because
     * mapBindings places the root view itself at index 0.
     */
    public final ConstraintLayout mboundView0;

    // Maps view ids to their slot in the bindings array
    static {
        // Indexes start at 1 because slot 0 belongs to the root. Each index must stay unique and
        // below the array size passed to mapBindings.
        sViewsWithIds.put(R.id.vest_me_scroll_view, 1);
        sViewsWithIds.put(R.id.vest_me_constraint_layout, 2);
        sViewsWithIds.put(R.id.vest_me_linear_layout_3, 3);
        sViewsWithIds.put(R.id.vest_me_line_item, 4);
        sViewsWithIds.put(R.id.vest_me_image_view_5, 5);
        sViewsWithIds.put(R.id.vest_me_image_view_6, 6);
        sViewsWithIds.put(R.id.vest_me_text_view_7, 7);
        sViewsWithIds.put(R.id.vest_me_state_layout, 8);
        sViewsWithIds.put(R.id.vest_me_head_image, 9);
        sViewsWithIds.put(R.id.vest_me_linear_layout_10, 10);
        sViewsWithIds.put(R.id.vest_me_text_view_11, 11);
        sViewsWithIds.put(R.id.vest_me_image_view_12, 12);
        sViewsWithIds.put(R.id.vest_me_image_view_13, 13);
        sViewsWithIds.put(R.id.vest_me_linear_layout_14, 14);
        sViewsWithIds.put(R.id.vest_me_text_view_15, 15);
        sViewsWithIds.put(R.id.vest_me_member_id, 16);
        sViewsWithIds.put(R.id.vest_me_state_text, 17);
        sViewsWithIds.put(R.id.vest_me_linear_layout_18, 18);
        sViewsWithIds.put(R.id.vest_me_text_view_19, 19);
        sViewsWithIds.put(R.id.vest_me_image_view_20, 20);
        sViewsWithIds.put(R.id.vest_me_relative_layout, 21);
        sViewsWithIds.put(R.id.vest_me_image_view_22, 22);
        sViewsWithIds.put(R.id.vest_me_friends_count, 23);
        sViewsWithIds.put(R.id.vest_me_lovers, 24);
        sViewsWithIds.put(R.id.vest_me_frame_layout, 25);
        sViewsWithIds.put(R.id.vest_me_tv_play, 26);
        sViewsWithIds.put(R.id.vest_me_life_mark, 27);
        sViewsWithIds.put(R.id.vest_me_banner, 28);
        sViewsWithIds.put(R.id.vest_me_card, 29);
        sViewsWithIds.put(R.id.vest_me_linear_layout_30, 30);
        sViewsWithIds.put(R.id.vest_me_image_view_31, 31);
        sViewsWithIds.put(R.id.vest_me_image_view_32, 32);
        sViewsWithIds.put(R.id.vest_me_image_view_33, 33);
        sViewsWithIds.put(R.id.vest_me_linear_layout_34, 34);
        sViewsWithIds.put(R.id.vest_me_flexbox, 35);
        sViewsWithIds.put(R.id.vest_me_line_item_36, 36);
        sViewsWithIds.put(R.id.vest_me_line_item_37, 37);
        sViewsWithIds.put(R.id.vest_me_line_item_38, 38);
        sViewsWithIds.put(R.id.vest_me_line_item_39, 39);
        sViewsWithIds.put(R.id.vest_me_line_item_40, 40);
        sViewsWithIds.put(R.id.vest_me_line_item_41, 41);
        sViewsWithIds.put(R.id.vest_me_line_item_42, 42);
        sViewsWithIds.put(R.id.vest_me_line_item_43, 43);
        sViewsWithIds.put(R.id.vest_me_line_item_44, 44);
        sViewsWithIds.put(R.id.vest_me_line_item_45, 45);
        sViewsWithIds.put(R.id.vest_me_line_item_46, 46);
        sViewsWithIds.put(R.id.vest_me_line_item_47, 47);
        sViewsWithIds.put(R.id.vest_me_line_item_48, 48);
        sViewsWithIds.put(R.id.vest_me_line_item_49, 49);
        sViewsWithIds.put(R.id.vest_me_linear_layout_50, 50);
        sViewsWithIds.put(R.id.vest_me_view_51, 51);
        sViewsWithIds.put(R.id.vest_me_prompt_bubble_52, 52);
        sViewsWithIds.put(R.id.vest_me_prompt_bubble_53, 53);
        sViewsWithIds.put(R.id.vest_me_mask_guide, 54);
        // 55 is the highest index, which is why the array is sized 56 (indexes 0 to 55).
        sViewsWithIds.put(R.id.vest_me_activity_drag, 55);
    }

    public YuanhuaVestMeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Walks the view tree under root and stores each view whose id is in sViewsWithIds at its
        // mapped index. A view missing from the inflated layout leaves its slot null, and that
        // null reaches its field unchanged.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    public YuanhuaVestMeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each index must
        // match the field it feeds. A wrong index, or a view of another class in the layout, fails
        // here with a ClassCastException. The 0 goes to ViewDataBinding as its count of observed
        // local fields, and none are tracked.
        super(bindingComponent, root, 0
            , (com.galtenix.me.view.VestFragMeLineItem2) bindings[42]
            , (com.galtenix.me.view.VestFragMeLineItem2) bindings[37]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[33]
            , (com.daltavia.view.common.BannerPagerView) bindings[28]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (android.widget.LinearLayout) bindings[3]
            , (com.daltavia.ui.base.view.CustomPromptBubbleView) bindings[52]
            , (com.daltavia.ui.base.view.CustomPromptBubbleView) bindings[53]
            , (com.galtenix.me.view.VestFragMeLineItem2) bindings[46]
            , (com.galtenix.me.view.VestFragMeLineItem2) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[34]
            , (com.galtenix.me.view.VestFragMeLineItem2) bindings[38]
            , (com.galtenix.me.view.VestFriendsCountView) bindings[23]
            , (com.daltavia.ui.me.view.HeadImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.galtenix.me.view.VestFragMeLineItem2) bindings[44]
            , (com.google.android.flexbox.FlexboxLayout) bindings[35]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (com.obrovan.core.uikit.view.stateview.StateConstraintLayout) bindings[8]
            , (com.daltavia.ui.me.view.UserLifeMarkLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.daltavia.ui.me.view.LoversView) bindings[24]
            , (com.daltavia.ui.message.view.MaskGuideView) bindings[54]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (com.galtenix.me.view.VestFragMeLineItem2) bindings[45]
            , (com.galtenix.me.view.VestFragMeLineItem2) bindings[40]
            , (com.galtenix.me.view.VestFragMeLineItem2) bindings[43]
            , (com.galtenix.me.view.VestFragMeLineItem2) bindings[49]
            , (com.galtenix.me.view.VestFragMeLineItem2) bindings[36]
            , (com.galtenix.me.view.VestFragMeLineItem2) bindings[39]
            , (com.galtenix.me.view.VestFragMeLineItem2) bindings[41]
            , (android.widget.ScrollView) bindings[1]
            , (com.galtenix.me.view.VestFragMeLineItem2) bindings[47]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[4]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (com.daltavia.feature.member.tvplay.ui.view.TvPlayLayout) bindings[26]
            , (android.view.View) bindings[51]
            , (com.daltavia.view.ActivityDragView) bindings[55]
            , (com.obrovan.core.uikit.view.memberid.BossMemberIdView) bindings[16]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding in the root view's tag, so later lookups from the view find this
        // instance.
        setRootTag(root);
        // Runs last, after every field is set, so the rebind it schedules sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask rather than ORing into it; with no variables, one bit is
                // enough to mean a rebind is needed.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling the rebind never holds the instance monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so the value is ignored, nothing is stored, and true
        // is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending state; no view is touched because the layout binds no
            // expressions.
            mDirtyFlags = 0;
        }
    }
}
