/*
 * Holds direct references to every view with an id in the guyou_vest_me_fragment layout, so
 * callers reach each view without findViewById lookups. Instances come only from the static
 * inflate and bind methods, which pass this layout resource to the ViewDataBinding helpers; the
 * concrete GuyouVestMeFragmentBindingImpl reads each view out of the inflated tree and hands it to
 * this constructor. The three-argument inflate, the one-argument inflate and the one-argument bind
 * each forward to a deprecated overload with DataBindingUtil's default component, so every path
 * ends in inflateInternal or the base bind with the same layout id. No binding variables are
 * declared, so the class is a fixed set of final view references.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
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
import com.daltavia.ui.me.widget.FragMeLineItem;
import com.daltavia.ui.message.view.MaskGuideView;
import com.daltavia.view.ActivityDragView;
import com.daltavia.view.common.BannerPagerView;

import me.daltavia.R;

/**
 * Abstract so that the layout-specific subclass decides where each view comes from; every field is
 * final and assigned once in the constructor, so a reference never changes for the life of the
 * binding and is never reassigned after inflation.
 */
public abstract class GuyouVestMeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FragMeLineItem achieveItem;

  @NonNull
  public final FragMeLineItem applyCupid;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView authItem;

  @NonNull
  public final BannerPagerView bannerPagerView;

  /**
   * basicItem and settingItem are typed VestFragMeLineItem, not FragMeLineItem like the other menu
   * rows, so code that handles all rows alike has to deal with both types.
   */
  @NonNull
  public final VestFragMeLineItem basicItem;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final CardView cardviewVipItem;

  @NonNull
  public final LinearLayout checkTips;

  @NonNull
  public final CustomPromptBubbleView clMeAvatarBubble;

  @NonNull
  public final CustomPromptBubbleView clMeInfosBubble;

  @NonNull
  public final FragMeLineItem configurableItem;

  @NonNull
  public final FragMeLineItem contactItem;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView dailyTasks;

  @NonNull
  public final FragMeLineItem familyTasks;

  @NonNull
  public final FriendsCountView friendsCountView;

  @NonNull
  public final HeadImageView headImg;

  @NonNull
  public final ImageView imageBasicItem;

  @NonNull
  public final ImageView imageSettingItem;

  @NonNull
  public final FragMeLineItem invisibleItem;

  /**
   * itemLayout is a FlexboxLayout while itemLayout2 is a LinearLayout, so code that adds rows must
   * use the layout params type that matches each container.
   */
  @NonNull
  public final FlexboxLayout itemLayout;

  @NonNull
  public final LinearLayout itemLayout2;

  @NonNull
  public final ImageView ivBirthday;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final LinearLayout layoutAuth;

  @NonNull
  public final UserLifeMarkLayout layoutLifeMark;

  @NonNull
  public final LinearLayout layoutSkinStore;

  @NonNull
  public final LinearLayout llMeBaseInfo;

  @NonNull
  public final LinearLayout llyoutCharmLevel;

  @NonNull
  public final RelativeLayout llyoutEnterDetail;

  @NonNull
  public final LoversView loversView;

  @NonNull
  public final MaskGuideView maskGuideView;

  @NonNull
  public final FrameLayout meImgItemsFl;

  @NonNull
  public final LinearLayout menuWrapper;

  @NonNull
  public final TextView miMyNickname;

  @NonNull
  public final ImageView miMyVip;

  @NonNull
  public final FragMeLineItem moneyItem;

  @NonNull
  public final FragMeLineItem myScore;

  @NonNull
  public final FragMeLineItem nobleItem;

  @NonNull
  public final FragMeLineItem qualificationsItem;

  @NonNull
  public final FragMeLineItem realGift;

  @NonNull
  public final FragMeLineItem receiveWalletItem;

  @NonNull
  public final FragMeLineItem roseItem;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FragMeLineItem securityCenterItem;

  @NonNull
  public final VestFragMeLineItem settingItem;

  @NonNull
  public final ImageView skinStore;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView tvCharmLevelValue;

  @NonNull
  public final TvPlayLayout tvPlayLayout;

  /**
   * vMeWalletDivider is held as a plain View, so only generic View methods such as setVisibility
   * apply without a cast.
   */
  @NonNull
  public final View vMeWalletDivider;

  @NonNull
  public final ActivityDragView valentineButton;

  @NonNull
  public final BossMemberIdView viewBossMemberId;

  @NonNull
  public final ImageView vipItem;

  @NonNull
  public final LinearLayout daltaviaIdLayout;

  /**
   * Views arrive in alphabetical field order, not layout order, and must be passed in exactly this
   * sequence; fourteen parameters share the FragMeLineItem type and several more share ImageView
   * or LinearLayout, so swapping two of them would still compile but bind the wrong view.
   */
  public GuyouVestMeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragMeLineItem achieveItem, FragMeLineItem applyCupid, ImageView arrowRight,
      ImageView authItem, BannerPagerView bannerPagerView, VestFragMeLineItem basicItem,
      ImageView btnCopy, CardView cardviewVipItem, LinearLayout checkTips,
      CustomPromptBubbleView clMeAvatarBubble, CustomPromptBubbleView clMeInfosBubble,
      FragMeLineItem configurableItem, FragMeLineItem contactItem, ConstraintLayout contentLayout,
      ImageView dailyTasks, FragMeLineItem familyTasks, FriendsCountView friendsCountView,
      HeadImageView headImg, ImageView imageBasicItem, ImageView imageSettingItem,
      FragMeLineItem invisibleItem, FlexboxLayout itemLayout, LinearLayout itemLayout2,
      ImageView ivBirthday, ImageView ivMedal, LinearLayout layoutAuth,
      UserLifeMarkLayout layoutLifeMark, LinearLayout layoutSkinStore, LinearLayout llMeBaseInfo,
      LinearLayout llyoutCharmLevel, RelativeLayout llyoutEnterDetail, LoversView loversView,
      MaskGuideView maskGuideView, FrameLayout meImgItemsFl, LinearLayout menuWrapper,
      TextView miMyNickname, ImageView miMyVip, FragMeLineItem moneyItem, FragMeLineItem myScore,
      FragMeLineItem nobleItem, FragMeLineItem qualificationsItem, FragMeLineItem realGift,
      FragMeLineItem receiveWalletItem, FragMeLineItem roseItem, ScrollView scrollView,
      FragMeLineItem securityCenterItem, VestFragMeLineItem settingItem, ImageView skinStore,
      TextView textId, TextView tvCharmLevelValue, TvPlayLayout tvPlayLayout, View vMeWalletDivider,
      ActivityDragView valentineButton, BossMemberIdView viewBossMemberId, ImageView vipItem,
      LinearLayout daltaviaIdLayout) {
    // _localFieldCount tells the base class how many observable fields to track; the Impl passes 0
    // because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.achieveItem = achieveItem;
    this.applyCupid = applyCupid;
    this.arrowRight = arrowRight;
    this.authItem = authItem;
    this.bannerPagerView = bannerPagerView;
    this.basicItem = basicItem;
    this.btnCopy = btnCopy;
    this.cardviewVipItem = cardviewVipItem;
    this.checkTips = checkTips;
    this.clMeAvatarBubble = clMeAvatarBubble;
    this.clMeInfosBubble = clMeInfosBubble;
    this.configurableItem = configurableItem;
    this.contactItem = contactItem;
    this.contentLayout = contentLayout;
    this.dailyTasks = dailyTasks;
    this.familyTasks = familyTasks;
    this.friendsCountView = friendsCountView;
    this.headImg = headImg;
    this.imageBasicItem = imageBasicItem;
    this.imageSettingItem = imageSettingItem;
    this.invisibleItem = invisibleItem;
    this.itemLayout = itemLayout;
    this.itemLayout2 = itemLayout2;
    this.ivBirthday = ivBirthday;
    this.ivMedal = ivMedal;
    this.layoutAuth = layoutAuth;
    this.layoutLifeMark = layoutLifeMark;
    this.layoutSkinStore = layoutSkinStore;
    this.llMeBaseInfo = llMeBaseInfo;
    this.llyoutCharmLevel = llyoutCharmLevel;
    this.llyoutEnterDetail = llyoutEnterDetail;
    this.loversView = loversView;
    this.maskGuideView = maskGuideView;
    this.meImgItemsFl = meImgItemsFl;
    this.menuWrapper = menuWrapper;
    this.miMyNickname = miMyNickname;
    this.miMyVip = miMyVip;
    this.moneyItem = moneyItem;
    this.myScore = myScore;
    this.nobleItem = nobleItem;
    this.qualificationsItem = qualificationsItem;
    this.realGift = realGift;
    this.receiveWalletItem = receiveWalletItem;
    this.roseItem = roseItem;
    this.scrollView = scrollView;
    this.securityCenterItem = securityCenterItem;
    this.settingItem = settingItem;
    this.skinStore = skinStore;
    this.textId = textId;
    this.tvCharmLevelValue = tvCharmLevelValue;
    this.tvPlayLayout = tvPlayLayout;
    this.vMeWalletDivider = vMeWalletDivider;
    this.valentineButton = valentineButton;
    this.viewBossMemberId = viewBossMemberId;
    this.vipItem = vipItem;
    this.daltaviaIdLayout = daltaviaIdLayout;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil, which stays null unless one was
   * set; pass the parent with attachToRoot false to get its layout params without adding the view.
   */
  @NonNull
  public static GuyouVestMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static GuyouVestMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the no-parent overload, with the layout fixed to
    // guyou_vest_me_fragment; the component is typed Object and handed to the library unchanged.
    return inflateInternal(inflater, R.layout.guyou_vest_me_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GuyouVestMeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container until the
    // returned view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static GuyouVestMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the root view of the returned binding is
    // detached and the caller must add it to a container.
    return inflateInternal(inflater, R.layout.guyou_vest_me_fragment, null, false, component);
  }

  /**
   * For a view tree that is already inflated; the view must be the root of a
   * guyou_vest_me_fragment layout for the lookup to match this class.
   */
  public static GuyouVestMeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static GuyouVestMeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind selects the binding class by layout id, and the cast assumes that lookup
    // yields this type for guyou_vest_me_fragment.
    return (GuyouVestMeFragmentBinding)bind(component, view, R.layout.guyou_vest_me_fragment);
  }
}
