/*
 * Holds typed, public references to the views of the vest_me_fragment layout, so callers reach
 * each one as a field. The static bind and inflate methods are the entry points. Each picks a
 * binding component, using DataBindingUtil's default when the caller passes none, asks
 * ViewDataBinding to look up or inflate that layout, and casts the result to this type. The
 * constructor forwards the component, root view and local field count to ViewDataBinding, then
 * stores each view exactly once. The abstract class leaves the rebind cycle to a concrete subclass
 * such as VestMeFragmentBindingImpl.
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.flexbox.FlexboxLayout;
import com.obrovan.core.uikit.view.memberid.BossMemberIdView;
import com.obrovan.core.uikit.view.stateview.StateLinearLayout;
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

public abstract class VestMeFragmentBinding extends ViewDataBinding {
  /**
   * Every view field is public and final, so it is assigned only in the constructor and its
   * reference stays fixed for the life of the binding; callers may change a view's state but
   * cannot swap the view.
   */
  public final VestFragMeLineItem2 achieveItem;

  public final VestFragMeLineItem2 applyCupid;

  public final ImageView arrowRight;

  public final ImageView authItem;

  public final BannerPagerView bannerPagerView;

  public final VestFragMeLineItem2 basicItem;

  public final StateTextView btnCopy;

  public final CardView cardviewVipItem;

  public final LinearLayout checkTips;

  public final CustomPromptBubbleView clMeAvatarBubble;

  public final CustomPromptBubbleView clMeInfosBubble;

  public final VestFragMeLineItem2 configurableItem;

  public final StateLinearLayout contactItem;

  public final ConstraintLayout contentLayout;

  public final ImageView dailyTasks;

  public final VestFragMeLineItem2 familyTasks;

  public final VestFriendsCountView friendsCountView;

  public final HeadImageView headImg;

  public final ImageView imageBasicItem;

  public final ImageView imageSettingItem;

  public final VestFragMeLineItem2 invisibleItem;

  public final FlexboxLayout itemLayout;

  public final LinearLayout itemLayout2;

  public final ImageView ivBirthday;

  public final ImageView ivMedal;

  public final UserLifeMarkLayout layoutLifeMark;

  public final LinearLayout layoutSkinStore;

  public final LinearLayout llMeBaseInfo;

  public final LinearLayout llyoutCharmLevel;

  public final RelativeLayout llyoutEnterDetail;

  public final LoversView loversView;

  public final MaskGuideView maskGuideView;

  public final FrameLayout meImgItemsFl;

  public final LinearLayout menuWrapper;

  public final TextView miMyNickname;

  public final ImageView miMyVip;

  public final VestFragMeLineItem2 moneyItem;

  public final VestFragMeLineItem2 myScore;

  public final VestFragMeLineItem2 nobleItem;

  public final StateLinearLayout qualificationsItem;

  public final VestFragMeLineItem2 realGift;

  public final VestFragMeLineItem2 receiveWalletItem;

  public final VestFragMeLineItem2 roseItem;

  public final ScrollView scrollView;

  public final VestFragMeLineItem2 securityCenterItem;

  public final VestFragMeLineItem settingItem;

  public final ImageView skinStore;

  public final TextView textId;

  public final TextView tvCharmLevelValue;

  public final TvPlayLayout tvPlayLayout;

  /**
   * Declared as a plain View, so only the base View API is available on this divider without a
   * cast.
   */
  public final View vMeWalletDivider;

  public final ActivityDragView valentineButton;

  public final BossMemberIdView viewBossMemberId;

  public final ImageView vipItem;

  public final LinearLayout daltaviaIdLayout;

  /**
   * Parameters are sorted by field name in character order, not by layout order; vMeWalletDivider
   * comes before valentineButton because uppercase letters sort first. A subclass must pass each
   * view in exactly this position, and two neighbours of the same type, such as the two
   * CustomPromptBubbleView arguments, would still compile if swapped but would bind the wrong
   * views.
   */
  public VestMeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VestFragMeLineItem2 achieveItem, VestFragMeLineItem2 applyCupid, ImageView arrowRight,
      ImageView authItem, BannerPagerView bannerPagerView, VestFragMeLineItem2 basicItem,
      StateTextView btnCopy, CardView cardviewVipItem, LinearLayout checkTips,
      CustomPromptBubbleView clMeAvatarBubble, CustomPromptBubbleView clMeInfosBubble,
      VestFragMeLineItem2 configurableItem, StateLinearLayout contactItem,
      ConstraintLayout contentLayout, ImageView dailyTasks, VestFragMeLineItem2 familyTasks,
      VestFriendsCountView friendsCountView, HeadImageView headImg, ImageView imageBasicItem,
      ImageView imageSettingItem, VestFragMeLineItem2 invisibleItem, FlexboxLayout itemLayout,
      LinearLayout itemLayout2, ImageView ivBirthday, ImageView ivMedal,
      UserLifeMarkLayout layoutLifeMark, LinearLayout layoutSkinStore, LinearLayout llMeBaseInfo,
      LinearLayout llyoutCharmLevel, RelativeLayout llyoutEnterDetail, LoversView loversView,
      MaskGuideView maskGuideView, FrameLayout meImgItemsFl, LinearLayout menuWrapper,
      TextView miMyNickname, ImageView miMyVip, VestFragMeLineItem2 moneyItem,
      VestFragMeLineItem2 myScore, VestFragMeLineItem2 nobleItem,
      StateLinearLayout qualificationsItem, VestFragMeLineItem2 realGift,
      VestFragMeLineItem2 receiveWalletItem, VestFragMeLineItem2 roseItem, ScrollView scrollView,
      VestFragMeLineItem2 securityCenterItem, VestFragMeLineItem settingItem, ImageView skinStore,
      TextView textId, TextView tvCharmLevelValue, TvPlayLayout tvPlayLayout,
      View vMeWalletDivider, ActivityDragView valentineButton, BossMemberIdView viewBossMemberId,
      ImageView vipItem, LinearLayout daltaviaIdLayout) {
    // ViewDataBinding is initialised before any field is stored; _localFieldCount tells it how
    // many observable fields to listen to, and VestMeFragmentBindingImpl passes 0.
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
   * Falls back to DataBindingUtil's default component; the view is expected to be the root of a
   * vest_me_fragment layout, because the lookup is keyed on R.layout.vest_me_fragment.
   */
  public static VestMeFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and the caller adds the view itself later.
   */
  public static VestMeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component explicitly; ViewDataBinding.bind returns a general ViewDataBinding, and
   * the cast assumes it was built for R.layout.vest_me_fragment.
   */
  @Deprecated
  public static VestMeFragmentBinding bind(View view, Object component) {
    return (VestMeFragmentBinding)ViewDataBinding.bind(component, view, R.layout.vest_me_fragment);
  }

  /**
   * Performs the inflation through ViewDataBinding.inflateInternal with this layout's id; the
   * three-argument inflate ends here, while the one-argument form ends in the two-argument
   * overload below.
   */
  @Deprecated
  public static VestMeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (VestMeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vest_me_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root element's layout_ attributes have
   * no parent to build LayoutParams from until the caller adds the view to a container.
   */
  public static VestMeFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VestMeFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // The null root and false leave the returned binding's root view with no parent yet.
    return (VestMeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vest_me_fragment, null, false, component);
  }
}
