/*
 * Declares final references to the views of layout k9 that carry an id, with no data-binding
 * variables. The constructor takes the views in the same order as the fields and stores each one,
 * so a subclass must pass them in exactly that order or views end up under the wrong names. The
 * inflate and bind overloads all reduce to ViewDataBinding.inflate or ViewDataBinding.bind with k9
 * and cast the result to this type. The forms without a component use DataBindingUtil's default
 * component. The fields are public and final, so callers reach views directly, and the set of
 * views is fixed at construction.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.memberid.BossMemberIdView;
import com.obrovan.core.uikit.view.stateview.StateConstraintLayout;
import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.galtenix.me.view.VestFriendsCountView;
import com.daltavia.feature.member.tvplay.ui.view.TvPlayLayout;
import com.daltavia.ui.base.view.CustomPromptBubbleView;
import com.daltavia.ui.me.view.LoversView;
import com.daltavia.ui.me.view.UserLifeMarkLayout;
import com.daltavia.ui.me.view.YouYuHeadImageView;
import com.daltavia.ui.me.widget.FragMeLineItem;
import com.daltavia.ui.message.view.MaskGuideView;
import com.daltavia.view.ActivityDragView;
import com.daltavia.view.common.BannerPagerView;

/**
 * Abstract, so instances come from ViewDataBinding.inflate or bind, which build the concrete
 * subclass for k9.
 */
public abstract class YouyuVestMeFragmentBinding extends ViewDataBinding {
  /**
   * Fields are ordered alphabetically by name, which is also the order of the constructor's view
   * parameters.
   */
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

  @NonNull
  public final StateTextView btnCopy;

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
  public final VestFriendsCountView friendsCountView;

  @NonNull
  public final YouYuHeadImageView headImg;

  @NonNull
  public final ImageView imageSettingItem;

  @NonNull
  public final FragMeLineItem invisibleItem;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivBaseInfoRedPoint;

  @NonNull
  public final ImageView ivBirthday;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final StateConstraintLayout layoutBaseInfo;

  @NonNull
  public final UserLifeMarkLayout layoutLifeMark;

  @NonNull
  public final LinearLayout llMeBaseInfo;

  @NonNull
  public final LinearLayout llyoutCharmLevel;

  @NonNull
  public final StateTextView llyoutEnterDetail;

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
  public final ImageView moneyItem;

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
  public final ImageView skinStore;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView tvCharmLevelValue;

  @NonNull
  public final TvPlayLayout tvPlayLayout;

  /**
   * Typed as plain View, so only View methods are reachable on it without a cast.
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
   * Parameters follow field order; many share a type such as FragMeLineItem or ImageView, so
   * swapping two of the same type still compiles but stores the wrong view under each name.
   */
  public YouyuVestMeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragMeLineItem achieveItem, FragMeLineItem applyCupid, ImageView arrowRight,
      ImageView authItem, BannerPagerView bannerPagerView, StateTextView btnCopy,
      LinearLayout checkTips, CustomPromptBubbleView clMeAvatarBubble,
      CustomPromptBubbleView clMeInfosBubble, FragMeLineItem configurableItem,
      FragMeLineItem contactItem, ConstraintLayout contentLayout, ImageView dailyTasks,
      FragMeLineItem familyTasks, VestFriendsCountView friendsCountView,
      YouYuHeadImageView headImg, ImageView imageSettingItem, FragMeLineItem invisibleItem,
      LinearLayout itemLayout, ImageView ivBaseInfoRedPoint, ImageView ivBirthday, ImageView ivMedal,
      StateConstraintLayout layoutBaseInfo, UserLifeMarkLayout layoutLifeMark,
      LinearLayout llMeBaseInfo, LinearLayout llyoutCharmLevel, StateTextView llyoutEnterDetail,
      LoversView loversView, MaskGuideView maskGuideView, FrameLayout meImgItemsFl,
      LinearLayout menuWrapper, TextView miMyNickname, ImageView miMyVip, ImageView moneyItem,
      FragMeLineItem myScore, FragMeLineItem nobleItem, FragMeLineItem qualificationsItem,
      FragMeLineItem realGift, FragMeLineItem receiveWalletItem, FragMeLineItem roseItem,
      ScrollView scrollView, FragMeLineItem securityCenterItem, ImageView skinStore,
      TextView textId, TextView tvCharmLevelValue, TvPlayLayout tvPlayLayout, View vMeWalletDivider,
      ActivityDragView valentineButton, BossMemberIdView viewBossMemberId, ImageView vipItem,
      LinearLayout daltaviaIdLayout) {
    // Hands the binding component, root and observable-field count to ViewDataBinding before any
    // field is assigned; the fields are final, so this constructor is their only assignment.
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
    this.imageSettingItem = imageSettingItem;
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

  @NonNull
  public static YouyuVestMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When given, root supplies layout params; attachToRoot true adds the inflated view to root,
    // and false leaves adding it to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YouyuVestMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component parameter is typed Object rather than DataBindingComponent and is passed
    // through unchanged.
    return (YouyuVestMeFragmentBinding)ViewDataBinding.inflate(inflater, me.daltavia.R.layout.k9, root, attachToRoot, component);
  }

  @NonNull
  public static YouyuVestMeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YouyuVestMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout attributes on the root element of k9 are not applied until the
    // caller adds the view to a parent.
    return (YouyuVestMeFragmentBinding)ViewDataBinding.inflate(inflater, me.daltavia.R.layout.k9, null, false, component);
  }

  /**
   * For a view already inflated from k9; uses the default component.
   */
  public static YouyuVestMeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YouyuVestMeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a k9 layout for the cast to this type to hold.
    return (YouyuVestMeFragmentBinding)ViewDataBinding.bind(component, view, me.daltavia.R.layout.k9);
  }
}
