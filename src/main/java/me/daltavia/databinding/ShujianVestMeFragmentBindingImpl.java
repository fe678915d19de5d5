/*
 * Builds the concrete binding for shujian_vest_me_fragment. A static table maps each view id to a
 * slot, mapBindings walks the inflated tree once and fills a 52-element array, and the second
 * constructor casts every slot to its field's type for the abstract parent. The layout declares no
 * variables, so the rebind cycle tracks a single dirty bit. invalidateAll sets the bit and
 * requests a rebind, executeBindings clears it without touching any view, and hasPendingBindings
 * reports whether it is set.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public class ShujianVestMeFragmentBindingImpl extends ShujianVestMeFragmentBinding {

  /**
   * No included layout carries a binding of its own, so mapBindings receives null here.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  // view id -> index in the bindings array
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  /**
   * Starts at -1, with every bit set, so the binding counts as pending before the constructor's
   * invalidateAll narrows the flags to 1.
   */
  public long dirtyFlags = -1;
  /**
   * The top ConstraintLayout, taken from slot 0 rather than from the id table.
   */
  public final ConstraintLayout rootLayout;

  static {
    // Slots 1 to 51 follow layout order, and each id is used once. Slot 0 is reserved for the top
    // view, which is why mapBindings is sized 52. A new view needs its own id entry here, a larger
    // size and a matching cast in the constructor.
    viewsWithIds.put(R.id.scroll_view, 1);
    viewsWithIds.put(R.id.content_layout, 2);
    viewsWithIds.put(R.id.check_tips, 3);
    viewsWithIds.put(R.id.head_img, 4);
    viewsWithIds.put(R.id.setting_item, 5);
    viewsWithIds.put(R.id.ll_me_base_info, 6);
    viewsWithIds.put(R.id.mi_my_nickname, 7);
    viewsWithIds.put(R.id.iv_birthday, 8);
    viewsWithIds.put(R.id.mi_my_vip, 9);
    viewsWithIds.put(R.id.daltavia_id_layout, 10);
    viewsWithIds.put(R.id.text_id, 11);
    viewsWithIds.put(R.id.view_boss_member_id, 12);
    viewsWithIds.put(R.id.btn_copy, 13);
    viewsWithIds.put(R.id.llyout_charm_level, 14);
    viewsWithIds.put(R.id.tv_charm_level_value, 15);
    viewsWithIds.put(R.id.iv_medal, 16);
    viewsWithIds.put(R.id.llyout_enter_detail, 17);
    viewsWithIds.put(R.id.arrow_right, 18);
    viewsWithIds.put(R.id.friends_count_view, 19);
    viewsWithIds.put(R.id.lovers_view, 20);
    viewsWithIds.put(R.id.me_img_items_fl, 21);
    viewsWithIds.put(R.id.tv_play_layout, 22);
    viewsWithIds.put(R.id.layout_life_mark, 23);
    viewsWithIds.put(R.id.banner_pager_view, 24);
    viewsWithIds.put(R.id.vip_item, 25);
    viewsWithIds.put(R.id.item_layout2, 26);
    viewsWithIds.put(R.id.skin_store, 27);
    viewsWithIds.put(R.id.auth_item, 28);
    viewsWithIds.put(R.id.daily_tasks, 29);
    viewsWithIds.put(R.id.item_layout, 30);
    viewsWithIds.put(R.id.real_gift, 31);
    viewsWithIds.put(R.id.apply_cupid, 32);
    viewsWithIds.put(R.id.rose_item, 33);
    viewsWithIds.put(R.id.money_item, 34);
    viewsWithIds.put(R.id.family_tasks, 35);
    viewsWithIds.put(R.id.receive_wallet_item, 36);
    viewsWithIds.put(R.id.my_score, 37);
    viewsWithIds.put(R.id.achieve_item, 38);
    viewsWithIds.put(R.id.noble_item, 39);
    viewsWithIds.put(R.id.invisible_item, 40);
    viewsWithIds.put(R.id.security_center_item, 41);
    viewsWithIds.put(R.id.configurable_item, 42);
    viewsWithIds.put(R.id.menu_wrapper, 43);
    viewsWithIds.put(R.id.v_me_wallet_divider, 44);
    viewsWithIds.put(R.id.layout_help_qualifications, 45);
    viewsWithIds.put(R.id.contact_item, 46);
    viewsWithIds.put(R.id.qualifications_item, 47);
    viewsWithIds.put(R.id.cl_me_avatar_bubble, 48);
    viewsWithIds.put(R.id.cl_me_infos_bubble, 49);
    viewsWithIds.put(R.id.mask_guide_view, 50);
    viewsWithIds.put(R.id.valentine_button, 51);
  }

  /**
   * mapBindings searches root for every id in viewsWithIds. For example, R.id.head_img maps to 4,
   * so the ShuJianHeadImageView lands in bindings[4] and becomes headImg.
   */
  public ShujianVestMeFragmentBindingImpl( DataBindingComponent bindingComponent,  View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 52, includedLayouts, viewsWithIds));
  }
  /**
   * The casts follow the parent's parameter order, not slot order. The first argument,
   * achieveItem, comes from slot 38, and the next, applyCupid, from slot 32. A view of the wrong
   * class throws ClassCastException here.
   */
  public ShujianVestMeFragmentBindingImpl( DataBindingComponent bindingComponent,  View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[38]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[32]
        , (android.widget.ImageView) bindings[18]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[28]
        , (com.daltavia.view.common.BannerPagerView) bindings[24]
        , (android.widget.Button) bindings[13]
        , (android.widget.LinearLayout) bindings[3]
        , (com.daltavia.ui.base.view.CustomPromptBubbleView) bindings[48]
        , (com.daltavia.ui.base.view.CustomPromptBubbleView) bindings[49]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[42]
        , (com.obrovan.core.uikit.view.stateview.StateLinearLayout) bindings[46]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[29]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[35]
        , (com.galtenix.me.view.VestFriendsCountView) bindings[19]
        , (com.daltavia.ui.me.view.ShuJianHeadImageView) bindings[4]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[40]
        , (com.google.android.flexbox.FlexboxLayout) bindings[30]
        , (com.google.android.flexbox.FlexboxLayout) bindings[26]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.LinearLayout) bindings[45]
        , (com.daltavia.ui.me.view.UserLifeMarkLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[17]
        , (com.daltavia.ui.me.view.LoversView) bindings[20]
        , (com.daltavia.ui.message.view.MaskGuideView) bindings[50]
        , (android.widget.FrameLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[43]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[34]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[37]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[39]
        , (com.obrovan.core.uikit.view.stateview.StateLinearLayout) bindings[47]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[31]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[36]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[33]
        , (android.widget.ScrollView) bindings[1]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[41]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[5]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[27]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[15]
        , (com.daltavia.feature.member.tvplay.ui.view.TvPlayLayout) bindings[22]
        , (android.view.View) bindings[44]
        , (com.daltavia.view.ActivityDragView) bindings[51]
        , (com.obrovan.core.uikit.view.memberid.BossMemberIdView) bindings[12]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.LinearLayout) bindings[10]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the layout placed on its top view once mapping is done. setRootTag then
    // stores this binding on the root view, so the binding can be found again from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // The flag is set before requestRebind, so hasPendingBindings already reports true while the
    // rebind is pending.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Stores nothing and returns true for every variableId.
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only clears the flag. No view changes, because the layout binds no expressions.
        dirtyFlags = 0x0L;
    }
  }

}
