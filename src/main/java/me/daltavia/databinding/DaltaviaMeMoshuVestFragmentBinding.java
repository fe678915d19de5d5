/*
 * Describes one layout, R.layout.daltavia_me_moshu_vest_fragment, as a binding object: a final
 * reference to each view in it that has an id, plus static factories that either inflate the
 * layout or attach to a root that was already inflated. Every factory ends in ViewDataBinding.bind
 * or ViewDataBinding.inflateInternal. These look up, through the binding component, the concrete
 * binding that belongs to this layout id, and the result is cast to this abstract type. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Fields are
 * assigned once, in the constructor, by a subclass that has already located every view.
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
import com.daltavia.ui.me.widget.FragAchieveLayout;
import com.daltavia.ui.me.widget.FragMeLineItem;
import com.daltavia.ui.me.widget.FragMeNewVipTopView;
import com.daltavia.ui.message.view.MaskGuideView;
import com.daltavia.view.ActivityDragView;
import com.daltavia.view.common.BannerPagerView;

import me.daltavia.R;

/**
 * Abstract so that callers depend only on the view references and factories, while a subclass
 * supplies view lookup and the rebinding cycle.
 */
public abstract class DaltaviaMeMoshuVestFragmentBinding extends ViewDataBinding {
    /**
     * Most menu rows are VestFragMeLineItem, but contactItem, qualificationsItem and settingItem
     * are FragMeLineItem, so code that treats all rows alike has to handle both types.
     */
    public final VestFragMeLineItem achieveItem;
    public final FragAchieveLayout achieveLayout;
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
    /**
     * One of the three rows typed FragMeLineItem instead of VestFragMeLineItem.
     */
    public final FragMeLineItem contactItem;
    public final ConstraintLayout contentLayout;
    public final VestFragMeLineItem dailyTasks;
    public final VestFragMeLineItem familyTasks;
    public final FriendsCountView friendsCountView;
    public final HeadImageView headImg;
    public final VestFragMeLineItem invisibleItem;
    public final FlexboxLayout itemLayout;
    public final ImageView ivBirthday;
    public final ImageView ivMedal;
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
    public final FragMeLineItem qualificationsItem;
    public final VestFragMeLineItem realGift;
    public final VestFragMeLineItem receiveWalletItem;
    public final VestFragMeLineItem roseItem;
    public final ScrollView scrollView;
    public final VestFragMeLineItem securityCenterItem;
    public final FragMeLineItem settingItem;
    public final VestFragMeLineItem skinStore;
    public final TextView textId;
    public final TextView tvCharmLevelValue;
    public final TvPlayLayout tvPlayLayout;
    /**
     * The three divider fields are plain View, so only generic View operations such as visibility
     * apply to them.
     */
    public final View vMeAuthDivider;
    public final View vMeAuthDividerCustome;
    public final View vMeWalletDivider;
    public final FragMeNewVipTopView vNewVipCenter;
    public final ActivityDragView valentineButton;
    public final BossMemberIdView viewBossMemberId;
    public final VestFragMeLineItem vipItem;
    public final LinearLayout daltaviaIdLayout;

    /**
     * Arguments arrive in the same order as the fields are declared, and that order must match the
     * subclass's call exactly. Several neighbours share a type, for example many
     * VestFragMeLineItem, so a swapped pair still compiles but would attach the wrong view to a
     * field. _localFieldCount tells the base class how many observable fields to track.
     */
    public DaltaviaMeMoshuVestFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, VestFragMeLineItem achieveItem, FragAchieveLayout achieveLayout, VestFragMeLineItem applyCupid, ImageView arrowRight, VestFragMeLineItem authItem, BannerPagerView bannerPagerView, VestFragMeLineItem basicItem, Button btnCopy, LinearLayout checkTips, CustomPromptBubbleView clMeAvatarBubble, CustomPromptBubbleView clMeInfosBubble, VestFragMeLineItem configurableItem, FragMeLineItem contactItem, ConstraintLayout contentLayout, VestFragMeLineItem dailyTasks, VestFragMeLineItem familyTasks, FriendsCountView friendsCountView, HeadImageView headImg, VestFragMeLineItem invisibleItem, FlexboxLayout itemLayout, ImageView ivBirthday, ImageView ivMedal, UserLifeMarkLayout layoutLifeMark, LinearLayout llMeBaseInfo, LinearLayout llyoutCharmLevel, RelativeLayout llyoutEnterDetail, LoversView loversView, MaskGuideView maskGuideView, FrameLayout meImgItemsFl, LinearLayout menuWrapper, TextView miMyNickname, ImageView miMyVip, VestFragMeLineItem moneyItem, VestFragMeLineItem myScore, VestFragMeLineItem nobleItem, FragMeLineItem qualificationsItem, VestFragMeLineItem realGift, VestFragMeLineItem receiveWalletItem, VestFragMeLineItem roseItem, ScrollView scrollView, VestFragMeLineItem securityCenterItem, FragMeLineItem settingItem, VestFragMeLineItem skinStore, TextView textId, TextView tvCharmLevelValue, TvPlayLayout tvPlayLayout, View vMeAuthDivider, View vMeAuthDividerCustome, View vMeWalletDivider, FragMeNewVipTopView vNewVipCenter, ActivityDragView valentineButton, BossMemberIdView viewBossMemberId, VestFragMeLineItem vipItem, LinearLayout daltaviaIdLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.achieveItem = achieveItem;
        this.achieveLayout = achieveLayout;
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
        this.vMeAuthDivider = vMeAuthDivider;
        this.vMeAuthDividerCustome = vMeAuthDividerCustome;
        this.vMeWalletDivider = vMeWalletDivider;
        this.vNewVipCenter = vNewVipCenter;
        this.valentineButton = valentineButton;
        this.viewBossMemberId = viewBossMemberId;
        this.vipItem = vipItem;
        this.daltaviaIdLayout = daltaviaIdLayout;
    }

    /**
     * Binds to a view that must already be the root of an inflated daltavia_me_moshu_vest_fragment
     * layout. It uses the default binding component and delegates to the two-argument overload.
     */
    public static DaltaviaMeMoshuVestFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout params, and when attachToRoot is true the new hierarchy is also added
     * to root, following LayoutInflater's rules. The default component is used.
     */
    public static DaltaviaMeMoshuVestFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the view and this layout's id to ViewDataBinding.bind. The cast holds only if the
     * lookup yields a subclass of this type for that layout id.
     */
    @Deprecated
    public static DaltaviaMeMoshuVestFragmentBinding bind(View view, Object component) {
        return (DaltaviaMeMoshuVestFragmentBinding) ViewDataBinding.bind(component, view, R.layout.daltavia_me_moshu_vest_fragment);
    }

    /**
     * Same path as the deprecated bind, but it inflates first, with an explicit component.
     */
    @Deprecated
    public static DaltaviaMeMoshuVestFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and creates the binding in one step, so the returned
        // object already holds all the views.
        return (DaltaviaMeMoshuVestFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_me_moshu_vest_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach. The root's XML layout params therefore stay
     * unresolved until the caller adds the view to a container.
     */
    public static DaltaviaMeMoshuVestFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component form of the parentless inflate.
     */
    @Deprecated
    public static DaltaviaMeMoshuVestFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // null parent and false attach together give a detached hierarchy, as the one-argument
        // overload promises.
        return (DaltaviaMeMoshuVestFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_me_moshu_vest_fragment, null, false, component);
    }
}
