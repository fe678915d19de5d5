/*
 * Supplies the concrete binding for guyou_vest_me_fragment: a static table maps each view id to a
 * slot, mapBindings walks the inflated tree once to fill a 57-slot array, and the constructor
 * casts each slot into the matching parent field. Slot 0 holds the root ConstraintLayout and slots
 * 1 to 56 hold the views listed in viewsWithIds. The layout has no expressions or variables, so
 * the rebind cycle only manages a dirty flag: invalidateAll sets it, hasPendingBindings reports it
 * and executeBindings clears it.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public class GuyouVestMeFragmentBindingImpl extends GuyouVestMeFragmentBinding {
  /**
   * Null because no included layouts are bound, so mapBindings creates no nested bindings.
   */
  public static final ViewDataBinding.IncludedLayouts includes;

  /**
   * Keys are view ids and values are indices into the bindings array; every index must be unique
   * and below the 57 given to mapBindings, and the constructor's bindings[n] casts depend on these
   * exact numbers.
   */
  public static final SparseIntArray viewsWithIds;
  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // Example: scroll_view maps to 1, so mapBindings stores the ScrollView in bindings[1], which
    // the constructor passes on as the scrollView argument.
    viewsWithIds.put(R.id.scroll_view, 1);
    viewsWithIds.put(R.id.content_layout, 2);
    viewsWithIds.put(R.id.check_tips, 3);
    viewsWithIds.put(R.id.head_img, 4);
    viewsWithIds.put(R.id.setting_item, 5);
    viewsWithIds.put(R.id.image_setting_item, 6);
    viewsWithIds.put(R.id.image_basic_item, 7);
    viewsWithIds.put(R.id.basic_item, 8);
    viewsWithIds.put(R.id.ll_me_base_info, 9);
    viewsWithIds.put(R.id.mi_my_nickname, 10);
    viewsWithIds.put(R.id.iv_birthday, 11);
    viewsWithIds.put(R.id.mi_my_vip, 12);
    viewsWithIds.put(R.id.daltavia_id_layout, 13);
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
    viewsWithIds.put(R.id.cardview_vip_item, 28);
    viewsWithIds.put(R.id.layout_skin_store, 29);
    viewsWithIds.put(R.id.skin_store, 30);
    viewsWithIds.put(R.id.daily_tasks, 31);
    viewsWithIds.put(R.id.layout_auth, 32);
    viewsWithIds.put(R.id.vip_item, 33);
    viewsWithIds.put(R.id.auth_item, 34);
    viewsWithIds.put(R.id.item_layout, 35);
    viewsWithIds.put(R.id.real_gift, 36);
    viewsWithIds.put(R.id.apply_cupid, 37);
    viewsWithIds.put(R.id.family_tasks, 38);
    viewsWithIds.put(R.id.receive_wallet_item, 39);
    viewsWithIds.put(R.id.my_score, 40);
    viewsWithIds.put(R.id.rose_item, 41);
    viewsWithIds.put(R.id.achieve_item, 42);
    viewsWithIds.put(R.id.noble_item, 43);
    viewsWithIds.put(R.id.invisible_item, 44);
    viewsWithIds.put(R.id.money_item, 45);
    viewsWithIds.put(R.id.configurable_item, 46);
    viewsWithIds.put(R.id.security_center_item, 47);
    viewsWithIds.put(R.id.menu_wrapper, 48);
    viewsWithIds.put(R.id.v_me_wallet_divider, 49);
    viewsWithIds.put(R.id.item_layout2, 50);
    viewsWithIds.put(R.id.contact_item, 51);
    viewsWithIds.put(R.id.qualifications_item, 52);
    viewsWithIds.put(R.id.cl_me_avatar_bubble, 53);
    viewsWithIds.put(R.id.cl_me_infos_bubble, 54);
    viewsWithIds.put(R.id.mask_guide_view, 55);
    viewsWithIds.put(R.id.valentine_button, 56);
  }

  /**
   * Starts at -1 so every bit reads as dirty until invalidateAll narrows it to 0x1; every method
   * that reads or writes it does so under the instance lock.
   */
  public long dirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout rootLayout;

  public GuyouVestMeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 57 is one root slot plus the 56 ids in viewsWithIds; adding an id to the table without
    // raising this count would put its slot out of range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 57, includes, viewsWithIds));
  }
  public GuyouVestMeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 matches the empty onFieldChange. Each index comes from viewsWithIds, for
    // example achieve_item is 42, so bindings[42] becomes achieveItem; the argument order follows
    // the parent's parameter list, not the slot numbers.
    super(bindingComponent, root, 0
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[42]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[37]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[34]
        , (com.daltavia.view.common.BannerPagerView) bindings[27]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[8]
        , (android.widget.ImageView) bindings[16]
        , (androidx.cardview.widget.CardView) bindings[28]
        , (android.widget.LinearLayout) bindings[3]
        , (com.daltavia.ui.base.view.CustomPromptBubbleView) bindings[53]
        , (com.daltavia.ui.base.view.CustomPromptBubbleView) bindings[54]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[46]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[51]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[31]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[38]
        , (com.daltavia.ui.me.view.FriendsCountView) bindings[22]
        , (com.daltavia.ui.me.view.HeadImageView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[44]
        , (com.google.android.flexbox.FlexboxLayout) bindings[35]
        , (android.widget.LinearLayout) bindings[50]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.LinearLayout) bindings[32]
        , (com.daltavia.ui.me.view.UserLifeMarkLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[20]
        , (com.daltavia.ui.me.view.LoversView) bindings[23]
        , (com.daltavia.ui.message.view.MaskGuideView) bindings[55]
        , (android.widget.FrameLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[48]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[12]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[45]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[40]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[43]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[52]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[36]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[39]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[41]
        , (android.widget.ScrollView) bindings[1]
        , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[47]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[5]
        , (android.widget.ImageView) bindings[30]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[18]
        , (com.daltavia.feature.member.tvplay.ui.view.TvPlayLayout) bindings[25]
        , (android.view.View) bindings[49]
        , (com.daltavia.view.ActivityDragView) bindings[56]
        , (com.obrovan.core.uikit.view.memberid.BossMemberIdView) bindings[15]
        , (android.widget.ImageView) bindings[33]
        , (android.widget.LinearLayout) bindings[13]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's own tag before setRootTag records this binding on the root, so a later
    // lookup from the root view finds this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs because 0x1 is the only flag this binding uses.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value, including the initial -1, counts as pending.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no id matches and the method always returns false,
    // meaning no field change ever triggers a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to write to the views, so clearing the flags is the whole binding step;
      // hasPendingBindings then returns false until invalidateAll runs again.
      this.dirtyFlags = 0;
    }
  }
}
