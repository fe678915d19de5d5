/*
 * Implements the me-screen binding by walking the inflated tree once and collecting each view that
 * has an id into a slot array. It then hands those slots to the parent constructor in field order.
 * The static table sViewsWithIds assigns each view id its slot, and slot 0 holds the top-level
 * StateConstraintLayout. The layout declares no variables and no observed fields, so the rebinding
 * cycle tracks a single dirty bit: construction sets it, executeBindings clears it, and no view
 * property is ever written from data.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.obrovan.core.uikit.view.stateview.StateConstraintLayout;

import me.daltavia.R;

public class XianbanVestVestMeFragmentBindingImpl extends XianbanVestVestMeFragmentBinding {

  /**
   * Null, so mapBindings receives no table of included layouts and creates no nested bindings.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps a view id to its index in the array that mapBindings fills. Indices 1 to 51 are used
   * here, and index 0 is reserved for the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 1);
    sViewsWithIds.put(R.id.content_layout, 2);
    sViewsWithIds.put(R.id.check_tips, 3);
    sViewsWithIds.put(R.id.head_img, 4);
    sViewsWithIds.put(R.id.setting_item, 5);
    sViewsWithIds.put(R.id.basic_item, 6);
    sViewsWithIds.put(R.id.ll_me_base_info, 7);
    sViewsWithIds.put(R.id.mi_my_nickname, 8);
    sViewsWithIds.put(R.id.iv_birthday, 9);
    sViewsWithIds.put(R.id.mi_my_vip, 10);
    sViewsWithIds.put(R.id.daltavia_id_layout, 11);
    sViewsWithIds.put(R.id.text_id, 12);
    sViewsWithIds.put(R.id.view_boss_member_id, 13);
    sViewsWithIds.put(R.id.btn_copy, 14);
    sViewsWithIds.put(R.id.llyout_charm_level, 15);
    sViewsWithIds.put(R.id.tv_charm_level_value, 16);
    sViewsWithIds.put(R.id.iv_medal, 17);
    sViewsWithIds.put(R.id.llyout_enter_detail, 18);
    sViewsWithIds.put(R.id.arrow_right, 19);
    sViewsWithIds.put(R.id.friends_count_view, 20);
    sViewsWithIds.put(R.id.lovers_view, 21);
    sViewsWithIds.put(R.id.me_img_items_fl, 22);
    sViewsWithIds.put(R.id.tv_play_layout, 23);
    sViewsWithIds.put(R.id.layout_life_mark, 24);
    sViewsWithIds.put(R.id.banner_pager_view, 25);
    sViewsWithIds.put(R.id.vip_item, 26);
    sViewsWithIds.put(R.id.item_layout, 27);
    sViewsWithIds.put(R.id.real_gift, 28);
    sViewsWithIds.put(R.id.apply_cupid, 29);
    sViewsWithIds.put(R.id.skin_store, 30);
    sViewsWithIds.put(R.id.daily_tasks, 31);
    sViewsWithIds.put(R.id.family_tasks, 32);
    sViewsWithIds.put(R.id.auth_item, 33);
    sViewsWithIds.put(R.id.receive_wallet_item, 34);
    sViewsWithIds.put(R.id.my_score, 35);
    sViewsWithIds.put(R.id.rose_item, 36);
    // Example: achieve_item maps to slot 37. The second constructor passes bindings[37] as its
    // first view argument, and the parent stores that view as achieveItem.
    sViewsWithIds.put(R.id.achieve_item, 37);
    sViewsWithIds.put(R.id.noble_item, 38);
    sViewsWithIds.put(R.id.invisible_item, 39);
    sViewsWithIds.put(R.id.money_item, 40);
    sViewsWithIds.put(R.id.configurable_item, 41);
    sViewsWithIds.put(R.id.security_center_item, 42);
    sViewsWithIds.put(R.id.menu_wrapper, 43);
    sViewsWithIds.put(R.id.v_me_wallet_divider, 44);
    // item_layout2 takes slot 45 while item_layout takes 27. Both are FlexboxLayout, so these
    // numbers must match the casts in the constructor.
    sViewsWithIds.put(R.id.item_layout2, 45);
    sViewsWithIds.put(R.id.contact_item, 46);
    sViewsWithIds.put(R.id.qualifications_item, 47);
    sViewsWithIds.put(R.id.cl_me_avatar_bubble, 48);
    sViewsWithIds.put(R.id.cl_me_infos_bubble, 49);
    sViewsWithIds.put(R.id.mask_guide_view, 50);
    sViewsWithIds.put(R.id.valentine_button, 51);
  }

  // views
  @NonNull
  public final StateConstraintLayout rootLayout;

  /**
   * Entry point for a freshly inflated root. mapBindings sizes the array at 52, which is the root
   * slot plus the 51 ids above, and fills it by walking root.
   */
  public XianbanVestVestMeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count passed here must stay one above the largest slot in sViewsWithIds, or a mapped
    // view has no place in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
  }

  /**
   * Casts each slot to its view type and passes the views in field order. A wrong index shows up
   * only at run time, either as a ClassCastException or as the wrong view in a field.
   */
  public XianbanVestVestMeFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 means there are no observed local fields, which matches the empty onFieldChange below.
    super(bindingComponent, root, 0
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[37]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[29]
        , (android.widget.ImageView) bindings[19]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[33]
        , (com.daltavia.view.common.BannerPagerView) bindings[25]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[6]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.LinearLayout) bindings[3]
        , (com.daltavia.ui.base.view.CustomPromptBubbleView) bindings[48]
        , (com.daltavia.ui.base.view.CustomPromptBubbleView) bindings[49]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[41]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[46]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[31]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[32]
        , (com.galtenix.me.view.VestFriendsCountView) bindings[20]
        , (com.daltavia.ui.me.view.HeadImageView) bindings[4]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[39]
        , (com.google.android.flexbox.FlexboxLayout) bindings[27]
        , (com.google.android.flexbox.FlexboxLayout) bindings[45]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[17]
        , (com.daltavia.ui.me.view.UserLifeMarkLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[18]
        , (com.daltavia.ui.me.view.LoversView) bindings[21]
        , (com.daltavia.ui.message.view.MaskGuideView) bindings[50]
        , (android.widget.FrameLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[43]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[40]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[35]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[38]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[47]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[28]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[34]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[36]
        , (android.widget.ScrollView) bindings[1]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[42]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[5]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[30]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[16]
        , (com.daltavia.feature.member.tvplay.ui.view.TvPlayLayout) bindings[23]
        , (android.view.View) bindings[44]
        , (com.daltavia.view.ActivityDragView) bindings[51]
        , (com.obrovan.core.uikit.view.memberid.BossMemberIdView) bindings[13]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.LinearLayout) bindings[11]
        );
    // Slot 0 holds the top-level view. It is stored here because the parent class has no field for
    // it.
    this.rootLayout = (com.obrovan.core.uikit.view.stateview.StateConstraintLayout) bindings[0];
    // Clears the root's view tag once mapBindings has read the tree, so no leftover tag value
    // remains on it.
    this.rootLayout.setTag(null);
    // Records this binding on the root view, which lets a later bind or DataBindingUtil lookup on
    // that view find this binding.
    setRootTag(root);
    // Sets the dirty bit and schedules a rebind. The first executeBindings therefore runs after
    // construction, and it only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock on this orders writes to dirtyFlags with the reads in hasPendingBindings and
    // executeBindings, which may run on another thread.
    synchronized(this) {
        // Only bit 0 is used. With no variables or fields to track, this one bit stands for the
        // whole binding.
        dirtyFlags = 0x1L;
    }
    // Called after the flag is set, so a rebind that runs at once sees pending work.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Non-zero only between an invalidateAll and the next executeBindings, since the constructor
      // replaces the all-ones starting value with 1.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Accepts and ignores every variable id and always reports success, because the layout declares
   * no variables to store.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
}
