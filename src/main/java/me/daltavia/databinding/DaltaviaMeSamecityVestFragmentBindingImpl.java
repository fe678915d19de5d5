/*
 * Concrete binding that finds the layout's views by id and hands them to the abstract parent's
 * constructor. A static table maps each view id to a slot in a 63-entry array, which
 * ViewDataBinding.mapBindings fills while walking the inflated hierarchy. The constructor then
 * picks slots by index and casts each to its declared type. The layout has no variables or
 * observed fields, so the dirty-flag methods only track whether a rebind was requested, and
 * executeBindings writes nothing to the views.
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
import com.daltavia.ui.me.view.LoversView;
import com.daltavia.ui.me.view.UserLifeMarkLayout;
import com.daltavia.ui.me.widget.FragAchieveLayout;
import com.daltavia.ui.me.widget.FragMeLineItem;
import com.daltavia.ui.me.widget.FragMeNewVipTopView;
import com.daltavia.ui.message.view.MaskGuideView;
import com.daltavia.view.ActivityDragView;
import com.daltavia.view.common.BannerPagerView;

import me.daltavia.R;

public class DaltaviaMeSamecityVestFragmentBindingImpl extends DaltaviaMeSamecityVestFragmentBinding {
    /**
     * No layouts are pulled in through include tags, so mapBindings receives null here and binds
     * no nested bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers start at 1 because slot 0 is reserved for the root view, which is why the array
     * has 63 entries for these 62 ids. For example, R.id.head_img maps to 7, so the view with that
     * id lands in bindings[7] and becomes the headImg argument.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds the pending-change bits and is read and written under the instance lock. Any nonzero
     * value means a rebind is pending: invalidateAll sets it to 1, and executeBindings resets it
     * to 0.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.coordinatorLayout, 1);
        sparseIntArray.put(R.id.appbar_layout, 2);
        sparseIntArray.put(R.id.content_layout, 3);
        sparseIntArray.put(R.id.layout_base_info, 4);
        sparseIntArray.put(R.id.member_detail_drawer_bt, 5);
        sparseIntArray.put(R.id.checkTips, 6);
        sparseIntArray.put(R.id.head_img, 7);
        sparseIntArray.put(R.id.llMeBaseInfo, 8);
        sparseIntArray.put(R.id.mi_my_nickname, 9);
        sparseIntArray.put(R.id.iv_birthday, 10);
        sparseIntArray.put(R.id.mi_my_vip, 11);
        sparseIntArray.put(R.id.daltavia_id_layout, 12);
        sparseIntArray.put(R.id.text_id, 13);
        sparseIntArray.put(R.id.btnCopy, 14);
        sparseIntArray.put(R.id.llyout_charm_level, 15);
        sparseIntArray.put(R.id.tv_charm_level_value, 16);
        sparseIntArray.put(R.id.ivMedal, 17);
        sparseIntArray.put(R.id.llyout_enter_detail, 18);
        sparseIntArray.put(R.id.arrow_right, 19);
        sparseIntArray.put(R.id.lovers_view, 20);
        sparseIntArray.put(R.id.friends_count_view, 21);
        sparseIntArray.put(R.id.roseItem, 22);
        sparseIntArray.put(R.id.layout_vip, 23);
        sparseIntArray.put(R.id.vNewVipCenter, 24);
        sparseIntArray.put(R.id.achieve_layout, 25);
        sparseIntArray.put(R.id.me_img_items_fl, 26);
        sparseIntArray.put(R.id.tv_play_layout, 27);
        sparseIntArray.put(R.id.layout_life_mark, 28);
        sparseIntArray.put(R.id.banner_pager_view, 29);
        sparseIntArray.put(R.id.v_me_auth_divider_custome, 30);
        sparseIntArray.put(R.id.v_me_auth_divider, 31);
        sparseIntArray.put(R.id.real_gift, 32);
        sparseIntArray.put(R.id.apply_cupid, 33);
        sparseIntArray.put(R.id.cardView_item_1, 34);
        sparseIntArray.put(R.id.skin_store, 35);
        sparseIntArray.put(R.id.dailyTasks, 36);
        sparseIntArray.put(R.id.familyTasks, 37);
        sparseIntArray.put(R.id.basicItem, 38);
        sparseIntArray.put(R.id.cl_me_infos_bubble, 39);
        sparseIntArray.put(R.id.authItem, 40);
        sparseIntArray.put(R.id.v_auth_wallet_divider, 41);
        sparseIntArray.put(R.id.cardView_item_2, 42);
        sparseIntArray.put(R.id.receive_wallet_item, 43);
        sparseIntArray.put(R.id.my_score, 44);
        sparseIntArray.put(R.id.vip_item, 45);
        sparseIntArray.put(R.id.achieveItem, 46);
        sparseIntArray.put(R.id.nobleItem, 47);
        sparseIntArray.put(R.id.invisible_item, 48);
        sparseIntArray.put(R.id.money_item, 49);
        sparseIntArray.put(R.id.configurableItem, 50);
        sparseIntArray.put(R.id.menu_wrapper, 51);
        sparseIntArray.put(R.id.v_me_wallet_divider, 52);
        sparseIntArray.put(R.id.cardView_item_3, 53);
        sparseIntArray.put(R.id.setting_item, 54);
        sparseIntArray.put(R.id.contactItem, 55);
        sparseIntArray.put(R.id.qualifications_item, 56);
        sparseIntArray.put(R.id.maskGuideView, 57);
        sparseIntArray.put(R.id.toolbar, 58);
        sparseIntArray.put(R.id.stl_member_detail_b, 59);
        sparseIntArray.put(R.id.view_pager_tab, 60);
        sparseIntArray.put(R.id.valentineButton, 61);
        sparseIntArray.put(R.id.member_detail_drawer_view, 62);
    }

    public DaltaviaMeSamecityVestFragmentBindingImpl(DataBindingComponent component, View root) {
        // Walks the hierarchy under root once, filling an array indexed by sViewsWithIds, then
        // delegates to the array-taking constructor. The size 63 must stay greater than the
        // highest slot in the table, or placing view 62 would run past the end of the array.
        this(component, root, ViewDataBinding.mapBindings(component, root, 63, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // The lock makes this read see a flag change made by invalidateAll or executeBindings on
        // another thread.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before the rebind is requested, so hasPendingBindings already
            // reports true by the time the scheduled pass runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so any id is accepted and ignored, and every call reports true.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // This only clears the pending flag, because with no variables or expressions there is
            // nothing to copy into the views.
            this.mDirtyFlags = 0L;
        }
    }

    public DaltaviaMeSamecityVestFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index here must match the slot that sViewsWithIds gave that view's id, and each
        // cast must match the view's class in the layout; otherwise construction fails with a
        // ClassCastException. Slot 0, the root, becomes memberDetailDrawerLayout. The local field
        // count is 0 because nothing is observed.
        super(bindingComponent, root, 0, (FragMeLineItem) bindings[46], (FragAchieveLayout) bindings[25], (AppBarLayout) bindings[2], (FragMeLineItem) bindings[33], (ImageView) bindings[19], (FragMeLineItem) bindings[40], (BannerPagerView) bindings[29], (FragMeLineItem) bindings[38], (Button) bindings[14], (CardView) bindings[34], (CardView) bindings[42], (CardView) bindings[53], (LinearLayout) bindings[6], (CustomPromptBubbleView) bindings[39], (FragMeLineItem) bindings[50], (FragMeLineItem) bindings[55], (ConstraintLayout) bindings[3], (CoordinatorLayout) bindings[1], (FragMeLineItem) bindings[36], (FragMeLineItem) bindings[37], (FriendsCountView) bindings[21], (HeadImageView) bindings[7], (FragMeLineItem) bindings[48], (ImageView) bindings[10], (ImageView) bindings[17], (LinearLayout) bindings[4], (UserLifeMarkLayout) bindings[28], (ConstraintLayout) bindings[23], (LinearLayout) bindings[8], (LinearLayout) bindings[15], (RelativeLayout) bindings[18], (LoversView) bindings[20], (MaskGuideView) bindings[57], (FrameLayout) bindings[26], (ImageView) bindings[5], (CustomDrawerLayout) bindings[0], (FrameLayout) bindings[62], (LinearLayout) bindings[51], (TextView) bindings[9], (ImageView) bindings[11], (FragMeLineItem) bindings[49], (FragMeLineItem) bindings[44], (FragMeLineItem) bindings[47], (FragMeLineItem) bindings[56], (FragMeLineItem) bindings[32], (FragMeLineItem) bindings[43], (FragMeLineItem) bindings[22], (FragMeLineItem) bindings[54], (FragMeLineItem) bindings[35], (UiKitTabLayout) bindings[59], (TextView) bindings[13], (Toolbar) bindings[58], (TextView) bindings[16], (TvPlayLayout) bindings[27], (View) bindings[41], (View) bindings[31], (View) bindings[30], (View) bindings[52], (FragMeNewVipTopView) bindings[24], (ActivityDragView) bindings[61], (ViewPager) bindings[60], (FragMeLineItem) bindings[45], (LinearLayout) bindings[12]);
        // Marks every bit dirty. The invalidateAll call below then replaces the mask with 1, which
        // is still nonzero.
        this.mDirtyFlags = -1L;
        // Clears the tag that mapBindings read from the root during the walk, so the root holds no
        // layout tag before this binding is stored.
        this.memberDetailDrawerLayout.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding call
        // for the same view returns this instance instead of building a new one.
        setRootTag(root);
        // Schedules the first binding pass, which here only resets mDirtyFlags to 0.
        invalidateAll();
    }
}
