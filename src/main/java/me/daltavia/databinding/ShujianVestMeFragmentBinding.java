/*
 * Holds typed references to the views of the shujian_vest_me_fragment layout, and offers static
 * factories that either inflate that layout or bind a view that is already inflated. Every field
 * is final and is set once, by the constructor. The constructor takes one view per field, in the
 * same alphabetical order as the fields, and the concrete subclass finds each view by id before
 * passing it in. The overloads without a component forward to the overloads that take one,
 * supplying DataBindingUtil's default component. Those overloads call ViewDataBinding's bind or
 * inflateInternal with this layout's id and cast the result to this type.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.obrovan.core.uikit.view.memberid.BossMemberIdView;
import com.obrovan.core.uikit.view.stateview.StateLinearLayout;
import com.galtenix.me.view.VestFragMeLineItem;
import com.galtenix.me.view.VestFriendsCountView;
import com.daltavia.feature.member.tvplay.ui.view.TvPlayLayout;
import com.daltavia.ui.base.view.CustomPromptBubbleView;
import com.daltavia.ui.me.view.LoversView;
import com.daltavia.ui.me.view.ShuJianHeadImageView;
import com.daltavia.ui.me.view.UserLifeMarkLayout;
import com.daltavia.ui.message.view.MaskGuideView;
import com.daltavia.view.ActivityDragView;
import com.daltavia.view.common.BannerPagerView;

import me.daltavia.R;

/**
 * Abstract, so only a subclass that knows which slot holds which view can build it. The static
 * methods cast whatever ViewDataBinding returns for this layout id, so a layout that maps to
 * another binding class throws ClassCastException.
 */
public abstract class ShujianVestMeFragmentBinding extends ViewDataBinding {
  public final VestFragMeLineItem achieveItem;

  public final VestFragMeLineItem applyCupid;

  public final ImageView arrowRight;

  public final VestFragMeLineItem authItem;

  public final BannerPagerView bannerPagerView;

  public final Button btnCopy;

  public final LinearLayout checkTips;

  public final CustomPromptBubbleView clMeAvatarBubble;

  public final CustomPromptBubbleView clMeInfosBubble;

  public final VestFragMeLineItem configurableItem;

  public final StateLinearLayout contactItem;

  public final ConstraintLayout contentLayout;

  public final VestFragMeLineItem dailyTasks;

  public final VestFragMeLineItem familyTasks;

  public final VestFriendsCountView friendsCountView;

  public final ShuJianHeadImageView headImg;

  public final VestFragMeLineItem invisibleItem;

  public final FlexboxLayout itemLayout;

  public final FlexboxLayout itemLayout2;

  public final ImageView ivBirthday;

  public final ImageView ivMedal;

  public final LinearLayout layoutHelpQualifications;

  public final UserLifeMarkLayout layoutLifeMark;

  public final LinearLayout llMeBaseInfo;

  public final LinearLayout llyoutCharmLevel;

  public final LinearLayout llyoutEnterDetail;

  public final LoversView loversView;

  public final MaskGuideView maskGuideView;

  public final FrameLayout meImgItemsFl;

  public final LinearLayout menuWrapper;

  public final TextView miMyNickname;

  public final ImageView miMyVip;

  public final VestFragMeLineItem moneyItem;

  public final VestFragMeLineItem myScore;

  public final VestFragMeLineItem nobleItem;

  public final StateLinearLayout qualificationsItem;

  public final VestFragMeLineItem realGift;

  public final VestFragMeLineItem receiveWalletItem;

  public final VestFragMeLineItem roseItem;

  public final ScrollView scrollView;

  public final VestFragMeLineItem securityCenterItem;

  public final VestFragMeLineItem settingItem;

  public final VestFragMeLineItem skinStore;

  public final TextView textId;

  public final TextView tvCharmLevelValue;

  public final TvPlayLayout tvPlayLayout;

  /**
   * Typed as a plain View, so without a cast only base View methods such as setVisibility can be
   * called on it.
   */
  public final View vMeWalletDivider;

  public final ActivityDragView valentineButton;

  public final BossMemberIdView viewBossMemberId;

  public final ImageView vipItem;

  public final LinearLayout daltaviaIdLayout;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding. _localFieldCount is the
   * number of observable fields the binding tracks, and the subclass passes 0. The arguments must
   * keep the field order exactly. Sixteen parameters share the type VestFragMeLineItem, so
   * swapping two of them still compiles but wires the wrong view into each field.
   */
  public ShujianVestMeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VestFragMeLineItem achieveItem, VestFragMeLineItem applyCupid,
      ImageView arrowRight, VestFragMeLineItem authItem, BannerPagerView bannerPagerView,
      Button btnCopy, LinearLayout checkTips, CustomPromptBubbleView clMeAvatarBubble,
      CustomPromptBubbleView clMeInfosBubble, VestFragMeLineItem configurableItem,
      StateLinearLayout contactItem, ConstraintLayout contentLayout,
      VestFragMeLineItem dailyTasks, VestFragMeLineItem familyTasks,
      VestFriendsCountView friendsCountView, ShuJianHeadImageView headImg,
      VestFragMeLineItem invisibleItem, FlexboxLayout itemLayout, FlexboxLayout itemLayout2,
      ImageView ivBirthday, ImageView ivMedal, LinearLayout layoutHelpQualifications,
      UserLifeMarkLayout layoutLifeMark, LinearLayout llMeBaseInfo, LinearLayout llyoutCharmLevel,
      LinearLayout llyoutEnterDetail, LoversView loversView, MaskGuideView maskGuideView,
      FrameLayout meImgItemsFl, LinearLayout menuWrapper, TextView miMyNickname,
      ImageView miMyVip, VestFragMeLineItem moneyItem, VestFragMeLineItem myScore,
      VestFragMeLineItem nobleItem, StateLinearLayout qualificationsItem,
      VestFragMeLineItem realGift, VestFragMeLineItem receiveWalletItem,
      VestFragMeLineItem roseItem, ScrollView scrollView, VestFragMeLineItem securityCenterItem,
      VestFragMeLineItem settingItem, VestFragMeLineItem skinStore, TextView textId,
      TextView tvCharmLevelValue, TvPlayLayout tvPlayLayout, View vMeWalletDivider,
      ActivityDragView valentineButton, BossMemberIdView viewBossMemberId, ImageView vipItem,
      LinearLayout daltaviaIdLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achieveItem = achieveItem;
    this.applyCupid = applyCupid;
    this.arrowRight = arrowRight;
    this.authItem = authItem;
    this.bannerPagerView = bannerPagerView;
    this.btnCopy = btnCopy;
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
    this.invisibleItem = invisibleItem;
    this.itemLayout = itemLayout;
    this.itemLayout2 = itemLayout2;
    this.ivBirthday = ivBirthday;
    this.ivMedal = ivMedal;
    this.layoutHelpQualifications = layoutHelpQualifications;
    this.layoutLifeMark = layoutLifeMark;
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
   * The view must be the top view of an inflated shujian_vest_me_fragment layout. Otherwise the
   * base class finds no binding for it and the lookup fails.
   */
  public static ShujianVestMeFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root parameter is a possible parent, not the root field of any binding. It supplies layout
   * parameters for the inflated top view. When attachToRoot is true, the new views are also added
   * to it.
   */
  public static ShujianVestMeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component instead of the default one. The bind helper in ViewDataBinding
   * does the lookup for R.layout.shujian_vest_me_fragment.
   */
  @Deprecated
  public static ShujianVestMeFragmentBinding bind(View view, Object component) {
    return (ShujianVestMeFragmentBinding)bind(component, view, R.layout.shujian_vest_me_fragment);
  }

  /**
   * inflateInternal inflates the layout and creates the binding in one step, so the returned
   * object already holds every view field.
   */
  @Deprecated
  public static ShujianVestMeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ShujianVestMeFragmentBinding)inflateInternal(inflater, R.layout.shujian_vest_me_fragment, root, attachToRoot, component);
  }

  /**
   * Same as passing a null parent and attachToRoot false. The views stay detached, and the caller
   * must add getRoot() to a parent itself.
   */
  public static ShujianVestMeFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShujianVestMeFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent, LayoutInflater cannot build layout parameters for the top element. Its
    // layout width and height attributes only take effect once a parent assigns parameters.
    return (ShujianVestMeFragmentBinding)inflateInternal(inflater, R.layout.shujian_vest_me_fragment, null, false, component);
  }
}
