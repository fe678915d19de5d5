/*
 * Binds the orange_meet_vest_me_fragment layout by locating its views once and handing them to the
 * abstract parent as typed fields. The static viewsWithIds table gives each view id a slot in an
 * array. mapBindings walks the root tree and fills that array, with slot 0 for the root, and the
 * constructor casts each slot to the type the parent expects. The layout declares no variables, so
 * the dirty flag only records that a rebind was requested, and executeBindings just clears it.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.obrovan.core.uikit.view.stateview.StateConstraintLayout;

import me.daltavia.R;

public class OrangeMeetVestMeFragmentBindingImpl extends OrangeMeetVestMeFragmentBinding {
  /**
   * Null, so mapBindings gets no included-layout information and fills every slot from views found
   * directly in this tree.
   */
  public static final IncludedLayouts includedLayouts = null;

  /**
   * Slots run from 1 to 53 with no gaps, and slot 0 is reserved for the root, so the size passed
   * to mapBindings must be 54. To add a view, give it the next slot, raise that size, and pass the
   * slot in the matching constructor position.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.scroll_view, 1);
    viewsWithIds.put(R.id.content_layout, 2);
    viewsWithIds.put(R.id.check_tips, 3);
    viewsWithIds.put(R.id.head_img, 4);
    viewsWithIds.put(R.id.setting_item, 5);
    viewsWithIds.put(R.id.layout_base_info, 6);
    viewsWithIds.put(R.id.basic_item, 7);
    viewsWithIds.put(R.id.iv_base_info_red_point, 8);
    viewsWithIds.put(R.id.ll_me_base_info, 9);
    viewsWithIds.put(R.id.mi_my_nickname, 10);
    viewsWithIds.put(R.id.iv_birthday, 11);
    viewsWithIds.put(R.id.mi_my_vip, 12);
    // This slot feeds the parent's daltaviaIdLayout field, so the id and the field name differ.
    viewsWithIds.put(R.id.user_id_layout, 13);
    viewsWithIds.put(R.id.text_id, 14);
    viewsWithIds.put(R.id.view_boss_member_id, 15);
    viewsWithIds.put(R.id.btn_copy, 16);
    viewsWithIds.put(R.id.llyout_charm_level, 17);
    viewsWithIds.put(R.id.tv_charm_level_value, 18);
    viewsWithIds.put(R.id.iv_medal, 19);
    viewsWithIds.put(R.id.llyout_enter_detail, 20);
    viewsWithIds.put(R.id.arrow_right, 21);
    viewsWithIds.put(R.id.friends_count_view, 22);
    viewsWithIds.put(R.id.lovers_view, 23);
    viewsWithIds.put(R.id.me_img_items_fl, 24);
    viewsWithIds.put(R.id.tv_play_layout, 25);
    viewsWithIds.put(R.id.layout_life_mark, 26);
    viewsWithIds.put(R.id.banner_pager_view, 27);
    viewsWithIds.put(R.id.item_layout, 28);
    viewsWithIds.put(R.id.real_gift, 29);
    viewsWithIds.put(R.id.apply_cupid, 30);
    viewsWithIds.put(R.id.skin_store, 31);
    viewsWithIds.put(R.id.daily_tasks, 32);
    viewsWithIds.put(R.id.family_tasks, 33);
    viewsWithIds.put(R.id.auth_item, 34);
    viewsWithIds.put(R.id.receive_wallet_item, 35);
    viewsWithIds.put(R.id.my_score, 36);
    viewsWithIds.put(R.id.rose_item, 37);
    viewsWithIds.put(R.id.vip_item, 38);
    viewsWithIds.put(R.id.achieve_item, 39);
    viewsWithIds.put(R.id.noble_item, 40);
    viewsWithIds.put(R.id.invisible_item, 41);
    viewsWithIds.put(R.id.money_item, 42);
    viewsWithIds.put(R.id.security_center_item, 43);
    viewsWithIds.put(R.id.configurable_item, 44);
    viewsWithIds.put(R.id.menu_wrapper, 45);
    viewsWithIds.put(R.id.v_me_wallet_divider, 46);
    viewsWithIds.put(R.id.item_layout2, 47);
    viewsWithIds.put(R.id.contact_item, 48);
    viewsWithIds.put(R.id.qualifications_item, 49);
    viewsWithIds.put(R.id.cl_me_avatar_bubble, 50);
    viewsWithIds.put(R.id.cl_me_infos_bubble, 51);
    viewsWithIds.put(R.id.mask_guide_view, 52);
    viewsWithIds.put(R.id.valentine_button, 53);
  }

  /**
   * Root of the tree, taken from slot 0 and typed as StateConstraintLayout; it is kept here
   * because it is not one of the parent's named fields.
   */
  public final StateConstraintLayout rootView;

  /**
   * Starts with every bit set, so the binding reads as pending once the parent constructor
   * returns. The constructor then sets it to 1 through invalidateAll, and executeBindings resets
   * it to 0.
   */
  public long dirtyFlags = -1L;

  public OrangeMeetVestMeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Example: for a tree containing a view with R.id.achieve_item, mapBindings stores that view
    // at index 39, which the next constructor passes as achieveItem.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 54, includedLayouts, viewsWithIds));
  }

  public OrangeMeetVestMeFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields are observed. Each index must agree with viewsWithIds: the first view
    // argument is bindings[39] (achieve_item) because achieveItem is the parent's first view
    // parameter, while bindings[1] (scroll_view) appears much later as scrollView.
    super(bindingComponent, root, 0
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[39]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[30]
        , (android.widget.ImageView) bindings[21]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[34]
        , (com.daltavia.view.common.BannerPagerView) bindings[27]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[7]
        , (android.widget.Button) bindings[16]
        , (android.widget.LinearLayout) bindings[3]
        , (com.daltavia.ui.base.view.CustomPromptBubbleView) bindings[50]
        , (com.daltavia.ui.base.view.CustomPromptBubbleView) bindings[51]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[44]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[48]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[32]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[33]
        , (com.daltavia.ui.me.view.FriendsCountView) bindings[22]
        , (com.daltavia.ui.me.view.HeadImageView) bindings[4]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[41]
        , (com.google.android.flexbox.FlexboxLayout) bindings[28]
        , (com.google.android.flexbox.FlexboxLayout) bindings[47]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[19]
        , (com.obrovan.core.uikit.view.stateview.StateConstraintLayout) bindings[6]
        , (com.daltavia.ui.me.view.UserLifeMarkLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[20]
        , (com.daltavia.ui.me.view.LoversView) bindings[23]
        , (com.daltavia.ui.message.view.MaskGuideView) bindings[52]
        , (android.widget.FrameLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[45]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[12]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[42]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[36]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[40]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[49]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[29]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[35]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[37]
        , (android.widget.ScrollView) bindings[1]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[43]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[5]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[31]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[18]
        , (com.daltavia.feature.member.tvplay.ui.view.TvPlayLayout) bindings[25]
        , (android.view.View) bindings[46]
        , (com.daltavia.view.ActivityDragView) bindings[53]
        , (com.obrovan.core.uikit.view.memberid.BossMemberIdView) bindings[15]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[38]
        , (android.widget.LinearLayout) bindings[13]
        );
    // Clearing the root's tag drops the value the layout gave it. setRootTag then attaches this
    // binding to root, so later lookups on that view find this instance.
    this.rootView = (com.obrovan.core.uikit.view.stateview.StateConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    // Requests the first executeBindings; with nothing to bind, that pass only clears the flag.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock as the writers, so a request made on another thread is seen; any
    // nonzero value, including the initial -1, reports pending work.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the only flag bit in use; with no variables, no other bits ever carry meaning.
        dirtyFlags = 1L;
    }
    // Called after the lock is released, so scheduling a rebind never happens while this object's
    // monitor is held.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // No variables are declared, so the id and value are ignored and every call returns true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // There is nothing to apply to the views, so executing the bindings consists only of
        // clearing the pending flag.
        dirtyFlags = 0;
    }
  }
}
