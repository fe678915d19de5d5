/*
 * Implements the binding by mapping view ids to numbered slots and passing the slot contents, cast
 * to their view types, into the base constructor. The static table assigns slots 1 through 61 to
 * view ids, and mapBindings walks the root view to fill a 62-entry array, with slot 0 holding the
 * root itself. The binding holds no variables, so a rebind does no view work beyond clearing the
 * dirty flags. mDirtyFlags, guarded by the instance lock, records whether a rebind is pending
 * between invalidateAll and executeBindings.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.daltavia.feature.member.tvplay.ui.view.TvPlayLayout;
import com.daltavia.ui.base.view.CustomDrawerLayout;
import com.daltavia.ui.base.view.CustomPromptBubbleView;
import com.daltavia.ui.me.view.FriendsCountView;
import com.daltavia.ui.me.view.HeadImageView;
import com.daltavia.ui.me.view.LoversView;
import com.daltavia.ui.me.view.UserLifeMarkLayout;
import com.daltavia.ui.me.widget.FragAchieveLayout;
import com.daltavia.ui.me.widget.FragMeLineItem;
import com.daltavia.ui.message.view.MaskGuideView;
import com.daltavia.view.ActivityDragView;
import com.daltavia.view.common.BannerPagerView;

import me.daltavia.R;

public class DaltaviaMeQianyuVestFragmentBindingImpl extends DaltaviaMeQianyuVestFragmentBinding {
    /**
     * Null because no included layouts are mapped here, so mapBindings resolves only the ids
     * listed in sViewsWithIds.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to the array index where mapBindings stores that view; the constructor reads
     * the same indices back.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit flags, where any nonzero value means a rebind is pending; all reads and writes happen
     * inside synchronized (this).
     */
    public long mDirtyFlags;

    static {
        // Slot 0 is absent from this table because it is reserved for the root view, so numbering
        // of named views starts at 1.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.layout_base_info, 2);
        sViewsWithIds.put(R.id.member_detail_drawer_bt, 3);
        sViewsWithIds.put(R.id.image_custom_service, 4);
        sViewsWithIds.put(R.id.check_tips, 5);
        sViewsWithIds.put(R.id.head_img, 6);
        sViewsWithIds.put(R.id.friends_count_view, 7);
        sViewsWithIds.put(R.id.ll_me_base_info, 8);
        sViewsWithIds.put(R.id.mi_my_nickname, 9);
        sViewsWithIds.put(R.id.iv_birthday, 10);
        sViewsWithIds.put(R.id.mi_my_vip, 11);
        sViewsWithIds.put(R.id.daltavia_id_layout, 12);
        sViewsWithIds.put(R.id.text_id, 13);
        sViewsWithIds.put(R.id.btn_copy, 14);
        sViewsWithIds.put(R.id.llyout_charm_level, 15);
        sViewsWithIds.put(R.id.tv_charm_level_value, 16);
        sViewsWithIds.put(R.id.iv_medal, 17);
        sViewsWithIds.put(R.id.llyout_enter_detail, 18);
        sViewsWithIds.put(R.id.arrow_right, 19);
        sViewsWithIds.put(R.id.lovers_view, 20);
        sViewsWithIds.put(R.id.layout_vip, 21);
        sViewsWithIds.put(R.id.vip_item, 22);
        sViewsWithIds.put(R.id.achieve_layout, 23);
        sViewsWithIds.put(R.id.me_img_items_fl, 24);
        sViewsWithIds.put(R.id.tv_play_layout, 25);
        sViewsWithIds.put(R.id.layout_life_mark, 26);
        sViewsWithIds.put(R.id.banner_pager_view, 27);
        sViewsWithIds.put(R.id.v_me_auth_divider_custome, 28);
        sViewsWithIds.put(R.id.v_me_auth_divider, 29);
        sViewsWithIds.put(R.id.real_gift, 30);
        sViewsWithIds.put(R.id.apply_cupid, 31);
        sViewsWithIds.put(R.id.card_view_rose, 32);
        sViewsWithIds.put(R.id.rose_item, 33);
        sViewsWithIds.put(R.id.card_view_auth, 34);
        sViewsWithIds.put(R.id.auth_item, 35);
        sViewsWithIds.put(R.id.card_view_wallet, 36);
        sViewsWithIds.put(R.id.money_item, 37);
        sViewsWithIds.put(R.id.card_view_task, 38);
        sViewsWithIds.put(R.id.daily_tasks, 39);
        sViewsWithIds.put(R.id.card_view_item1, 40);
        sViewsWithIds.put(R.id.skin_store, 41);
        sViewsWithIds.put(R.id.family_tasks, 42);
        sViewsWithIds.put(R.id.basic_item, 43);
        sViewsWithIds.put(R.id.cl_me_infos_bubble, 44);
        sViewsWithIds.put(R.id.card_view_item2, 45);
        sViewsWithIds.put(R.id.receive_wallet_item, 46);
        sViewsWithIds.put(R.id.my_score, 47);
        sViewsWithIds.put(R.id.rose_item2, 48);
        sViewsWithIds.put(R.id.achieve_item, 49);
        sViewsWithIds.put(R.id.noble_item, 50);
        sViewsWithIds.put(R.id.invisible_item, 51);
        sViewsWithIds.put(R.id.configurable_item, 52);
        sViewsWithIds.put(R.id.menu_wrapper, 53);
        sViewsWithIds.put(R.id.v_me_wallet_divider, 54);
        sViewsWithIds.put(R.id.card_view_item3, 55);
        sViewsWithIds.put(R.id.setting_item, 56);
        sViewsWithIds.put(R.id.contact_item, 57);
        sViewsWithIds.put(R.id.qualifications_item, 58);
        sViewsWithIds.put(R.id.mask_guide_view, 59);
        sViewsWithIds.put(R.id.valentine_button, 60);
        sViewsWithIds.put(R.id.member_detail_drawer_view, 61);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Zero after executeBindings has run, and nonzero from construction or invalidateAll
            // until then.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public DaltaviaMeQianyuVestFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 62 covers slots 0 through 61: the root plus the 61 ids in the table; a
        // smaller count would leave the highest ids without a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit, and requestRebind then schedules executeBindings, which clears it
            // again.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public DaltaviaMeQianyuVestFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds: for example, R.id.achieve_item maps to 49, so
        // bindings[49] becomes achieveItem, and bindings[0], the root, becomes
        // memberDetailDrawerLayout. A wrong index would cast the wrong view and throw
        // ClassCastException when the types differ.
        super(bindingComponent, root, 0, (FragMeLineItem) bindings[49], (FragAchieveLayout) bindings[23], (FragMeLineItem) bindings[31], (ImageView) bindings[19], (FragMeLineItem) bindings[35], (BannerPagerView) bindings[27], (FragMeLineItem) bindings[43], (Button) bindings[14], (CardView) bindings[34], (CardView) bindings[40], (CardView) bindings[45], (CardView) bindings[55], (CardView) bindings[32], (CardView) bindings[38], (CardView) bindings[36], (LinearLayout) bindings[5], (CustomPromptBubbleView) bindings[44], (FragMeLineItem) bindings[52], (FragMeLineItem) bindings[57], (ConstraintLayout) bindings[1], (FragMeLineItem) bindings[39], (FragMeLineItem) bindings[42], (FriendsCountView) bindings[7], (HeadImageView) bindings[6], (ImageView) bindings[4], (FragMeLineItem) bindings[51], (ImageView) bindings[10], (ImageView) bindings[17], (LinearLayout) bindings[2], (UserLifeMarkLayout) bindings[26], (ConstraintLayout) bindings[21], (LinearLayout) bindings[8], (LinearLayout) bindings[15], (RelativeLayout) bindings[18], (LoversView) bindings[20], (MaskGuideView) bindings[59], (FrameLayout) bindings[24], (ImageView) bindings[3], (CustomDrawerLayout) bindings[0], (FrameLayout) bindings[61], (LinearLayout) bindings[53], (TextView) bindings[9], (ImageView) bindings[11], (FragMeLineItem) bindings[37], (FragMeLineItem) bindings[47], (FragMeLineItem) bindings[50], (FragMeLineItem) bindings[58], (FragMeLineItem) bindings[30], (FragMeLineItem) bindings[46], (FragMeLineItem) bindings[33], (FragMeLineItem) bindings[48], (FragMeLineItem) bindings[56], (FragMeLineItem) bindings[41], (TextView) bindings[13], (TextView) bindings[16], (TvPlayLayout) bindings[25], (View) bindings[29], (View) bindings[28], (View) bindings[54], (ActivityDragView) bindings[60], (ImageView) bindings[22], (LinearLayout) bindings[12]);
        // All bits are set before invalidateAll runs, so the binding counts as pending even before
        // the first rebind is requested.
        this.mDirtyFlags = -1L;
        // Clears any tag left on the root view by the layout, so the tag slot is free before the
        // binding records itself on the root.
        this.memberDetailDrawerLayout.setTag(null);
        // Records this binding on the root view, so a later lookup of the root returns this
        // instance instead of creating a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No view values are written here; the only effect of a rebind is clearing the pending
            // state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, since the class has no variable fields to
        // assign.
        return true;
    }
}
