/*
 * Builds the concrete binding for this layout by walking the inflated tree once. mapBindings fills
 * a 62-slot array, putting the root at slot 0 and each view whose ID appears in sViewsWithIds at
 * its mapped slot, and the constructor casts those slots into the parent's typed fields. No layout
 * variables are handled, so the rebinding cycle only toggles mDirtyFlags: invalidateAll marks the
 * binding dirty and asks for a rebind, and executeBindings clears the flag without touching any
 * view. hasPendingBindings reports that flag under the same lock.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public class DaltaviaMeMiyouVestFragment2BindingImpl extends DaltaviaMeMiyouVestFragment2Binding {
  /**
   * Null because the layout pulls in no included sub-layouts, so mapBindings has no include slots
   * to fill.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view ID to its index in the bindings array; index 0 is kept for the root, which is
   * why numbering starts at 1. For example R.id.scroll_view maps to 1, so mapBindings stores the
   * NestedScrollView at bindings[1] and the constructor casts it into scrollView.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.scroll_view, 1);
    sViewsWithIds.put(R.id.content_layout, 2);
    sViewsWithIds.put(R.id.member_detail_avatar_bg, 3);
    sViewsWithIds.put(R.id.member_detail_avatar_bg_cover, 4);
    sViewsWithIds.put(R.id.check_tips, 5);
    sViewsWithIds.put(R.id.layout_top_info, 6);
    sViewsWithIds.put(R.id.member_detail_drawer_bt, 7);
    sViewsWithIds.put(R.id.iv_right_bt, 8);
    sViewsWithIds.put(R.id.layout_info, 9);
    sViewsWithIds.put(R.id.mi_my_nickname, 10);
    sViewsWithIds.put(R.id.iv_birthday, 11);
    sViewsWithIds.put(R.id.mi_my_vip, 12);
    sViewsWithIds.put(R.id.daltavia_id_layout, 13);
    sViewsWithIds.put(R.id.text_id, 14);
    sViewsWithIds.put(R.id.btn_copy, 15);
    sViewsWithIds.put(R.id.llyout_charm_level, 16);
    sViewsWithIds.put(R.id.tv_charm_level_value, 17);
    sViewsWithIds.put(R.id.friends_count_view, 18);
    sViewsWithIds.put(R.id.head_img, 19);
    sViewsWithIds.put(R.id.layout_vip, 20);
    sViewsWithIds.put(R.id.v_new_vip_center, 21);
    sViewsWithIds.put(R.id.achieve_layout, 22);
    sViewsWithIds.put(R.id.me_img_items_fl, 23);
    sViewsWithIds.put(R.id.tv_play_layout, 24);
    sViewsWithIds.put(R.id.layout_life_mark, 25);
    sViewsWithIds.put(R.id.banner_pager_view, 26);
    sViewsWithIds.put(R.id.v_me_auth_divider_custome, 27);
    sViewsWithIds.put(R.id.v_me_auth_divider, 28);
    sViewsWithIds.put(R.id.real_gift, 29);
    sViewsWithIds.put(R.id.apply_cupid, 30);
    sViewsWithIds.put(R.id.moment_divider, 31);
    sViewsWithIds.put(R.id.stl_member_detail_b, 32);
    sViewsWithIds.put(R.id.view_pager_tab, 33);
    sViewsWithIds.put(R.id.layout_moment, 34);
    sViewsWithIds.put(R.id.card_view_item1, 35);
    sViewsWithIds.put(R.id.skin_store, 36);
    sViewsWithIds.put(R.id.daily_tasks, 37);
    sViewsWithIds.put(R.id.family_tasks, 38);
    sViewsWithIds.put(R.id.basic_item, 39);
    sViewsWithIds.put(R.id.cl_me_infos_bubble, 40);
    sViewsWithIds.put(R.id.auth_item, 41);
    sViewsWithIds.put(R.id.v_auth_wallet_divider, 42);
    sViewsWithIds.put(R.id.card_view_item2, 43);
    sViewsWithIds.put(R.id.receive_wallet_item, 44);
    sViewsWithIds.put(R.id.my_score, 45);
    sViewsWithIds.put(R.id.rose_item, 46);
    sViewsWithIds.put(R.id.vip_item, 47);
    sViewsWithIds.put(R.id.achieve_item, 48);
    sViewsWithIds.put(R.id.noble_item, 49);
    sViewsWithIds.put(R.id.invisible_item, 50);
    sViewsWithIds.put(R.id.money_item, 51);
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

  public DaltaviaMeMiyouVestFragment2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length 62 is the highest slot, 61 for member_detail_drawer_view, plus one; an ID
    // added to the table with a slot above 61 needs this count raised to match.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
  }
  /**
   * Arguments follow the parent's alphabetical parameter order, so the slot numbers look
   * scattered: achieveItem comes first but is read from bindings[48].
   */
  public DaltaviaMeMiyouVestFragment2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 is passed as the local field count because this binding observes no fields.
    super(bindingComponent, root, 0
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[48]
        , (com.daltavia.ui.me.widget.FragAchieveLayout) bindings[22]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[30]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[41]
        , (com.daltavia.view.common.BannerPagerView) bindings[26]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[39]
        , (android.widget.Button) bindings[15]
        , (androidx.cardview.widget.CardView) bindings[35]
        , (androidx.cardview.widget.CardView) bindings[43]
        , (androidx.cardview.widget.CardView) bindings[55]
        , (android.widget.LinearLayout) bindings[5]
        , (com.daltavia.ui.base.view.CustomPromptBubbleView) bindings[40]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[52]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[57]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[37]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[38]
        , (com.daltavia.ui.me.view.FriendsCountView) bindings[18]
        , (com.daltavia.ui.me.view.HeadImageView) bindings[19]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[50]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (com.daltavia.ui.me.view.UserLifeMarkLayout) bindings[25]
        , (android.widget.FrameLayout) bindings[34]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[16]
        , (com.daltavia.ui.message.view.MaskGuideView) bindings[59]
        , (android.widget.FrameLayout) bindings[23]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (com.daltavia.ui.base.view.CustomDrawerLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[61]
        , (android.widget.LinearLayout) bindings[53]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[12]
        , (android.view.View) bindings[31]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[51]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[45]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[49]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[58]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[29]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[44]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[46]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[56]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[36]
        , (com.obrovan.core.uikit.view.UiKitTabLayout) bindings[32]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[17]
        , (com.daltavia.feature.member.tvplay.ui.view.TvPlayLayout) bindings[24]
        , (android.view.View) bindings[42]
        , (android.view.View) bindings[28]
        , (android.view.View) bindings[27]
        , (android.view.View) bindings[54]
        , (com.daltavia.ui.me.widget.FragMeNewVipTopView) bindings[21]
        , (com.daltavia.view.ActivityDragView) bindings[60]
        , (androidx.viewpager.widget.ViewPager) bindings[33]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[47]
        , (android.widget.LinearLayout) bindings[13]
        );
    // The root is the only view taken from slot 0 rather than by ID; its tag is cleared after
    // mapBindings has read it, so the view no longer carries the layout marker used during
    // mapping.
    this.memberDetailDrawerLayout.setTag(null);
    // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
    // later.
    setRootTag(root);
    // Marks the new binding dirty and schedules the first executeBindings pass. This also replaces
    // the all-ones initial value of mDirtyFlags with 1, because field initializers run after super
    // returns and before this constructor body.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Read under the same lock that invalidateAll and executeBindings write under, so a change
        // made on another thread is seen here.
        return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because there are no separate variables to track.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * No view is updated: with no variables or expressions, this pass only resets the flag, so
   * hasPendingBindings then returns false.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll immediately lowers it to 1;
   * after that it is only ever written as 1 or 0.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
