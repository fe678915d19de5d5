/*
 * Supplies the concrete binding for vest_me_fragment in two construction steps. First, the
 * two-argument constructor has mapBindings walk the root view and fill a 56-slot array, placing
 * each view with an id at its fixed index from sViewsWithIds. Then the array constructor casts
 * each slot to the type the parent expects and keeps the root ConstraintLayout from slot 0. With
 * no variables or expressions, the rebind cycle only moves mDirtyFlags: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still
 * set.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import me.daltavia.R;

public class VestMeFragmentBindingImpl extends VestMeFragmentBinding {
  /**
   * Null, so mapBindings has no included layouts to resolve.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // View ids mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Indexes run from 1 to 55 with no gaps or repeats, and slot 0 is left for the root. For
    // example, R.id.achieve_item maps to 41, so bindings[41] becomes the first argument passed to
    // the parent constructor.
    sViewsWithIds.put(R.id.scroll_view, 1);
    sViewsWithIds.put(R.id.content_layout, 2);
    sViewsWithIds.put(R.id.check_tips, 3);
    sViewsWithIds.put(R.id.head_img, 4);
    sViewsWithIds.put(R.id.setting_item, 5);
    sViewsWithIds.put(R.id.image_basic_item, 6);
    sViewsWithIds.put(R.id.image_setting_item, 7);
    sViewsWithIds.put(R.id.basic_item, 8);
    sViewsWithIds.put(R.id.ll_me_base_info, 9);
    sViewsWithIds.put(R.id.mi_my_nickname, 10);
    sViewsWithIds.put(R.id.iv_birthday, 11);
    sViewsWithIds.put(R.id.mi_my_vip, 12);
    sViewsWithIds.put(R.id.daltavia_id_layout, 13);
    sViewsWithIds.put(R.id.text_id, 14);
    sViewsWithIds.put(R.id.view_boss_member_id, 15);
    sViewsWithIds.put(R.id.btn_copy, 16);
    sViewsWithIds.put(R.id.llyout_charm_level, 17);
    sViewsWithIds.put(R.id.tv_charm_level_value, 18);
    sViewsWithIds.put(R.id.iv_medal, 19);
    sViewsWithIds.put(R.id.llyout_enter_detail, 20);
    sViewsWithIds.put(R.id.arrow_right, 21);
    sViewsWithIds.put(R.id.friends_count_view, 22);
    sViewsWithIds.put(R.id.lovers_view, 23);
    sViewsWithIds.put(R.id.me_img_items_fl, 24);
    sViewsWithIds.put(R.id.tv_play_layout, 25);
    sViewsWithIds.put(R.id.layout_life_mark, 26);
    sViewsWithIds.put(R.id.banner_pager_view, 27);
    sViewsWithIds.put(R.id.cardview_vip_item, 28);
    sViewsWithIds.put(R.id.layout_skin_store, 29);
    sViewsWithIds.put(R.id.vip_item, 30);
    sViewsWithIds.put(R.id.skin_store, 31);
    sViewsWithIds.put(R.id.auth_item, 32);
    sViewsWithIds.put(R.id.daily_tasks, 33);
    sViewsWithIds.put(R.id.item_layout, 34);
    sViewsWithIds.put(R.id.real_gift, 35);
    sViewsWithIds.put(R.id.apply_cupid, 36);
    sViewsWithIds.put(R.id.family_tasks, 37);
    sViewsWithIds.put(R.id.receive_wallet_item, 38);
    sViewsWithIds.put(R.id.my_score, 39);
    sViewsWithIds.put(R.id.rose_item, 40);
    sViewsWithIds.put(R.id.achieve_item, 41);
    sViewsWithIds.put(R.id.noble_item, 42);
    sViewsWithIds.put(R.id.invisible_item, 43);
    sViewsWithIds.put(R.id.money_item, 44);
    sViewsWithIds.put(R.id.configurable_item, 45);
    sViewsWithIds.put(R.id.security_center_item, 46);
    sViewsWithIds.put(R.id.menu_wrapper, 47);
    sViewsWithIds.put(R.id.v_me_wallet_divider, 48);
    sViewsWithIds.put(R.id.item_layout2, 49);
    sViewsWithIds.put(R.id.contact_item, 50);
    sViewsWithIds.put(R.id.qualifications_item, 51);
    sViewsWithIds.put(R.id.cl_me_avatar_bubble, 52);
    sViewsWithIds.put(R.id.cl_me_infos_bubble, 53);
    sViewsWithIds.put(R.id.mask_guide_view, 54);
    sViewsWithIds.put(R.id.valentine_button, 55);
  }

  /**
   * The layout's root ConstraintLayout, taken from slot 0; it has no entry in sViewsWithIds and is
   * not among the parent's fields.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public VestMeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 56 is the 55 mapped ids plus the root at index 0; an id added to sViewsWithIds without
    // raising this count would get an index outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
  }
  public VestMeFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the local field count, which is why onFieldChange never has a field to report.
    // Arguments follow the parent's parameter order, not index order. Each cast throws
    // ClassCastException at construction if the view at that id is of another class; for instance,
    // index 5 must hold a VestFragMeLineItem.
    super(bindingComponent, root, 0
        , (com.galtenix.me.view.VestFragMeLineItem2) bindings[41]
        , (com.galtenix.me.view.VestFragMeLineItem2) bindings[36]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[32]
        , (com.daltavia.view.common.BannerPagerView) bindings[27]
        , (com.galtenix.me.view.VestFragMeLineItem2) bindings[8]
        , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[16]
        , (androidx.cardview.widget.CardView) bindings[28]
        , (android.widget.LinearLayout) bindings[3]
        , (com.daltavia.ui.base.view.CustomPromptBubbleView) bindings[52]
        , (com.daltavia.ui.base.view.CustomPromptBubbleView) bindings[53]
        , (com.galtenix.me.view.VestFragMeLineItem2) bindings[45]
        , (com.obrovan.core.uikit.view.stateview.StateLinearLayout) bindings[50]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[33]
        , (com.galtenix.me.view.VestFragMeLineItem2) bindings[37]
        , (com.galtenix.me.view.VestFriendsCountView) bindings[22]
        , (com.daltavia.ui.me.view.HeadImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (com.galtenix.me.view.VestFragMeLineItem2) bindings[43]
        , (com.google.android.flexbox.FlexboxLayout) bindings[34]
        , (android.widget.LinearLayout) bindings[49]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[19]
        , (com.daltavia.ui.me.view.UserLifeMarkLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[20]
        , (com.daltavia.ui.me.view.LoversView) bindings[23]
        , (com.daltavia.ui.message.view.MaskGuideView) bindings[54]
        , (android.widget.FrameLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[47]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[12]
        , (com.galtenix.me.view.VestFragMeLineItem2) bindings[44]
        , (com.galtenix.me.view.VestFragMeLineItem2) bindings[39]
        , (com.galtenix.me.view.VestFragMeLineItem2) bindings[42]
        , (com.obrovan.core.uikit.view.stateview.StateLinearLayout) bindings[51]
        , (com.galtenix.me.view.VestFragMeLineItem2) bindings[35]
        , (com.galtenix.me.view.VestFragMeLineItem2) bindings[38]
        , (com.galtenix.me.view.VestFragMeLineItem2) bindings[40]
        , (android.widget.ScrollView) bindings[1]
        , (com.galtenix.me.view.VestFragMeLineItem2) bindings[46]
        , (com.galtenix.me.view.VestFragMeLineItem) bindings[5]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[18]
        , (com.daltavia.feature.member.tvplay.ui.view.TvPlayLayout) bindings[25]
        , (android.view.View) bindings[48]
        , (com.daltavia.view.ActivityDragView) bindings[55]
        , (com.obrovan.core.uikit.view.memberid.BossMemberIdView) bindings[15]
        , (android.widget.ImageView) bindings[30]
        , (android.widget.LinearLayout) bindings[13]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag once mapBindings is done with it, and setRootTag then records
    // this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings all
    // read or write.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it here, so hasPendingBindings
    // can return true until that pass runs.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and value and returns true without storing either; executeBindings
    // reads no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: with a local field count of 0, no observable field is watched, so nothing here
    // ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flags; with no expressions to evaluate, a pass leaves every view as the
    // layout and callers left it. In sequence, the flag starts at all ones, the constructor's
    // invalidateAll sets it to 1, this pass sets it to 0, and hasPendingBindings then returns
    // false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all 64 bits set, but the constructor's invalidateAll overwrites it with 1 before
   * the binding is handed out.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
