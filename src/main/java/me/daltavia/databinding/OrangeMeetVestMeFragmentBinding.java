/*
 * Holds typed, final references to the views of the orange_meet_vest_me_fragment layout, so
 * callers can reach each view without calling findViewById. A concrete subclass finds the views in
 * an inflated tree and passes them to the constructor, which stores them once. The static inflate
 * and bind methods are the only entry points that produce an instance. The overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads name the layout resource and hand the work to ViewDataBinding.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.flexbox.FlexboxLayout;
import com.obrovan.core.uikit.view.memberid.BossMemberIdView;
import com.obrovan.core.uikit.view.stateview.StateConstraintLayout;
import com.galtenix.me.view.VestFragMeLineItem;
import com.daltavia.feature.member.tvplay.ui.view.TvPlayLayout;
import com.daltavia.ui.base.view.CustomPromptBubbleView;
import com.daltavia.ui.me.view.FriendsCountView;
import com.daltavia.ui.me.view.HeadImageView;
import com.daltavia.ui.me.view.LoversView;
import com.daltavia.ui.me.view.UserLifeMarkLayout;
import com.daltavia.ui.message.view.MaskGuideView;
import com.daltavia.view.ActivityDragView;
import com.daltavia.view.common.BannerPagerView;

import me.daltavia.R;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the views of
 * the one tree it was created for; inflate again to get a second, independent copy.
 */
public abstract class OrangeMeetVestMeFragmentBinding extends ViewDataBinding {
  public final VestFragMeLineItem achieveItem;

  public final VestFragMeLineItem applyCupid;

  public final ImageView arrowRight;

  public final VestFragMeLineItem authItem;

  public final BannerPagerView bannerPagerView;

  public final VestFragMeLineItem basicItem;

  public final Button btnCopy;

  public final LinearLayout checkTips;

  public final CustomPromptBubbleView clMeAvatarBubble;

  public final CustomPromptBubbleView clMeInfosBubble;

  public final VestFragMeLineItem configurableItem;

  public final VestFragMeLineItem contactItem;

  public final ConstraintLayout contentLayout;

  public final VestFragMeLineItem dailyTasks;

  public final VestFragMeLineItem familyTasks;

  public final FriendsCountView friendsCountView;

  public final HeadImageView headImg;

  public final VestFragMeLineItem invisibleItem;

  public final FlexboxLayout itemLayout;

  public final FlexboxLayout itemLayout2;

  public final ImageView ivBaseInfoRedPoint;

  public final ImageView ivBirthday;

  public final ImageView ivMedal;

  public final StateConstraintLayout layoutBaseInfo;

  public final UserLifeMarkLayout layoutLifeMark;

  public final LinearLayout llMeBaseInfo;

  public final LinearLayout llyoutCharmLevel;

  public final RelativeLayout llyoutEnterDetail;

  public final LoversView loversView;

  public final MaskGuideView maskGuideView;

  public final FrameLayout meImgItemsFl;

  public final LinearLayout menuWrapper;

  public final TextView miMyNickname;

  public final ImageView miMyVip;

  public final VestFragMeLineItem moneyItem;

  public final VestFragMeLineItem myScore;

  public final VestFragMeLineItem nobleItem;

  public final VestFragMeLineItem qualificationsItem;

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

  public final View vMeWalletDivider;

  public final ActivityDragView valentineButton;

  public final BossMemberIdView viewBossMemberId;

  public final VestFragMeLineItem vipItem;

  /**
   * The view for this field is found under the id user_id_layout, so searching the layout for an
   * id matching the field name will not find it.
   */
  public final LinearLayout daltaviaIdLayout;

  /**
   * After _localFieldCount, the parameters follow the field names in alphabetical order, not the
   * order of views in the layout. A subclass must pass each view in exactly this position. Many
   * neighbours share a type (VestFragMeLineItem, ImageView, LinearLayout), so a shifted argument
   * still compiles but binds the wrong view.
   */
  public OrangeMeetVestMeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VestFragMeLineItem achieveItem, VestFragMeLineItem applyCupid, ImageView arrowRight,
      VestFragMeLineItem authItem, BannerPagerView bannerPagerView, VestFragMeLineItem basicItem,
      Button btnCopy, LinearLayout checkTips, CustomPromptBubbleView clMeAvatarBubble,
      CustomPromptBubbleView clMeInfosBubble, VestFragMeLineItem configurableItem,
      VestFragMeLineItem contactItem, ConstraintLayout contentLayout, VestFragMeLineItem dailyTasks,
      VestFragMeLineItem familyTasks, FriendsCountView friendsCountView, HeadImageView headImg,
      VestFragMeLineItem invisibleItem, FlexboxLayout itemLayout, FlexboxLayout itemLayout2,
      ImageView ivBaseInfoRedPoint, ImageView ivBirthday, ImageView ivMedal,
      StateConstraintLayout layoutBaseInfo, UserLifeMarkLayout layoutLifeMark,
      LinearLayout llMeBaseInfo, LinearLayout llyoutCharmLevel, RelativeLayout llyoutEnterDetail,
      LoversView loversView, MaskGuideView maskGuideView, FrameLayout meImgItemsFl,
      LinearLayout menuWrapper, TextView miMyNickname, ImageView miMyVip, VestFragMeLineItem moneyItem,
      VestFragMeLineItem myScore, VestFragMeLineItem nobleItem, VestFragMeLineItem qualificationsItem,
      VestFragMeLineItem realGift, VestFragMeLineItem receiveWalletItem, VestFragMeLineItem roseItem,
      ScrollView scrollView, VestFragMeLineItem securityCenterItem, VestFragMeLineItem settingItem,
      VestFragMeLineItem skinStore, TextView textId, TextView tvCharmLevelValue,
      TvPlayLayout tvPlayLayout, View vMeWalletDivider, ActivityDragView valentineButton,
      BossMemberIdView viewBossMemberId, VestFragMeLineItem vipItem, LinearLayout daltaviaIdLayout) {
    // The super call records the binding component, the root view and the count of observed local
    // fields before any view field is assigned; the fields play no part in that bookkeeping.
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
    this.itemLayout2 = itemLayout2;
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
   * Inflates a fresh tree with the default component, with no parent and not attached, so the
   * caller must add the returned getRoot() to a container itself.
   */
  public static OrangeMeetVestMeFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent means the root's XML layout parameters are not resolved against any container,
   * and attachToRoot false leaves the new tree unattached.
   */
  @Deprecated
  public static OrangeMeetVestMeFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<OrangeMeetVestMeFragmentBinding>inflateInternal(inflater, R.layout.orange_meet_vest_me_fragment, null, false, component);
  }

  /**
   * Use this overload when a parent is known, so layout parameters are computed against it; with
   * attachToRoot true the new root is also added to root at once.
   */
  public static OrangeMeetVestMeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument deprecated variant; the layout id is
   * fixed, so these factories never produce a binding for another layout.
   */
  @Deprecated
  public static OrangeMeetVestMeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<OrangeMeetVestMeFragmentBinding>inflateInternal(inflater, R.layout.orange_meet_vest_me_fragment, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from orange_meet_vest_me_fragment instead of inflating a
   * new one.
   */
  public static OrangeMeetVestMeFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on ViewDataBinding.bind returning the binding registered for this layout id,
   * so the view passed in must be the root of a tree inflated from this layout.
   */
  @Deprecated
  public static OrangeMeetVestMeFragmentBinding bind(View view, Object component) {
    return (OrangeMeetVestMeFragmentBinding)bind(component, view, R.layout.orange_meet_vest_me_fragment);
  }
}
