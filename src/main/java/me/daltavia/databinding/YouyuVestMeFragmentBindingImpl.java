/*
 * Binds the Me screen's views to typed fields, so callers can reach them without findViewById. The
 * two-argument constructor has ViewDataBinding.mapBindings walk the inflated tree once and fill a
 * 52-slot array. Slot 0 holds the outer ConstraintLayout and slots 1 to 51 are filled from the
 * viewIds table. The three-argument constructor then casts each slot and hands it up to the
 * superclass. The dirtyFlags field, guarded by the instance lock, is the only state shared by
 * invalidateAll, hasPendingBindings and executeBindings, and a rebind only clears it.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public class YouyuVestMeFragmentBindingImpl extends YouyuVestMeFragmentBinding  {

    /**
     * With no included layouts, mapBindings resolves only views in this layout's own tree.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array, and the second constructor reads the
     * array at exactly these numbers. Renumbering an id without changing the matching cast hands
     * the wrong view to the superclass. Slot 0 is never listed because mapBindings places the
     * layout's root there.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.vest_me_scroll_view, 1);
        viewIds.put(R.id.vest_me_constraint_layout, 2);
        viewIds.put(R.id.vest_me_linear_layout_1, 3);
        viewIds.put(R.id.vest_me_head_image, 4);
        viewIds.put(R.id.vest_me_image_1, 5);
        viewIds.put(R.id.vest_me_state_layout, 6);
        viewIds.put(R.id.vest_me_state_text_1, 7);
        viewIds.put(R.id.vest_me_image_2, 8);
        viewIds.put(R.id.vest_me_linear_layout_2, 9);
        viewIds.put(R.id.vest_me_text_1, 10);
        viewIds.put(R.id.vest_me_image_3, 11);
        viewIds.put(R.id.vest_me_image_4, 12);
        viewIds.put(R.id.vest_me_linear_layout_3, 13);
        viewIds.put(R.id.vest_me_text_2, 14);
        viewIds.put(R.id.vest_me_member_id, 15);
        viewIds.put(R.id.vest_me_state_text_2, 16);
        viewIds.put(R.id.vest_me_linear_layout_4, 17);
        viewIds.put(R.id.vest_me_text_3, 18);
        viewIds.put(R.id.vest_me_image_5, 19);
        viewIds.put(R.id.vest_me_image_6, 20);
        viewIds.put(R.id.vest_me_friends_count, 21);
        viewIds.put(R.id.vest_me_lovers, 22);
        viewIds.put(R.id.vest_me_frame_layout, 23);
        viewIds.put(R.id.vest_me_tv_play, 24);
        viewIds.put(R.id.vest_me_life_mark, 25);
        viewIds.put(R.id.vest_me_banner, 26);
        viewIds.put(R.id.vest_me_image_7, 27);
        viewIds.put(R.id.vest_me_linear_layout_5, 28);
        viewIds.put(R.id.vest_me_image_8, 29);
        viewIds.put(R.id.vest_me_image_9, 30);
        viewIds.put(R.id.vest_me_image_10, 31);
        viewIds.put(R.id.vest_me_image_11, 32);
        viewIds.put(R.id.vest_me_view, 33);
        viewIds.put(R.id.vest_me_line_item_1, 34);
        viewIds.put(R.id.vest_me_line_item_2, 35);
        viewIds.put(R.id.vest_me_line_item_3, 36);
        viewIds.put(R.id.vest_me_line_item_4, 37);
        viewIds.put(R.id.vest_me_line_item_5, 38);
        viewIds.put(R.id.vest_me_line_item_6, 39);
        viewIds.put(R.id.vest_me_line_item_7, 40);
        viewIds.put(R.id.vest_me_line_item_8, 41);
        viewIds.put(R.id.vest_me_line_item_9, 42);
        viewIds.put(R.id.vest_me_line_item_10, 43);
        viewIds.put(R.id.vest_me_line_item_11, 44);
        viewIds.put(R.id.vest_me_linear_layout_6, 45);
        viewIds.put(R.id.vest_me_line_item_12, 46);
        viewIds.put(R.id.vest_me_line_item_13, 47);
        viewIds.put(R.id.vest_me_prompt_bubble_1, 48);
        viewIds.put(R.id.vest_me_prompt_bubble_2, 49);
        viewIds.put(R.id.vest_me_mask_guide, 50);
        viewIds.put(R.id.vest_me_activity_drag, 51);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The array size must be the highest slot plus one: 51 + 1 = 52. Adding an id with slot 52
     * means raising this to 53.
     */
    public YouyuVestMeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, includes, viewIds));
    }
    /**
     * Casts are listed in the order the superclass constructor takes its views, not in slot order.
     * For example, the first argument is bindings[40], which viewIds assigns to
     * vest_me_line_item_7. The 0 tells the base class to track no observable fields. A slot whose
     * view was not found stays null and is passed on as null.
     */
    public YouyuVestMeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[40]
            , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[36]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[31]
            , (com.daltavia.view.common.BannerPagerView) bindings[26]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (com.daltavia.ui.base.view.CustomPromptBubbleView) bindings[48]
            , (com.daltavia.ui.base.view.CustomPromptBubbleView) bindings[49]
            , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[44]
            , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[29]
            , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[37]
            , (com.galtenix.me.view.VestFriendsCountView) bindings[21]
            , (com.daltavia.ui.me.view.YouYuHeadImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[42]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (com.obrovan.core.uikit.view.stateview.StateConstraintLayout) bindings[6]
            , (com.daltavia.ui.me.view.UserLifeMarkLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[7]
            , (com.daltavia.ui.me.view.LoversView) bindings[22]
            , (com.daltavia.ui.message.view.MaskGuideView) bindings[50]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[32]
            , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[39]
            , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[41]
            , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[47]
            , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[35]
            , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[38]
            , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[34]
            , (android.widget.ScrollView) bindings[1]
            , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[43]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (com.daltavia.feature.member.tvplay.ui.view.TvPlayLayout) bindings[24]
            , (android.view.View) bindings[33]
            , (com.daltavia.view.ActivityDragView) bindings[51]
            , (com.obrovan.core.uikit.view.memberid.BossMemberIdView) bindings[15]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Slot 0 has no entry in viewIds and no superclass field, so the outer layout is kept in
        // this class's own field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the layout marker tag frees the view's tag. setRootTag then records this
        // binding on root, so it can be looked up again from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // dirtyFlags starts with every bit set, and this call sets it to 1. Once the constructor
        // returns, hasPendingBindings reports true until the first rebind.
        invalidateAll();
    }

    /**
     * No view has a binding expression, so the rebind pass only resets the flags to 0, after which
     * hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    /**
     * Reads the 64-bit flag under the same lock its writers take, so it returns true only between
     * invalidateAll and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0 is the single flag this binding uses. The write happens inside the lock, but
     * requestRebind is called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The binding has no variable fields, so any id and value are reported as accepted and nothing
     * is stored or shown.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
