/*
 * Gives typed, final references to the views of layout R.layout.daltavia_me_samecity_vest_fragment,
 * plus static factories that create the binding either by inflating that layout or by attaching to
 * a root that is already inflated. Every bind and inflate overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with that one layout id. When the caller passes no component,
 * DataBindingUtil's default component is used. The abstract class only stores views: a concrete
 * subclass resolves each view from the hierarchy and passes it to the constructor in a fixed
 * parameter order, and after that the fields never change.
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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.obrovan.core.uikit.view.UiKitTabLayout;
import com.daltavia.feature.member.tvplay.ui.view.TvPlayLayout;
import com.daltavia.ui.base.view.CustomDrawerLayout;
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
 * Callers depend only on this abstract type's view fields and factories. The instance they get
 * back is built by ViewDataBinding during inflate or bind and is then cast to this class.
 */
public abstract class DaltaviaMeSamecityVestFragmentBinding extends ViewDataBinding {
    /**
     * Each view field is public and final. It is assigned exactly once in the constructor, and
     * callers read it directly instead of calling findViewById on the root.
     */
    public final FragMeLineItem achieveItem;
    public final FragAchieveLayout achieveLayout;
    public final AppBarLayout appbarLayout;
    public final FragMeLineItem applyCupid;
    public final ImageView arrowRight;
    public final FragMeLineItem authItem;
    public final BannerPagerView bannerPagerView;
    public final FragMeLineItem basicItem;
    public final Button btnCopy;
    public final CardView cardViewItem1;
    public final CardView cardViewItem2;
    public final CardView cardViewItem3;
    public final LinearLayout checkTips;
    public final CustomPromptBubbleView clMeInfosBubble;
    public final FragMeLineItem configurableItem;
    public final FragMeLineItem contactItem;
    public final ConstraintLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final FragMeLineItem dailyTasks;
    public final FragMeLineItem familyTasks;
    public final FriendsCountView friendsCountView;
    public final HeadImageView headImg;
    public final FragMeLineItem invisibleItem;
    public final ImageView ivBirthday;
    public final ImageView ivMedal;
    public final LinearLayout layoutBaseInfo;
    public final UserLifeMarkLayout layoutLifeMark;
    public final ConstraintLayout layoutVip;
    public final LinearLayout llMeBaseInfo;
    public final LinearLayout llyoutCharmLevel;
    public final RelativeLayout llyoutEnterDetail;
    public final LoversView loversView;
    public final MaskGuideView maskGuideView;
    public final FrameLayout meImgItemsFl;
    public final ImageView memberDetailDrawerBt;
    /**
     * This is the layout's root view. The concrete subclass passes bindings[0], the slot reserved
     * for the root, into this parameter, so this drawer layout is the same object that
     * ViewDataBinding holds as its root.
     */
    public final CustomDrawerLayout memberDetailDrawerLayout;
    public final FrameLayout memberDetailDrawerView;
    public final LinearLayout menuWrapper;
    public final TextView miMyNickname;
    public final ImageView miMyVip;
    public final FragMeLineItem moneyItem;
    public final FragMeLineItem myScore;
    public final FragMeLineItem nobleItem;
    public final FragMeLineItem qualificationsItem;
    public final FragMeLineItem realGift;
    public final FragMeLineItem receiveWalletItem;
    public final FragMeLineItem roseItem;
    public final FragMeLineItem settingItem;
    public final FragMeLineItem skinStore;
    public final UiKitTabLayout stlMemberDetailB;
    public final TextView textId;
    public final Toolbar toolbar;
    public final TextView tvCharmLevelValue;
    public final TvPlayLayout tvPlayLayout;
    public final View vAuthWalletDivider;
    public final View vMeAuthDivider;
    public final View vMeAuthDividerCustome;
    public final View vMeWalletDivider;
    public final FragMeNewVipTopView vNewVipCenter;
    public final ActivityDragView valentineButton;
    public final ViewPager viewPagerTab;
    public final FragMeLineItem vipItem;
    public final LinearLayout daltaviaIdLayout;

    /**
     * The component arrives as a plain Object and, together with the number of observable local
     * fields, is forwarded unchanged to ViewDataBinding. The views follow in the same order as the
     * field declarations. Nothing here checks for null, so a field is only as present as the view
     * the caller resolved for it.
     */
    public DaltaviaMeSamecityVestFragmentBinding(Object obj, View view, int localFieldCount, FragMeLineItem achieveItem, FragAchieveLayout achieveLayout, AppBarLayout appbarLayout, FragMeLineItem applyCupid, ImageView arrowRight, FragMeLineItem authItem, BannerPagerView bannerPagerView, FragMeLineItem basicItem, Button btnCopy, CardView cardViewItem1, CardView cardViewItem2, CardView cardViewItem3, LinearLayout checkTips, CustomPromptBubbleView clMeInfosBubble, FragMeLineItem configurableItem, FragMeLineItem contactItem, ConstraintLayout contentLayout, CoordinatorLayout coordinatorLayout, FragMeLineItem dailyTasks, FragMeLineItem familyTasks, FriendsCountView friendsCountView, HeadImageView headImg, FragMeLineItem invisibleItem, ImageView ivBirthday, ImageView ivMedal, LinearLayout layoutBaseInfo, UserLifeMarkLayout layoutLifeMark, ConstraintLayout layoutVip, LinearLayout llMeBaseInfo, LinearLayout llyoutCharmLevel, RelativeLayout llyoutEnterDetail, LoversView loversView, MaskGuideView maskGuideView, FrameLayout meImgItemsFl, ImageView memberDetailDrawerBt, CustomDrawerLayout memberDetailDrawerLayout, FrameLayout memberDetailDrawerView, LinearLayout menuWrapper, TextView miMyNickname, ImageView miMyVip, FragMeLineItem moneyItem, FragMeLineItem myScore, FragMeLineItem nobleItem, FragMeLineItem qualificationsItem, FragMeLineItem realGift, FragMeLineItem receiveWalletItem, FragMeLineItem roseItem, FragMeLineItem settingItem, FragMeLineItem skinStore, UiKitTabLayout stlMemberDetailB, TextView textId, Toolbar toolbar, TextView tvCharmLevelValue, TvPlayLayout tvPlayLayout, View vAuthWalletDivider, View vMeAuthDivider, View vMeAuthDividerCustome, View vMeWalletDivider, FragMeNewVipTopView vNewVipCenter, ActivityDragView valentineButton, ViewPager viewPagerTab, FragMeLineItem vipItem, LinearLayout daltaviaIdLayout) {
        // Java requires the super call before any field assignment, so ViewDataBinding records the
        // root and component before the views are stored.
        super(obj, view, localFieldCount);
        this.achieveItem = achieveItem;
        this.achieveLayout = achieveLayout;
        this.appbarLayout = appbarLayout;
        this.applyCupid = applyCupid;
        this.arrowRight = arrowRight;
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
        this.coordinatorLayout = coordinatorLayout;
        this.dailyTasks = dailyTasks;
        this.familyTasks = familyTasks;
        this.friendsCountView = friendsCountView;
        this.headImg = headImg;
        this.invisibleItem = invisibleItem;
        this.ivBirthday = ivBirthday;
        this.ivMedal = ivMedal;
        this.layoutBaseInfo = layoutBaseInfo;
        this.layoutLifeMark = layoutLifeMark;
        this.layoutVip = layoutVip;
        this.llMeBaseInfo = llMeBaseInfo;
        this.llyoutCharmLevel = llyoutCharmLevel;
        this.llyoutEnterDetail = llyoutEnterDetail;
        this.loversView = loversView;
        this.maskGuideView = maskGuideView;
        this.meImgItemsFl = meImgItemsFl;
        this.memberDetailDrawerBt = memberDetailDrawerBt;
        this.memberDetailDrawerLayout = memberDetailDrawerLayout;
        this.memberDetailDrawerView = memberDetailDrawerView;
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
        this.settingItem = settingItem;
        this.skinStore = skinStore;
        this.stlMemberDetailB = stlMemberDetailB;
        this.textId = textId;
        this.toolbar = toolbar;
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
     * Attaches to a view already inflated from this layout, using the app-wide default component.
     * It delegates to the two-argument overload, so both share one code path.
     */
    public static DaltaviaMeSamecityVestFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a new hierarchy from this layout. When attachToParent is true, LayoutInflater adds
     * the new root to viewGroup; when false, viewGroup is used only to build the root's layout
     * params.
     */
    public static DaltaviaMeSamecityVestFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DaltaviaMeSamecityVestFragmentBinding bind(View view, Object obj) {
        // ViewDataBinding.bind looks up or creates the binding for this view under the layout id.
        // The caller's Object is passed through as the component, and the result is cast to this
        // class.
        return (DaltaviaMeSamecityVestFragmentBinding) ViewDataBinding.bind(obj, view, R.layout.daltavia_me_samecity_vest_fragment);
    }

    @Deprecated
    public static DaltaviaMeSamecityVestFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // Inflation and binding happen in one step: inflateInternal inflates the layout under
        // viewGroup and returns the binding for its root. The other inflate overloads that take a
        // parent reach this call.
        return (DaltaviaMeSamecityVestFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.daltavia_me_samecity_vest_fragment, viewGroup, attachToParent, obj);
    }

    /**
     * Inflates with no parent, using the default component, so the new root is not attached to any
     * container.
     */
    public static DaltaviaMeSamecityVestFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DaltaviaMeSamecityVestFragmentBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With a null root and attach set to false, LayoutInflater ignores the layout params in
        // the root's XML until the caller adds the view somewhere. Callers that need those params
        // should use an overload that takes a parent.
        return (DaltaviaMeSamecityVestFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.daltavia_me_samecity_vest_fragment, null, false, obj);
    }
}
