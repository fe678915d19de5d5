/*
 * Concrete binding for the same layout. A static table assigns each id'd view a slot from 1 to 54
 * in a bindings array, and slot 0 holds the root ConstraintLayout. ViewDataBinding.mapBindings
 * walks the inflated tree and fills a 55-element array, and the constructor casts each slot into
 * the superclass constructor. The layout declares no variables and no observed fields, so the
 * dirty-flag cycle uses a single bit: invalidateAll sets it, requestRebind schedules
 * executeBindings, and executeBindings clears it without writing to any view.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.obrovan.core.uikit.view.memberid.BossMemberIdView;
import com.galtenix.me.view.VestFragMeLineItem;
import com.daltavia.feature.member.tvplay.ui.view.TvPlayLayout;
import com.daltavia.ui.base.view.CustomPromptBubbleView;
import com.daltavia.ui.me.view.FriendsCountView;
import com.daltavia.ui.me.view.HeadImageView;
import com.daltavia.ui.me.view.LoversView;
import com.daltavia.ui.me.view.UserLifeMarkLayout;
import com.daltavia.ui.me.widget.FragAchieveLayout;
import com.daltavia.ui.me.widget.FragMeLineItem;
import com.daltavia.ui.me.widget.FragMeNewVipTopView;
import com.daltavia.ui.message.view.MaskGuideView;
import com.daltavia.view.ActivityDragView;
import com.daltavia.view.common.BannerPagerView;

import me.daltavia.R;

public class DaltaviaMeMoshuVestFragmentBindingImpl extends DaltaviaMeMoshuVestFragmentBinding {
    /**
     * null because no included layout contributes its own binding. mapBindings then resolves only
     * the ids in sViewsWithIds.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to slot in the bindings array. Slots must be unique and below the 55 passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work, read and written only inside synchronized (this). In practice it is
     * only 0 or 1, apart from the transient -1 during construction.
     */
    public long mDirtyFlags;
    /**
     * The root ConstraintLayout from slot 0. It has no id, so the superclass exposes it through
     * its root rather than a named field.
     */
    public final ConstraintLayout mboundView0;

    static {
        // The order of the put calls has no effect, but each slot number here must match the
        // bindings index the constructor casts for that field.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.scroll_view, 1);
        sparseIntArray.put(R.id.content_layout, 2);
        sparseIntArray.put(R.id.check_tips, 3);
        sparseIntArray.put(R.id.head_img, 4);
        sparseIntArray.put(R.id.ll_me_base_info, 5);
        sparseIntArray.put(R.id.mi_my_nickname, 6);
        sparseIntArray.put(R.id.iv_birthday, 7);
        sparseIntArray.put(R.id.mi_my_vip, 8);
        sparseIntArray.put(R.id.daltavia_id_layout, 9);
        sparseIntArray.put(R.id.text_id, 10);
        sparseIntArray.put(R.id.view_boss_member_id, 11);
        sparseIntArray.put(R.id.btn_copy, 12);
        sparseIntArray.put(R.id.llyout_charm_level, 13);
        sparseIntArray.put(R.id.tv_charm_level_value, 14);
        sparseIntArray.put(R.id.iv_medal, 15);
        sparseIntArray.put(R.id.llyout_enter_detail, 16);
        sparseIntArray.put(R.id.arrow_right, 17);
        sparseIntArray.put(R.id.lovers_view, 18);
        sparseIntArray.put(R.id.friends_count_view, 19);
        sparseIntArray.put(R.id.v_new_vip_center, 20);
        sparseIntArray.put(R.id.achieve_layout, 21);
        sparseIntArray.put(R.id.me_img_items_fl, 22);
        sparseIntArray.put(R.id.tv_play_layout, 23);
        sparseIntArray.put(R.id.layout_life_mark, 24);
        sparseIntArray.put(R.id.banner_pager_view, 25);
        sparseIntArray.put(R.id.v_me_auth_divider_custome, 26);
        sparseIntArray.put(R.id.v_me_auth_divider, 27);
        sparseIntArray.put(R.id.item_layout, 28);
        sparseIntArray.put(R.id.real_gift, 29);
        sparseIntArray.put(R.id.apply_cupid, 30);
        sparseIntArray.put(R.id.skin_store, 31);
        sparseIntArray.put(R.id.daily_tasks, 32);
        sparseIntArray.put(R.id.family_tasks, 33);
        sparseIntArray.put(R.id.basic_item, 34);
        sparseIntArray.put(R.id.auth_item, 35);
        sparseIntArray.put(R.id.receive_wallet_item, 36);
        sparseIntArray.put(R.id.my_score, 37);
        sparseIntArray.put(R.id.rose_item, 38);
        sparseIntArray.put(R.id.vip_item, 39);
        sparseIntArray.put(R.id.achieve_item, 40);
        sparseIntArray.put(R.id.noble_item, 41);
        sparseIntArray.put(R.id.invisible_item, 42);
        sparseIntArray.put(R.id.money_item, 43);
        sparseIntArray.put(R.id.security_center_item, 44);
        sparseIntArray.put(R.id.configurable_item, 45);
        sparseIntArray.put(R.id.menu_wrapper, 46);
        sparseIntArray.put(R.id.v_me_wallet_divider, 47);
        sparseIntArray.put(R.id.setting_item, 48);
        sparseIntArray.put(R.id.contact_item, 49);
        sparseIntArray.put(R.id.qualifications_item, 50);
        sparseIntArray.put(R.id.cl_me_avatar_bubble, 51);
        sparseIntArray.put(R.id.cl_me_infos_bubble, 52);
        sparseIntArray.put(R.id.mask_guide_view, 53);
        sparseIntArray.put(R.id.valentine_button, 54);
    }

    public DaltaviaMeMoshuVestFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 55 equals the 54 id'd views plus the untagged root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }

    public DaltaviaMeMoshuVestFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the table. For example, achieve_item maps to 40, so
        // bindings[40] becomes achieveItem, the first view argument. A mismatched index causes a
        // ClassCastException, or silently wires the wrong view when the types coincide. The 0
        // means there are no observable local fields.
        super(bindingComponent, root, 0, (VestFragMeLineItem) bindings[40], (FragAchieveLayout) bindings[21], (VestFragMeLineItem) bindings[30], (ImageView) bindings[17], (VestFragMeLineItem) bindings[35], (BannerPagerView) bindings[25], (VestFragMeLineItem) bindings[34], (Button) bindings[12], (LinearLayout) bindings[3], (CustomPromptBubbleView) bindings[51], (CustomPromptBubbleView) bindings[52], (VestFragMeLineItem) bindings[45], (FragMeLineItem) bindings[49], (ConstraintLayout) bindings[2], (VestFragMeLineItem) bindings[32], (VestFragMeLineItem) bindings[33], (FriendsCountView) bindings[19], (HeadImageView) bindings[4], (VestFragMeLineItem) bindings[42], (FlexboxLayout) bindings[28], (ImageView) bindings[7], (ImageView) bindings[15], (UserLifeMarkLayout) bindings[24], (LinearLayout) bindings[5], (LinearLayout) bindings[13], (RelativeLayout) bindings[16], (LoversView) bindings[18], (MaskGuideView) bindings[53], (FrameLayout) bindings[22], (LinearLayout) bindings[46], (TextView) bindings[6], (ImageView) bindings[8], (VestFragMeLineItem) bindings[43], (VestFragMeLineItem) bindings[37], (VestFragMeLineItem) bindings[41], (FragMeLineItem) bindings[50], (VestFragMeLineItem) bindings[29], (VestFragMeLineItem) bindings[36], (VestFragMeLineItem) bindings[38], (ScrollView) bindings[1], (VestFragMeLineItem) bindings[44], (FragMeLineItem) bindings[48], (VestFragMeLineItem) bindings[31], (TextView) bindings[10], (TextView) bindings[14], (TvPlayLayout) bindings[23], (View) bindings[27], (View) bindings[26], (View) bindings[47], (FragMeNewVipTopView) bindings[20], (ActivityDragView) bindings[54], (BossMemberIdView) bindings[11], (VestFragMeLineItem) bindings[39], (LinearLayout) bindings[9]);
        // -1 sets every bit. invalidateAll below narrows it to 1 before any rebind can run.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the root's tag once mapBindings has read it. setRootTag then records this binding
        // on the root view, so a later lookup on that view returns this instance.
        constraintLayout.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings so that hasPendingBindings reports true until that pass
        // runs.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Shares the lock with hasPendingBindings and executeBindings, so the flag is never read
        // half-updated across threads.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the lock, which keeps the scheduling work from holding the binding's
        // monitor.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
