/*
 * Gives typed access to the views of the layout xianban_vest_vest_me_fragment, with one final
 * field for each view that has an id in that layout. The constructor sets every field once. The
 * static inflate overloads build the view tree from the layout resource and return the binding in
 * one step. The bind overloads wrap a tree that was already inflated. Overloads without a
 * component argument forward to the component-taking ones, passing
 * DataBindingUtil.getDefaultComponent(). The subclass supplies the view-to-slot mapping and the
 * rebinding hooks, so callers work with this type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.flexbox.FlexboxLayout;
import com.obrovan.core.uikit.view.memberid.BossMemberIdView;
import com.galtenix.me.view.VestFragMeLineItem;
import com.galtenix.me.view.VestFriendsCountView;
import com.daltavia.feature.member.tvplay.ui.view.TvPlayLayout;
import com.daltavia.ui.base.view.CustomPromptBubbleView;
import com.daltavia.ui.me.view.HeadImageView;
import com.daltavia.ui.me.view.LoversView;
import com.daltavia.ui.me.view.UserLifeMarkLayout;
import com.daltavia.ui.message.view.MaskGuideView;
import com.daltavia.view.ActivityDragView;
import com.daltavia.view.common.BannerPagerView;

/**
 * Abstract, so every instance comes from a subclass that maps the views. Fields are public and
 * final, so callers read views directly and cannot replace them after construction.
 */
public abstract class XianbanVestVestMeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final VestFragMeLineItem achieveItem;

  @NonNull
  public final VestFragMeLineItem applyCupid;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final VestFragMeLineItem authItem;

  @NonNull
  public final BannerPagerView bannerPagerView;

  @NonNull
  public final VestFragMeLineItem basicItem;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final LinearLayout checkTips;

  /**
   * Both bubble fields have the same type and come from slots 48 and 49 in the subclass, so
   * swapping them compiles without error and binds the wrong view.
   */
  @NonNull
  public final CustomPromptBubbleView clMeAvatarBubble;

  @NonNull
  public final CustomPromptBubbleView clMeInfosBubble;

  @NonNull
  public final VestFragMeLineItem configurableItem;

  @NonNull
  public final VestFragMeLineItem contactItem;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final VestFragMeLineItem dailyTasks;

  @NonNull
  public final VestFragMeLineItem familyTasks;

  @NonNull
  public final VestFriendsCountView friendsCountView;

  @NonNull
  public final HeadImageView headImg;

  @NonNull
  public final VestFragMeLineItem invisibleItem;

  /**
   * itemLayout and itemLayout2 are separate FlexboxLayout containers with ids item_layout and
   * item_layout2. The subclass fills them from slots 27 and 45, and a mix-up between two
   * same-typed parameters would still compile.
   */
  @NonNull
  public final FlexboxLayout itemLayout;

  @NonNull
  public final FlexboxLayout itemLayout2;

  @NonNull
  public final ImageView ivBirthday;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final UserLifeMarkLayout layoutLifeMark;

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
  public final VestFragMeLineItem moneyItem;

  @NonNull
  public final VestFragMeLineItem myScore;

  @NonNull
  public final VestFragMeLineItem nobleItem;

  @NonNull
  public final VestFragMeLineItem qualificationsItem;

  @NonNull
  public final VestFragMeLineItem realGift;

  @NonNull
  public final VestFragMeLineItem receiveWalletItem;

  @NonNull
  public final VestFragMeLineItem roseItem;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final VestFragMeLineItem securityCenterItem;

  @NonNull
  public final VestFragMeLineItem settingItem;

  @NonNull
  public final VestFragMeLineItem skinStore;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView tvCharmLevelValue;

  @NonNull
  public final TvPlayLayout tvPlayLayout;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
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
   * Takes the binding component, the root view and the count of observed local fields, followed by
   * one view per field in the ASCII order of the field names. Many adjacent parameters share a
   * type, such as the VestFragMeLineItem rows, so passing arguments in the wrong order still
   * compiles and silently binds the wrong view.
   */
  public XianbanVestVestMeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VestFragMeLineItem achieveItem, VestFragMeLineItem applyCupid, ImageView arrowRight,
      VestFragMeLineItem authItem, BannerPagerView bannerPagerView, VestFragMeLineItem basicItem,
      ImageView btnCopy, LinearLayout checkTips, CustomPromptBubbleView clMeAvatarBubble,
      CustomPromptBubbleView clMeInfosBubble, VestFragMeLineItem configurableItem,
      VestFragMeLineItem contactItem, ConstraintLayout contentLayout, VestFragMeLineItem dailyTasks,
      VestFragMeLineItem familyTasks, VestFriendsCountView friendsCountView, HeadImageView headImg,
      VestFragMeLineItem invisibleItem, FlexboxLayout itemLayout, FlexboxLayout itemLayout2,
      ImageView ivBirthday, ImageView ivMedal, UserLifeMarkLayout layoutLifeMark,
      LinearLayout llMeBaseInfo, LinearLayout llyoutCharmLevel, RelativeLayout llyoutEnterDetail,
      LoversView loversView, MaskGuideView maskGuideView, FrameLayout meImgItemsFl,
      LinearLayout menuWrapper, TextView miMyNickname, ImageView miMyVip,
      VestFragMeLineItem moneyItem, VestFragMeLineItem myScore, VestFragMeLineItem nobleItem,
      VestFragMeLineItem qualificationsItem, VestFragMeLineItem realGift,
      VestFragMeLineItem receiveWalletItem, VestFragMeLineItem roseItem, ScrollView scrollView,
      VestFragMeLineItem securityCenterItem, VestFragMeLineItem settingItem,
      VestFragMeLineItem skinStore, TextView textId, TextView tvCharmLevelValue,
      TvPlayLayout tvPlayLayout, View vMeWalletDivider, ActivityDragView valentineButton,
      BossMemberIdView viewBossMemberId, ImageView vipItem, LinearLayout daltaviaIdLayout) {
    // _localFieldCount sizes the base class's table of observed fields. The subclass passes 0, so
    // nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments do no checks, so a null passed in stays null despite the @NonNull annotation
    // on the field.
    this.achieveItem = achieveItem;
    this.applyCupid = applyCupid;
    this.arrowRight = arrowRight;
    this.authItem = authItem;
    this.bannerPagerView = bannerPagerView;
    this.basicItem = basicItem;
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
   * Inflates the layout into root and attaches the result only when attachToRoot is true.
   * Otherwise root only supplies layout parameters, which is standard LayoutInflater behavior.
   */
  @NonNull
  @Deprecated
  public static XianbanVestVestMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and builds the binding that matches this layout id, so
    // the caller gets the views and the typed fields together.
    return ViewDataBinding.inflateInternal(inflater, me.daltavia.R.layout.xianban_vest_vest_me_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent. This overload forwards to the two-argument one, which passes null and
   * false with the default component.
   */
  @NonNull
  public static XianbanVestVestMeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Preferred form when a parent is known; it fills in the default component and forwards to the
   * four-argument overload.
   */
  @NonNull
  public static XianbanVestVestMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XianbanVestVestMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With root null and attachToRoot false, the returned root view is detached, and the caller
    // must add it to a parent.
    return ViewDataBinding.inflateInternal(inflater, me.daltavia.R.layout.xianban_vest_vest_me_fragment, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  @NonNull
  public static XianbanVestVestMeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XianbanVestVestMeFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the library returning this layout's binding for the layout id passed in.
    return (XianbanVestVestMeFragmentBinding)ViewDataBinding.bind(bindingComponent, view, me.daltavia.R.layout.xianban_vest_vest_me_fragment);
  }
}
