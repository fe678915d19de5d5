/*
 * Gives typed access to the views of the "me" fragment layout: about fifty final view references,
 * assigned once in the constructor. The class declares no bound variable and no setter, so nothing
 * in this code fills the views. Code holding an instance reads the fields and sets content on them
 * itself. Instances come from the inflate overloads, which build the layout, or from bind, which
 * wraps a view already inflated from the same layout resource. The non-deprecated factories only
 * add DataBindingUtil's default component before delegating.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.obrovan.core.uikit.view.memberid.BossMemberIdView;
import com.obrovan.core.uikit.view.stateview.StateConstraintLayout;
import com.galtenix.me.view.VestFragMeLineItem;
import com.galtenix.me.view.VestFriendsCountView;
import com.daltavia.feature.member.tvplay.ui.view.TvPlayLayout;
import com.daltavia.ui.base.view.CustomPromptBubbleView;
import com.daltavia.ui.me.view.HeadImageView;
import com.daltavia.ui.me.view.LoversView;
import com.daltavia.ui.me.view.UserLifeMarkLayout;
import com.daltavia.ui.me.widget.FragMeLineItem;
import com.daltavia.ui.message.view.MaskGuideView;
import com.daltavia.view.ActivityDragView;
import com.daltavia.view.common.BannerPagerView;
import me.daltavia.R;


/**
 * Fields are non-null once construction has finished, since the constructor stores each argument
 * without checks. Their order is alphabetical by name, not by position on screen.
 */
public abstract class SihuaVestMeFragmentBinding extends ViewDataBinding {
  /**
   * Most menu-style rows here are typed VestFragMeLineItem. They can be handled through that type
   * without a cast, unlike the FragMeLineItem fields below.
   */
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
  public final Button btnCopy;

  @NonNull
  public final LinearLayout checkTips;

  /**
   * Two separate CustomPromptBubbleView fields, clMeAvatarBubble and clMeInfosBubble, are kept
   * apart so each can be shown or hidden on its own.
   */
  @NonNull
  public final CustomPromptBubbleView clMeAvatarBubble;

  @NonNull
  public final CustomPromptBubbleView clMeInfosBubble;

  @NonNull
  public final VestFragMeLineItem configurableItem;

  /**
   * Typed FragMeLineItem rather than VestFragMeLineItem. Code that treats all rows as one type
   * must handle this field and qualificationsItem separately.
   */
  @NonNull
  public final FragMeLineItem contactItem;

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

  @NonNull
  public final FlexboxLayout itemLayout;

  @NonNull
  public final ImageView ivBaseInfoRedPoint;

  @NonNull
  public final ImageView ivBirthday;

  @NonNull
  public final ImageView ivMedal;

  /**
   * Typed StateConstraintLayout rather than plain ConstraintLayout, so code using it can reach
   * that class's own methods without a cast.
   */
  @NonNull
  public final StateConstraintLayout layoutBaseInfo;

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

  /**
   * The second FragMeLineItem field, with the same type difference as contactItem.
   */
  @NonNull
  public final FragMeLineItem qualificationsItem;

  @NonNull
  public final VestFragMeLineItem realGift;

  @NonNull
  public final VestFragMeLineItem receiveWalletItem;

  @NonNull
  public final VestFragMeLineItem roseItem;

  /**
   * The ScrollView is the only scroll container referenced here, so scroll position for the whole
   * content is read or set through this field.
   */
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
   * Declared as plain View, so only base View methods such as setVisibility are available without
   * a cast.
   */
  @NonNull
  public final View vMeWalletDivider;

  /**
   * Declared as ActivityDragView, the only field of that type here, so that class's methods are
   * available on it without a cast.
   */
  @NonNull
  public final ActivityDragView valentineButton;

  /**
   * BossMemberIdView sits beside textId and btnCopy. Code must choose which of these shows the id,
   * since both kinds of view are present.
   */
  @NonNull
  public final BossMemberIdView viewBossMemberId;

  @NonNull
  public final ImageView vipItem;

  @NonNull
  public final LinearLayout daltaviaIdLayout;

  /**
   * Arguments must come in exactly this order from the subclass. Many neighbouring parameters
   * share the type VestFragMeLineItem, so swapping two would still compile and silently wire a
   * field to the wrong view.
   */
  public SihuaVestMeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VestFragMeLineItem achieveItem, VestFragMeLineItem applyCupid, ImageView arrowRight,
      VestFragMeLineItem authItem, BannerPagerView bannerPagerView, VestFragMeLineItem basicItem,
      Button btnCopy, LinearLayout checkTips, CustomPromptBubbleView clMeAvatarBubble,
      CustomPromptBubbleView clMeInfosBubble, VestFragMeLineItem configurableItem,
      FragMeLineItem contactItem, ConstraintLayout contentLayout, VestFragMeLineItem dailyTasks,
      VestFragMeLineItem familyTasks, VestFriendsCountView friendsCountView, HeadImageView headImg,
      VestFragMeLineItem invisibleItem, FlexboxLayout itemLayout, ImageView ivBaseInfoRedPoint,
      ImageView ivBirthday, ImageView ivMedal, StateConstraintLayout layoutBaseInfo,
      UserLifeMarkLayout layoutLifeMark, LinearLayout llMeBaseInfo, LinearLayout llyoutCharmLevel,
      RelativeLayout llyoutEnterDetail, LoversView loversView, MaskGuideView maskGuideView,
      FrameLayout meImgItemsFl, LinearLayout menuWrapper, TextView miMyNickname, ImageView miMyVip,
      VestFragMeLineItem moneyItem, VestFragMeLineItem myScore, VestFragMeLineItem nobleItem,
      FragMeLineItem qualificationsItem, VestFragMeLineItem realGift,
      VestFragMeLineItem receiveWalletItem, VestFragMeLineItem roseItem, ScrollView scrollView,
      VestFragMeLineItem securityCenterItem, VestFragMeLineItem settingItem,
      VestFragMeLineItem skinStore, TextView textId, TextView tvCharmLevelValue,
      TvPlayLayout tvPlayLayout, View vMeWalletDivider, ActivityDragView valentineButton,
      BossMemberIdView viewBossMemberId, ImageView vipItem, LinearLayout daltaviaIdLayout) {
    // The local field count goes to ViewDataBinding unchanged. Since this class declares no
    // variables, its tracking has nothing to observe from this class.
    super(_bindingComponent, _root, _localFieldCount);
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
    this.ivBaseInfoRedPoint = ivBaseInfoRedPoint;
    this.ivBirthday = ivBirthday;
    this.ivMedal = ivMedal;
    this.layoutBaseInfo = layoutBaseInfo;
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
   * Adds the default component and uses the four-argument overload. With attachToRoot true the
   * layout is added to root at once.
   */
  @NonNull
  public static SihuaVestMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SihuaVestMeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SihuaVestMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate path ends here or in the overload below, both keyed by the same layout
    // resource. The cast matches only because that layout maps to this binding type.
    return ViewDataBinding.<SihuaVestMeFragmentBinding>inflateInternal(inflater, R.layout.sihua_vest_me_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static SihuaVestMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes null and false, so the inflated root has no parent until the caller adds it.
    return ViewDataBinding.<SihuaVestMeFragmentBinding>inflateInternal(inflater, R.layout.sihua_vest_me_fragment, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated view instead of inflating. The view must come from this same layout
   * for the cast in the overload below to match.
   */
  public static SihuaVestMeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SihuaVestMeFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up or creates the binding for the view by layout resource. The caller gets this typed
    // class back, so the view fields are reachable without further casts.
    return (SihuaVestMeFragmentBinding)bind(bindingComponent, view, R.layout.sihua_vest_me_fragment);
  }
}
