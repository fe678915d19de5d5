/*
 * Fills the abstract binding's view fields for layout daltavia_me_miyou_vest_fragment and tracks the
 * rebind state that ViewDataBinding expects. A static table maps each view id to a slot in a
 * 62-entry array. The two-argument constructor has mapBindings walk the root view and fill that
 * array, and the three-argument constructor then casts each slot into the superclass fields and
 * tags the root. The layout binds no variables or expressions, so mDirtyFlags is the only shared
 * state. invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reads it, each under the object's lock.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.obrovan.core.uikit.view.UiKitTabLayout;
import com.daltavia.feature.member.tvplay.ui.view.TvPlayLayout;
import com.daltavia.ui.base.view.CustomDrawerLayout;
import com.daltavia.ui.base.view.CustomPromptBubbleView;
import com.daltavia.ui.me.view.FriendsCountView;
import com.daltavia.ui.me.view.HeadImageView;
import com.daltavia.ui.me.view.UserLifeMarkLayout;
import com.daltavia.ui.me.widget.FragAchieveLayout;
import com.daltavia.ui.me.widget.FragMeLineItem;
import com.daltavia.ui.me.widget.FragMeNewVipTopView;
import com.daltavia.ui.message.view.MaskGuideView;
import com.daltavia.view.ActivityDragView;
import com.daltavia.view.common.BannerPagerView;

import me.daltavia.R;

public class DaltaviaMeMiyouVestFragmentBindingImpl extends DaltaviaMeMiyouVestFragmentBinding {
    /**
     * No included layouts are declared, so mapBindings gets no include table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a rebind is pending. It is read and written inside synchronized(this) in this
     * class, except for the constructor's first store.
     */
    public long mDirtyFlags;

    // Maps view ids to their index in the bindings array
    static {
        // Slots start at 1 because slot 0 is kept for the root view, which has no entry here. The
        // highest slot is 61, so the array size of 62 passed to mapBindings covers slots 0 to 61.
        // A new view needs its own slot, a larger size and a matching cast in the constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.coordinator_layout, 1);
        sViewsWithIds.put(R.id.appbar_layout, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.member_detail_avatar_bg, 4);
        sViewsWithIds.put(R.id.member_detail_avatar_bg_cover, 5);
        sViewsWithIds.put(R.id.check_tips, 6);
        sViewsWithIds.put(R.id.layout_top_info, 7);
        sViewsWithIds.put(R.id.member_detail_drawer_bt, 8);
        sViewsWithIds.put(R.id.iv_right_bt, 9);
        sViewsWithIds.put(R.id.layout_info, 10);
        sViewsWithIds.put(R.id.mi_my_nickname, 11);
        sViewsWithIds.put(R.id.iv_birthday, 12);
        sViewsWithIds.put(R.id.mi_my_vip, 13);
        sViewsWithIds.put(R.id.daltavia_id_layout, 14);
        sViewsWithIds.put(R.id.text_id, 15);
        sViewsWithIds.put(R.id.btn_copy, 16);
        sViewsWithIds.put(R.id.llyout_charm_level, 17);
        sViewsWithIds.put(R.id.tv_charm_level_value, 18);
        sViewsWithIds.put(R.id.friends_count_view, 19);
        sViewsWithIds.put(R.id.head_img, 20);
        sViewsWithIds.put(R.id.layout_vip, 21);
        sViewsWithIds.put(R.id.v_new_vip_center, 22);
        sViewsWithIds.put(R.id.achieve_layout, 23);
        sViewsWithIds.put(R.id.me_img_items_fl, 24);
        sViewsWithIds.put(R.id.tv_play_layout, 25);
        sViewsWithIds.put(R.id.layout_life_mark, 26);
        sViewsWithIds.put(R.id.banner_pager_view, 27);
        sViewsWithIds.put(R.id.v_me_auth_divider_custome, 28);
        sViewsWithIds.put(R.id.v_me_auth_divider, 29);
        sViewsWithIds.put(R.id.real_gift, 30);
        sViewsWithIds.put(R.id.apply_cupid, 31);
        sViewsWithIds.put(R.id.card_view_item1, 32);
        sViewsWithIds.put(R.id.skin_store, 33);
        sViewsWithIds.put(R.id.daily_tasks, 34);
        sViewsWithIds.put(R.id.family_tasks, 35);
        sViewsWithIds.put(R.id.basic_item, 36);
        sViewsWithIds.put(R.id.cl_me_infos_bubble, 37);
        sViewsWithIds.put(R.id.auth_item, 38);
        sViewsWithIds.put(R.id.v_auth_wallet_divider, 39);
        sViewsWithIds.put(R.id.card_view_item2, 40);
        sViewsWithIds.put(R.id.receive_wallet_item, 41);
        sViewsWithIds.put(R.id.my_score, 42);
        sViewsWithIds.put(R.id.rose_item, 43);
        sViewsWithIds.put(R.id.vip_item, 44);
        sViewsWithIds.put(R.id.achieve_item, 45);
        sViewsWithIds.put(R.id.noble_item, 46);
        sViewsWithIds.put(R.id.invisible_item, 47);
        sViewsWithIds.put(R.id.money_item, 48);
        sViewsWithIds.put(R.id.configurable_item, 49);
        sViewsWithIds.put(R.id.menu_wrapper, 50);
        sViewsWithIds.put(R.id.v_me_wallet_divider, 51);
        sViewsWithIds.put(R.id.card_view_item3, 52);
        sViewsWithIds.put(R.id.setting_item, 53);
        sViewsWithIds.put(R.id.contact_item, 54);
        sViewsWithIds.put(R.id.qualifications_item, 55);
        sViewsWithIds.put(R.id.mask_guide_view, 56);
        sViewsWithIds.put(R.id.toolbar, 57);
        sViewsWithIds.put(R.id.stl_member_detail_b, 58);
        sViewsWithIds.put(R.id.view_pager_tab, 59);
        sViewsWithIds.put(R.id.valentine_button, 60);
        sViewsWithIds.put(R.id.member_detail_drawer_view, 61);
    }

    public DaltaviaMeMiyouVestFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and puts each view whose id is in sViewsWithIds into its slot.
        // For example, the view with R.id.head_img lands in slot 20, which the next constructor
        // casts to HeadImageView for headImg.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending. After construction the value is 1 until
            // executeBindings runs.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The store happens under the same lock that executeBindings uses to clear the flags,
            // so the two cannot interleave. requestRebind then schedules the pass that clears the
            // flag.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so the value is ignored and every variableId gets
        // true.
        return true;
    }

    public DaltaviaMeMiyouVestFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the superclass's alphabetical parameter order, not in slot order. For
        // example, the first argument, achieveItem, is slot 45, and memberDetailDrawerLayout is
        // slot 0, the root. A view whose real type does not match its cast throws
        // ClassCastException here. Passing 0 as the local field count means nothing is observed.
        super(bindingComponent, root, 0, (FragMeLineItem) bindings[45], (FragAchieveLayout) bindings[23], (AppBarLayout) bindings[2], (FragMeLineItem) bindings[31], (FragMeLineItem) bindings[38], (BannerPagerView) bindings[27], (FragMeLineItem) bindings[36], (Button) bindings[16], (CardView) bindings[32], (CardView) bindings[40], (CardView) bindings[52], (LinearLayout) bindings[6], (CustomPromptBubbleView) bindings[37], (FragMeLineItem) bindings[49], (FragMeLineItem) bindings[54], (ConstraintLayout) bindings[3], (CoordinatorLayout) bindings[1], (FragMeLineItem) bindings[34], (FragMeLineItem) bindings[35], (FriendsCountView) bindings[19], (HeadImageView) bindings[20], (FragMeLineItem) bindings[47], (ImageView) bindings[12], (ImageView) bindings[9], (LinearLayout) bindings[10], (UserLifeMarkLayout) bindings[26], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[21], (LinearLayout) bindings[17], (MaskGuideView) bindings[56], (FrameLayout) bindings[24], (ImageView) bindings[4], (View) bindings[5], (ImageView) bindings[8], (CustomDrawerLayout) bindings[0], (FrameLayout) bindings[61], (LinearLayout) bindings[50], (TextView) bindings[11], (ImageView) bindings[13], (FragMeLineItem) bindings[48], (FragMeLineItem) bindings[42], (FragMeLineItem) bindings[46], (FragMeLineItem) bindings[55], (FragMeLineItem) bindings[30], (FragMeLineItem) bindings[41], (FragMeLineItem) bindings[43], (FragMeLineItem) bindings[53], (FragMeLineItem) bindings[33], (UiKitTabLayout) bindings[58], (TextView) bindings[15], (Toolbar) bindings[57], (TextView) bindings[18], (TvPlayLayout) bindings[25], (View) bindings[39], (View) bindings[29], (View) bindings[28], (View) bindings[51], (FragMeNewVipTopView) bindings[22], (ActivityDragView) bindings[60], (ViewPager) bindings[59], (FragMeLineItem) bindings[44], (LinearLayout) bindings[14]);
        // -1 sets every bit, but invalidateAll below replaces it with 1, so the constructor ends
        // with exactly one bit set.
        this.mDirtyFlags = -1L;
        // Clears the root drawer layout's tag once mapping has read the views.
        this.memberDetailDrawerLayout.setTag(null);
        // Records this binding on the root view, so later lookups of the binding for that view
        // find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flags. hasPendingBindings then returns false
        // until invalidateAll runs again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
