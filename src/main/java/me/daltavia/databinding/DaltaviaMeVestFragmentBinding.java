/*
 * Holds typed, final references to the views of the daltavia_me_vest_fragment layout, so callers
 * reach each widget through a field instead of looking it up by id. The static bind and inflate
 * methods hand the work to the AndroidX data binding runtime, which builds the concrete subclass
 * and passes every view into the constructor; after that the fields never change. The deprecated
 * overloads take an explicit binding component. The others supply
 * DataBindingUtil.getDefaultComponent() and delegate to them, so every path ends in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with the same layout id.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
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


/**
 * Abstract so that the runtime creates the concrete subclass; code that uses the layout can depend
 * on this type and its fields alone.
 */
public abstract class DaltaviaMeVestFragmentBinding
  extends ViewDataBinding
{
  /**
   * Every field is public and final: it is set once in the constructor and points at one view of
   * the inflated tree, so a different view tree needs a new binding.
   */
  public final FragMeLineItem achieveItem;
  public final FragAchieveLayout achieveLayout;
  public final FragMeLineItem applyCupid;
  public final FragMeLineItem authItem;
  public final BannerPagerView bannerPagerView;
  public final FragMeLineItem basicItem;
  public final Button btnCopy;
  public final CardView cardViewItem1;
  public final CardView cardViewItem2;
  public final CardView cardViewItem3;
  public final LinearLayout checkTips;
  public final CustomPromptBubbleView clMeInfosBubble;
  public final FragMeLineItem configurableItem;
  public final FragMeLineItem contactItem;
  public final ConstraintLayout contentLayout;
  public final FragMeLineItem dailyTasks;
  public final FragMeLineItem familyTasks;
  public final FriendsCountView friendsCountView;
  public final HeadImageView headImg;
  public final FragMeLineItem invisibleItem;
  public final ImageView ivBirthday;
  public final ImageView ivRightBt;
  public final LinearLayout layoutInfo;
  public final UserLifeMarkLayout layoutLifeMark;
  public final FrameLayout layoutMoment;
  public final ConstraintLayout layoutTopInfo;
  public final ConstraintLayout layoutVip;
  public final LinearLayout llyoutCharmLevel;
  public final MaskGuideView maskGuideView;
  public final FrameLayout meImgItemsFl;
  public final ImageView memberDetailAvatarBg;
  public final View memberDetailAvatarBgCover;
  public final ImageView memberDetailDrawerBt;
  /**
   * Filled from slot 0 of the mapped views in the subclass, so this drawer layout is the root of
   * the whole tree.
   */
  public final CustomDrawerLayout memberDetailDrawerLayout;
  public final FrameLayout memberDetailDrawerView;
  public final LinearLayout menuWrapper;
  public final TextView miMyNickname;
  public final ImageView miMyVip;
  public final View momentDivider;
  public final FragMeLineItem moneyItem;
  public final FragMeLineItem myScore;
  public final FragMeLineItem nobleItem;
  public final FragMeLineItem qualificationsItem;
  public final FragMeLineItem realGift;
  public final FragMeLineItem receiveWalletItem;
  public final FragMeLineItem roseItem;
  public final NestedScrollView scrollView;
  public final FragMeLineItem settingItem;
  public final FragMeLineItem skinStore;
  public final TextView textId;
  public final TextView tvCharmLevelValue;
  public final TvPlayLayout tvPlayLayout;
  /**
   * The divider and cover fields are typed as plain View, so only View methods apply to them
   * without a cast.
   */
  public final View vAuthWalletDivider;
  public final View vMeAuthDivider;
  public final View vMeAuthDividerCustome;
  public final View vMeWalletDivider;
  public final FragMeNewVipTopView vNewVipCenter;
  public final ActivityDragView valentineButton;
  public final FragMeLineItem vipItem;
  public final LinearLayout daltaviaIdLayout;
  
  /**
   * Parameters follow the field order, which is alphabetical by field name rather than the order
   * of views in the layout. A caller must pass each view in exactly this position, because
   * neighbouring parameters of the same type, such as the many FragMeLineItem rows, would be
   * swapped without any error.
   */
  public DaltaviaMeVestFragmentBinding(Object component, View root, int localFieldCount, FragMeLineItem achieveItem, FragAchieveLayout achieveLayout, FragMeLineItem applyCupid, FragMeLineItem authItem, BannerPagerView bannerPagerView, FragMeLineItem basicItem, Button btnCopy, CardView cardViewItem1, CardView cardViewItem2, CardView cardViewItem3, LinearLayout checkTips, CustomPromptBubbleView clMeInfosBubble, FragMeLineItem configurableItem, FragMeLineItem contactItem, ConstraintLayout contentLayout, FragMeLineItem dailyTasks, FragMeLineItem familyTasks, FriendsCountView friendsCountView, HeadImageView headImg, FragMeLineItem invisibleItem, ImageView ivBirthday, ImageView ivRightBt, LinearLayout layoutInfo, UserLifeMarkLayout layoutLifeMark, FrameLayout layoutMoment, ConstraintLayout layoutTopInfo, ConstraintLayout layoutVip, LinearLayout llyoutCharmLevel, MaskGuideView maskGuideView, FrameLayout meImgItemsFl, ImageView memberDetailAvatarBg, View memberDetailAvatarBgCover, ImageView memberDetailDrawerBt, CustomDrawerLayout memberDetailDrawerLayout, FrameLayout memberDetailDrawerView, LinearLayout menuWrapper, TextView miMyNickname, ImageView miMyVip, View momentDivider, FragMeLineItem moneyItem, FragMeLineItem myScore, FragMeLineItem nobleItem, FragMeLineItem qualificationsItem, FragMeLineItem realGift, FragMeLineItem receiveWalletItem, FragMeLineItem roseItem, NestedScrollView scrollView, FragMeLineItem settingItem, FragMeLineItem skinStore, TextView textId, TextView tvCharmLevelValue, TvPlayLayout tvPlayLayout, View vAuthWalletDivider, View vMeAuthDivider, View vMeAuthDividerCustome, View vMeWalletDivider, FragMeNewVipTopView vNewVipCenter, ActivityDragView valentineButton, FragMeLineItem vipItem, LinearLayout daltaviaIdLayout)
  {
    // The superclass keeps the component and root and sizes its list of observed fields from
    // localFieldCount; the subclass passes 0 because it observes nothing.
    super(component, root, localFieldCount);
    this.achieveItem = achieveItem;
    this.achieveLayout = achieveLayout;
    this.applyCupid = applyCupid;
    this.authItem = authItem;
    this.bannerPagerView = bannerPagerView;
    this.basicItem = basicItem;
    this.btnCopy = btnCopy;
    this.cardViewItem1 = cardViewItem1;
    this.cardViewItem2 = cardViewItem2;
    this.cardViewItem3 = cardViewItem3;
    this.checkTips = checkTips;
    this.clMeInfosBubble = clMeInfosBubble;
    this.configurableItem = configurableItem;
    this.contactItem = contactItem;
    this.contentLayout = contentLayout;
    this.dailyTasks = dailyTasks;
    this.familyTasks = familyTasks;
    this.friendsCountView = friendsCountView;
    this.headImg = headImg;
    this.invisibleItem = invisibleItem;
    this.ivBirthday = ivBirthday;
    this.ivRightBt = ivRightBt;
    this.layoutInfo = layoutInfo;
    this.layoutLifeMark = layoutLifeMark;
    this.layoutMoment = layoutMoment;
    this.layoutTopInfo = layoutTopInfo;
    this.layoutVip = layoutVip;
    this.llyoutCharmLevel = llyoutCharmLevel;
    this.maskGuideView = maskGuideView;
    this.meImgItemsFl = meImgItemsFl;
    this.memberDetailAvatarBg = memberDetailAvatarBg;
    this.memberDetailAvatarBgCover = memberDetailAvatarBgCover;
    this.memberDetailDrawerBt = memberDetailDrawerBt;
    this.memberDetailDrawerLayout = memberDetailDrawerLayout;
    this.memberDetailDrawerView = memberDetailDrawerView;
    this.menuWrapper = menuWrapper;
    this.miMyNickname = miMyNickname;
    this.miMyVip = miMyVip;
    this.momentDivider = momentDivider;
    this.moneyItem = moneyItem;
    this.myScore = myScore;
    this.nobleItem = nobleItem;
    this.qualificationsItem = qualificationsItem;
    this.realGift = realGift;
    this.receiveWalletItem = receiveWalletItem;
    this.roseItem = roseItem;
    this.scrollView = scrollView;
    this.settingItem = settingItem;
    this.skinStore = skinStore;
    this.textId = textId;
    this.tvCharmLevelValue = tvCharmLevelValue;
    this.tvPlayLayout = tvPlayLayout;
    this.vAuthWalletDivider = vAuthWalletDivider;
    this.vMeAuthDivider = vMeAuthDivider;
    this.vMeAuthDividerCustome = vMeAuthDividerCustome;
    this.vMeWalletDivider = vMeWalletDivider;
    this.vNewVipCenter = vNewVipCenter;
    this.valentineButton = valentineButton;
    this.vipItem = vipItem;
    this.daltaviaIdLayout = daltaviaIdLayout;
  }
  
  /**
   * Deprecated in favour of bind(View); the component argument is passed through untyped to the
   * runtime.
   */
  @Deprecated
  public static DaltaviaMeVestFragmentBinding bind(View view, Object component)
  {
    // The runtime uses this layout id to choose which binding to build for view, and the result is
    // cast to this type, so view must come from this layout.
    return (DaltaviaMeVestFragmentBinding)ViewDataBinding.bind(component, view, R.layout.daltavia_me_vest_fragment);
  }
  
  /**
   * Supplies the default component and reuses the deprecated overload, so both forms produce the
   * same binding.
   */
  public static DaltaviaMeVestFragmentBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static DaltaviaMeVestFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component)
  {
    // When attachToParent is true the new root is added to parent; otherwise parent only supplies
    // layout parameters, as with LayoutInflater.inflate.
    return (DaltaviaMeVestFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_me_vest_fragment, parent, attachToParent, component);
  }
  
  @Deprecated
  public static DaltaviaMeVestFragmentBinding inflate(LayoutInflater inflater, Object component)
  {
    // Passes a null parent and false, so the returned root is detached and has no layout
    // parameters from a container; the caller must add the binding's root to a view group itself.
    return (DaltaviaMeVestFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_me_vest_fragment, null, false, component);
  }
  
  /**
   * Same as inflate(inflater, component) with the default component, so it also yields a detached
   * root.
   */
  public static DaltaviaMeVestFragmentBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Adds the default component and delegates to the four-argument overload, which decides
   * attachment from attachToParent.
   */
  public static DaltaviaMeVestFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
