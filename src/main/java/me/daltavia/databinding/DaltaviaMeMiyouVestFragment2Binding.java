/*
 * Gives typed access to every view with an ID in the daltavia_me_miyou_vest_fragment2 layout, so
 * callers reach the nickname text, drawer, tab pager and the many menu rows without looking them
 * up by ID. Callers get an instance only through the static inflate or bind methods. These hand
 * the layout resource and a binding component to ViewDataBinding, where the concrete subclass is
 * created and the views are collected. That subclass passes each found view to this class's
 * constructor, which stores it in a final field, so every reference is fixed once the binding
 * exists and stays tied to one inflated view tree.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obrovan.core.uikit.view.UiKitTabLayout;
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
 * Abstract because the wiring from view slots to fields, and the rebinding logic, live in the
 * implementing subclass; this type only declares the view fields and the factory methods, and it
 * declares no setters for layout variables.
 */
public abstract class DaltaviaMeMiyouVestFragment2Binding extends ViewDataBinding {
  @NonNull
  public final FragMeLineItem achieveItem;

  @NonNull
  public final FragAchieveLayout achieveLayout;

  @NonNull
  public final FragMeLineItem applyCupid;

  @NonNull
  public final FragMeLineItem authItem;

  @NonNull
  public final BannerPagerView bannerPagerView;

  @NonNull
  public final FragMeLineItem basicItem;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final CardView cardViewItem1;

  @NonNull
  public final CardView cardViewItem2;

  @NonNull
  public final CardView cardViewItem3;

  @NonNull
  public final LinearLayout checkTips;

  @NonNull
  public final CustomPromptBubbleView clMeInfosBubble;

  @NonNull
  public final FragMeLineItem configurableItem;

  @NonNull
  public final FragMeLineItem contactItem;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FragMeLineItem dailyTasks;

  @NonNull
  public final FragMeLineItem familyTasks;

  @NonNull
  public final FriendsCountView friendsCountView;

  @NonNull
  public final HeadImageView headImg;

  @NonNull
  public final FragMeLineItem invisibleItem;

  @NonNull
  public final ImageView ivBirthday;

  @NonNull
  public final ImageView ivRightBt;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final UserLifeMarkLayout layoutLifeMark;

  @NonNull
  public final FrameLayout layoutMoment;

  @NonNull
  public final ConstraintLayout layoutTopInfo;

  @NonNull
  public final ConstraintLayout layoutVip;

  @NonNull
  public final LinearLayout llyoutCharmLevel;

  @NonNull
  public final MaskGuideView maskGuideView;

  @NonNull
  public final FrameLayout meImgItemsFl;

  @NonNull
  public final ImageView memberDetailAvatarBg;

  @NonNull
  public final View memberDetailAvatarBgCover;

  @NonNull
  public final ImageView memberDetailDrawerBt;

  /**
   * Holds the root of the inflated tree: the implementing constructor fills it from slot 0 of the
   * collected views rather than from an ID lookup, so it is the same view passed to the base as
   * the root.
   */
  @NonNull
  public final CustomDrawerLayout memberDetailDrawerLayout;

  @NonNull
  public final FrameLayout memberDetailDrawerView;

  @NonNull
  public final LinearLayout menuWrapper;

  @NonNull
  public final TextView miMyNickname;

  @NonNull
  public final ImageView miMyVip;

  @NonNull
  public final View momentDivider;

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
  public final NestedScrollView scrollView;

  @NonNull
  public final FragMeLineItem settingItem;

  @NonNull
  public final FragMeLineItem skinStore;

  @NonNull
  public final UiKitTabLayout stlMemberDetailB;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView tvCharmLevelValue;

  @NonNull
  public final TvPlayLayout tvPlayLayout;

  @NonNull
  public final View vAuthWalletDivider;

  @NonNull
  public final View vMeAuthDivider;

  @NonNull
  public final View vMeAuthDividerCustome;

  @NonNull
  public final View vMeWalletDivider;

  @NonNull
  public final FragMeNewVipTopView vNewVipCenter;

  @NonNull
  public final ActivityDragView valentineButton;

  @NonNull
  public final ViewPager viewPagerTab;

  @NonNull
  public final FragMeLineItem vipItem;

  @NonNull
  public final LinearLayout daltaviaIdLayout;

  /**
   * Receives the views in alphabetical order of field name, matching the subclass's call. Swapping
   * two arguments of the same type, for example two CardView or two FragMeLineItem values, would
   * still compile yet bind the wrong views. _localFieldCount sizes the base class's tracking of
   * observable fields; the subclass passes 0.
   */
  public DaltaviaMeMiyouVestFragment2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, FragMeLineItem achieveItem, FragAchieveLayout achieveLayout,
      FragMeLineItem applyCupid, FragMeLineItem authItem, BannerPagerView bannerPagerView,
      FragMeLineItem basicItem, Button btnCopy, CardView cardViewItem1, CardView cardViewItem2,
      CardView cardViewItem3, LinearLayout checkTips, CustomPromptBubbleView clMeInfosBubble,
      FragMeLineItem configurableItem, FragMeLineItem contactItem, ConstraintLayout contentLayout,
      FragMeLineItem dailyTasks, FragMeLineItem familyTasks, FriendsCountView friendsCountView,
      HeadImageView headImg, FragMeLineItem invisibleItem, ImageView ivBirthday, ImageView ivRightBt,
      LinearLayout layoutInfo, UserLifeMarkLayout layoutLifeMark, FrameLayout layoutMoment,
      ConstraintLayout layoutTopInfo, ConstraintLayout layoutVip, LinearLayout llyoutCharmLevel,
      MaskGuideView maskGuideView, FrameLayout meImgItemsFl, ImageView memberDetailAvatarBg,
      View memberDetailAvatarBgCover, ImageView memberDetailDrawerBt,
      CustomDrawerLayout memberDetailDrawerLayout, FrameLayout memberDetailDrawerView,
      LinearLayout menuWrapper, TextView miMyNickname, ImageView miMyVip, View momentDivider,
      FragMeLineItem moneyItem, FragMeLineItem myScore, FragMeLineItem nobleItem,
      FragMeLineItem qualificationsItem, FragMeLineItem realGift, FragMeLineItem receiveWalletItem,
      FragMeLineItem roseItem, NestedScrollView scrollView, FragMeLineItem settingItem,
      FragMeLineItem skinStore, UiKitTabLayout stlMemberDetailB, TextView textId,
      TextView tvCharmLevelValue, TvPlayLayout tvPlayLayout, View vAuthWalletDivider,
      View vMeAuthDivider, View vMeAuthDividerCustome, View vMeWalletDivider,
      FragMeNewVipTopView vNewVipCenter, ActivityDragView valentineButton, ViewPager viewPagerTab,
      FragMeLineItem vipItem, LinearLayout daltaviaIdLayout) {
    // Runs first, as Java requires, so the base records the root view and binding component before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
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
    this.stlMemberDetailB = stlMemberDetailB;
    this.textId = textId;
    this.tvCharmLevelValue = tvCharmLevelValue;
    this.tvPlayLayout = tvPlayLayout;
    this.vAuthWalletDivider = vAuthWalletDivider;
    this.vMeAuthDivider = vMeAuthDivider;
    this.vMeAuthDividerCustome = vMeAuthDividerCustome;
    this.vMeWalletDivider = vMeWalletDivider;
    this.vNewVipCenter = vNewVipCenter;
    this.valentineButton = valentineButton;
    this.viewPagerTab = viewPagerTab;
    this.vipItem = vipItem;
    this.daltaviaIdLayout = daltaviaIdLayout;
  }

  /**
   * Inflates with the process-wide default component; with attachToRoot true the new tree is added
   * to root, and with false root only supplies layout parameters for the returned tree, following
   * the usual LayoutInflater contract.
   */
  @NonNull
  public static DaltaviaMeMiyouVestFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a detached tree with no parent and the default component, so the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static DaltaviaMeMiyouVestFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  @NonNull
  public static DaltaviaMeMiyouVestFragment2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end here: inflateInternal inflates the fixed layout resource
   * daltavia_me_miyou_vest_fragment2 and returns the binding built for it, typed as this class.
   */
  @Deprecated
  @NonNull
  public static DaltaviaMeMiyouVestFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.daltavia_me_miyou_vest_fragment2, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false, so the returned tree
   * is never attached anywhere by this call.
   */
  @Deprecated
  @NonNull
  public static DaltaviaMeMiyouVestFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.daltavia_me_miyou_vest_fragment2, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DaltaviaMeMiyouVestFragment2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind takes the layout ID and returns the general ViewDataBinding type, hence the
    // cast to this class.
    return (DaltaviaMeMiyouVestFragment2Binding)bind(component, view, R.layout.daltavia_me_miyou_vest_fragment2);
  }
}
