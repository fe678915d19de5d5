/*
 * Holds typed references to the views of the vest "me" screen layout, each as a final field. It
 * declares no bindable variables, so there is no model to set and nothing to bind beyond the views
 * themselves. The static inflate and bind overloads all end in inflateInternal or bind with the
 * yuanhua_vest_me_fragment layout, using DataBindingUtil's default component unless one is given.
 * A concrete subclass passes the resolved views into the constructor, which is the only place
 * these fields are assigned.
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
import com.obrovan.core.uikit.view.stateview.StateConstraintLayout;
import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.galtenix.me.view.VestFragMeLineItem;
import com.galtenix.me.view.VestFragMeLineItem2;
import com.galtenix.me.view.VestFriendsCountView;
import com.daltavia.feature.member.tvplay.ui.view.TvPlayLayout;
import com.daltavia.ui.base.view.CustomPromptBubbleView;
import com.daltavia.ui.me.view.HeadImageView;
import com.daltavia.ui.me.view.LoversView;
import com.daltavia.ui.me.view.UserLifeMarkLayout;
import com.daltavia.ui.message.view.MaskGuideView;
import com.daltavia.view.ActivityDragView;
import com.daltavia.view.common.BannerPagerView;

import me.daltavia.R;

public abstract class YuanhuaVestMeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final VestFragMeLineItem2 achieveItem;

  @NonNull
  public final VestFragMeLineItem2 applyCupid;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView authItem;

  @NonNull
  public final BannerPagerView bannerPagerView;

  @NonNull
  public final StateTextView btnCopy;

  @NonNull
  public final CardView cardviewVipItem;

  @NonNull
  public final LinearLayout checkTips;

  @NonNull
  public final CustomPromptBubbleView clMeAvatarBubble;

  @NonNull
  public final CustomPromptBubbleView clMeInfosBubble;

  @NonNull
  public final VestFragMeLineItem2 configurableItem;

  @NonNull
  public final VestFragMeLineItem2 contactItem;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout dailyTasks;

  @NonNull
  public final VestFragMeLineItem2 familyTasks;

  @NonNull
  public final VestFriendsCountView friendsCountView;

  @NonNull
  public final HeadImageView headImg;

  @NonNull
  public final ImageView imageBasicItem;

  @NonNull
  public final ImageView imageSettingItem;

  @NonNull
  public final VestFragMeLineItem2 invisibleItem;

  @NonNull
  public final FlexboxLayout itemLayout;

  @NonNull
  public final ImageView ivBirthday;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final StateConstraintLayout layoutBaseInfo;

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
  public final VestFragMeLineItem2 moneyItem;

  @NonNull
  public final VestFragMeLineItem2 myScore;

  @NonNull
  public final VestFragMeLineItem2 nobleItem;

  @NonNull
  public final VestFragMeLineItem2 qualificationsItem;

  @NonNull
  public final VestFragMeLineItem2 realGift;

  @NonNull
  public final VestFragMeLineItem2 receiveWalletItem;

  @NonNull
  public final VestFragMeLineItem2 roseItem;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final VestFragMeLineItem2 securityCenterItem;

  /**
   * Typed as VestFragMeLineItem, unlike the many VestFragMeLineItem2 rows, so only that class's
   * methods are available on it without a cast.
   */
  @NonNull
  public final VestFragMeLineItem settingItem;

  @NonNull
  public final ImageView skinStore;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvCharmLevelValue;

  @NonNull
  public final TvPlayLayout tvPlayLayout;

  /**
   * Declared as a plain View, so only View methods such as setVisibility are available without a
   * cast.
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
   * Fifty-five view parameters follow _localFieldCount, sorted by field name. Fourteen of them are
   * VestFragMeLineItem2 and several are ImageView or LinearLayout, so a subclass passing them out
   * of order would still compile but wire the wrong view into a field.
   */
  public YuanhuaVestMeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VestFragMeLineItem2 achieveItem, VestFragMeLineItem2 applyCupid,
      ImageView arrowRight, ImageView authItem, BannerPagerView bannerPagerView,
      StateTextView btnCopy, CardView cardviewVipItem, LinearLayout checkTips,
      CustomPromptBubbleView clMeAvatarBubble, CustomPromptBubbleView clMeInfosBubble,
      VestFragMeLineItem2 configurableItem, VestFragMeLineItem2 contactItem,
      ConstraintLayout contentLayout, LinearLayout dailyTasks,
      VestFragMeLineItem2 familyTasks, VestFriendsCountView friendsCountView,
      HeadImageView headImg, ImageView imageBasicItem, ImageView imageSettingItem,
      VestFragMeLineItem2 invisibleItem, FlexboxLayout itemLayout, ImageView ivBirthday,
      ImageView ivMedal, StateConstraintLayout layoutBaseInfo,
      UserLifeMarkLayout layoutLifeMark, LinearLayout layoutSkinStore, LinearLayout llMeBaseInfo,
      LinearLayout llyoutCharmLevel, RelativeLayout llyoutEnterDetail, LoversView loversView,
      MaskGuideView maskGuideView, FrameLayout meImgItemsFl, LinearLayout menuWrapper,
      TextView miMyNickname, ImageView miMyVip, VestFragMeLineItem2 moneyItem,
      VestFragMeLineItem2 myScore, VestFragMeLineItem2 nobleItem,
      VestFragMeLineItem2 qualificationsItem, VestFragMeLineItem2 realGift,
      VestFragMeLineItem2 receiveWalletItem, VestFragMeLineItem2 roseItem,
      ScrollView scrollView, VestFragMeLineItem2 securityCenterItem,
      VestFragMeLineItem settingItem, ImageView skinStore, TextView textId, TextView textTitle,
      TextView tvCharmLevelValue, TvPlayLayout tvPlayLayout, View vMeWalletDivider,
      ActivityDragView valentineButton, BossMemberIdView viewBossMemberId, ImageView vipItem,
      LinearLayout daltaviaIdLayout) {
    // _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observable fields
    // by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.achieveItem = achieveItem;
    this.applyCupid = applyCupid;
    this.arrowRight = arrowRight;
    this.authItem = authItem;
    this.bannerPagerView = bannerPagerView;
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
    this.ivBirthday = ivBirthday;
    this.ivMedal = ivMedal;
    this.layoutBaseInfo = layoutBaseInfo;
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
    this.textTitle = textTitle;
    this.tvCharmLevelValue = tvCharmLevelValue;
    this.tvPlayLayout = tvPlayLayout;
    this.vMeWalletDivider = vMeWalletDivider;
    this.valentineButton = valentineButton;
    this.viewBossMemberId = viewBossMemberId;
    this.vipItem = vipItem;
    this.daltaviaIdLayout = daltaviaIdLayout;
  }

  @NonNull
  public static YuanhuaVestMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component. With attachToRoot true the inflated tree is
    // added to root; with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YuanhuaVestMeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout params from the XML are not applied
    // at inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YuanhuaVestMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is passed through untyped to inflateInternal along with this layout resource.
    return ViewDataBinding.<YuanhuaVestMeFragmentBinding>inflateInternal(inflater, R.layout.yuanhua_vest_me_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static YuanhuaVestMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<YuanhuaVestMeFragmentBinding>inflateInternal(inflater, R.layout.yuanhua_vest_me_fragment, null, false, component);
  }

  public static YuanhuaVestMeFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YuanhuaVestMeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from yuanhua_vest_me_fragment.
    return (YuanhuaVestMeFragmentBinding)bind(component, view, R.layout.yuanhua_vest_me_fragment);
  }
}
