/*
 * Finds the layout's views by id once, places them in a fixed array of slots and passes them to
 * the superclass constructor, where they become the typed fields. No variable or expression is
 * bound, so executeBindings writes nothing to any view, and dirtyFlags only records that a rebind
 * is pending. That flag is shared by hasPendingBindings, invalidateAll and executeBindings and is
 * always read or written under the instance lock.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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


public class DaltaviaMeVestFragmentBindingImpl
  extends DaltaviaMeVestFragmentBinding
{
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * No id maps to slot 0, because that slot holds the root view.
   */
  public static final SparseIntArray viewIndexById;
  /**
   * Starts at -1, all bits set, so the binding already counts as pending before invalidateAll
   * runs; any nonzero value means pending.
   */
  public long dirtyFlags = -1L;
  
  // Maps each view id to its slot in the array of bound views
  static
  {
    SparseIntArray ids = new SparseIntArray();
    viewIndexById = ids;
    ids.put(R.id.scroll_view, 1);
    viewIndexById.put(R.id.content_layout, 2);
    viewIndexById.put(R.id.member_detail_avatar_bg, 3);
    viewIndexById.put(R.id.member_detail_avatar_bg_cover, 4);
    viewIndexById.put(R.id.check_tips, 5);
    viewIndexById.put(R.id.layout_top_info, 6);
    viewIndexById.put(R.id.member_detail_drawer_bt, 7);
    viewIndexById.put(R.id.iv_right_bt, 8);
    viewIndexById.put(R.id.layout_info, 9);
    viewIndexById.put(R.id.mi_my_nickname, 10);
    viewIndexById.put(R.id.iv_birthday, 11);
    viewIndexById.put(R.id.mi_my_vip, 12);
    viewIndexById.put(R.id.daltavia_id_layout, 13);
    viewIndexById.put(R.id.text_id, 14);
    viewIndexById.put(R.id.btn_copy, 15);
    viewIndexById.put(R.id.llyout_charm_level, 16);
    viewIndexById.put(R.id.tv_charm_level_value, 17);
    viewIndexById.put(R.id.friends_count_view, 18);
    viewIndexById.put(R.id.head_img, 19);
    viewIndexById.put(R.id.layout_vip, 20);
    viewIndexById.put(R.id.v_new_vip_center, 21);
    viewIndexById.put(R.id.achieve_layout, 22);
    viewIndexById.put(R.id.me_img_items_fl, 23);
    viewIndexById.put(R.id.tv_play_layout, 24);
    viewIndexById.put(R.id.layout_life_mark, 25);
    viewIndexById.put(R.id.banner_pager_view, 26);
    viewIndexById.put(R.id.v_me_auth_divider_custome, 27);
    viewIndexById.put(R.id.v_me_auth_divider, 28);
    viewIndexById.put(R.id.real_gift, 29);
    viewIndexById.put(R.id.apply_cupid, 30);
    viewIndexById.put(R.id.moment_divider, 31);
    viewIndexById.put(R.id.layout_moment, 32);
    viewIndexById.put(R.id.card_view_item1, 33);
    viewIndexById.put(R.id.skin_store, 34);
    viewIndexById.put(R.id.daily_tasks, 35);
    viewIndexById.put(R.id.family_tasks, 36);
    viewIndexById.put(R.id.basic_item, 37);
    viewIndexById.put(R.id.cl_me_infos_bubble, 38);
    viewIndexById.put(R.id.auth_item, 39);
    viewIndexById.put(R.id.v_auth_wallet_divider, 40);
    viewIndexById.put(R.id.card_view_item2, 41);
    viewIndexById.put(R.id.receive_wallet_item, 42);
    viewIndexById.put(R.id.my_score, 43);
    viewIndexById.put(R.id.rose_item, 44);
    viewIndexById.put(R.id.vip_item, 45);
    viewIndexById.put(R.id.achieve_item, 46);
    viewIndexById.put(R.id.noble_item, 47);
    viewIndexById.put(R.id.invisible_item, 48);
    viewIndexById.put(R.id.money_item, 49);
    viewIndexById.put(R.id.configurable_item, 50);
    viewIndexById.put(R.id.menu_wrapper, 51);
    viewIndexById.put(R.id.v_me_wallet_divider, 52);
    viewIndexById.put(R.id.card_view_item3, 53);
    viewIndexById.put(R.id.setting_item, 54);
    viewIndexById.put(R.id.contact_item, 55);
    viewIndexById.put(R.id.qualifications_item, 56);
    viewIndexById.put(R.id.mask_guide_view, 57);
    viewIndexById.put(R.id.valentine_button, 58);
    // 59 is the highest slot, which is why mapBindings is asked for 60 entries, slots 0 through
    // 59.
    viewIndexById.put(R.id.member_detail_drawer_view, 59);
  }
  
  public DaltaviaMeVestFragmentBindingImpl(DataBindingComponent component, View view)
  {
    // mapBindings walks the tree under view once and fills the 60-slot array with the root and
    // every view whose id appears in viewIndexById.
    this(component, view, ViewDataBinding.mapBindings(component, view, 60, includedLayouts, viewIndexById));
  }
  
  public DaltaviaMeVestFragmentBindingImpl(DataBindingComponent component, View view, Object[] views)
  {
    // Each slot is cast to the type of the superclass parameter in the same position. For example,
    // R.id.scroll_view was mapped to slot 1, so views[1] becomes the NestedScrollView in
    // scrollView, and the root in slot 0 becomes memberDetailDrawerLayout. A view of another type
    // in a slot throws ClassCastException here.
    super(component, view, 0, (FragMeLineItem)views[46], (FragAchieveLayout)views[22], (FragMeLineItem)views[30], (FragMeLineItem)views[39], (BannerPagerView)views[26], (FragMeLineItem)views[37], (Button)views[15], (CardView)views[33], (CardView)views[41], (CardView)views[53], (LinearLayout)views[5], (CustomPromptBubbleView)views[38], (FragMeLineItem)views[50], (FragMeLineItem)views[55], (ConstraintLayout)views[2], (FragMeLineItem)views[35], (FragMeLineItem)views[36], (FriendsCountView)views[18], (HeadImageView)views[19], (FragMeLineItem)views[48], (ImageView)views[11], (ImageView)views[8], (LinearLayout)views[9], (UserLifeMarkLayout)views[25], (FrameLayout)views[32], (ConstraintLayout)views[6], (ConstraintLayout)views[20], (LinearLayout)views[16], (MaskGuideView)views[57], (FrameLayout)views[23], (ImageView)views[3], (View)views[4], (ImageView)views[7], (CustomDrawerLayout)views[0], (FrameLayout)views[59], (LinearLayout)views[51], (TextView)views[10], (ImageView)views[12], (View)views[31], (FragMeLineItem)views[49], (FragMeLineItem)views[43], (FragMeLineItem)views[47], (FragMeLineItem)views[56], (FragMeLineItem)views[29], (FragMeLineItem)views[42], (FragMeLineItem)views[44], (NestedScrollView)views[1], (FragMeLineItem)views[54], (FragMeLineItem)views[34], (TextView)views[14], (TextView)views[17], (TvPlayLayout)views[24], (View)views[40], (View)views[28], (View)views[27], (View)views[52], (FragMeNewVipTopView)views[21], (ActivityDragView)views[58], (FragMeLineItem)views[45], (LinearLayout)views[13]);
    // Clears the tag that inflation left on the root, now that its views are mapped.
    this.memberDetailDrawerLayout.setTag(null);
    // Stores this binding on the root view, where the runtime's getBinding lookups find it.
    setRootTag(view);
    // Sets the flag and schedules a binding pass, which here only clears it again.
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // With no included bindings to ask, this flag alone decides the answer.
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigned rather than or-ed in, since 1 is the only flag bit this binding uses.
      this.dirtyFlags = 1L;
    }
    // Runs outside the lock, so the runtime's scheduling work is not done while this method holds
    // the binding's monitor.
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object value)
  {
    // Ignores both arguments and reports true for any id; nothing here reads a variable, so no
    // value reaches a view.
    return true;
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // The whole binding pass: reset to 0 so hasPendingBindings returns false until the next
      // invalidateAll.
      this.dirtyFlags = 0L;
    }
  }
}
