/*
 * Gives typed, final references to the views of layout daltavia_me_miyou_vest_fragment. That layout
 * is rooted in a custom drawer layout and holds a coordinator and app bar, a header block, rows of
 * FragMeLineItem grouped in three cards, a tab strip with a pager, and several overlay views. The
 * static bind and inflate methods are the entry points. Each one hands the layout id to
 * ViewDataBinding, which maps the view tree into an array, and the subclass casts each array slot
 * into the matching field. The layout has no binding variables, so callers only read the fields;
 * nothing has to be set before use.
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
import com.daltavia.ui.me.view.UserLifeMarkLayout;
import com.daltavia.ui.me.widget.FragAchieveLayout;
import com.daltavia.ui.me.widget.FragMeLineItem;
import com.daltavia.ui.me.widget.FragMeNewVipTopView;
import com.daltavia.ui.message.view.MaskGuideView;
import com.daltavia.view.ActivityDragView;
import com.daltavia.view.common.BannerPagerView;

import me.daltavia.R;

/**
 * Abstract so that the static factory methods can return whatever subclass ViewDataBinding creates
 * for this layout id. In this document that subclass is DaltaviaMeMiyouVestFragmentBindingImpl, which
 * supplies the constructor arguments.
 */
public abstract class DaltaviaMeMiyouVestFragmentBinding extends ViewDataBinding {
    /**
     * Fields are listed in alphabetical order of name, not in layout order. The subclass's id
     * table gives the layout order: for example, achieveItem comes from slot 45 of the bindings
     * array while coordinatorLayout comes from slot 1. Each field is assigned once, in the
     * constructor.
     */
    public final FragMeLineItem achieveItem;
    public final FragAchieveLayout achieveLayout;
    public final AppBarLayout appbarLayout;
    public final FragMeLineItem applyCupid;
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
    public final ImageView ivRightBt;
    public final LinearLayout layoutInfo;
    public final UserLifeMarkLayout layoutLifeMark;
    public final ConstraintLayout layoutTopInfo;
    public final ConstraintLayout layoutVip;
    public final LinearLayout llyoutCharmLevel;
    public final MaskGuideView maskGuideView;
    public final FrameLayout meImgItemsFl;
    public final ImageView memberDetailAvatarBg;
    public final View memberDetailAvatarBgCover;
    public final ImageView memberDetailDrawerBt;
    /**
     * The layout's root view. The subclass fills this field from bindings slot 0, which
     * mapBindings reserves for the root, so it is the same view the binding's getRoot returns.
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
    /**
     * These divider fields are typed as plain View, so only generic View calls such as visibility
     * changes apply to them without a cast.
     */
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
     * Takes the binding component, the root view and the count of observed local fields, then one
     * argument per view in the same alphabetical order as the fields. Many arguments share a type,
     * such as the FragMeLineItem rows and the plain View dividers. Swapping two of them would
     * still compile but would wire the wrong view to a field, so the subclass's call must keep
     * exactly this order.
     */
    public DaltaviaMeMiyouVestFragmentBinding(Object bindingComponent, View view, int localFieldCount, FragMeLineItem achieveItem, FragAchieveLayout achieveLayout, AppBarLayout appbarLayout, FragMeLineItem applyCupid, FragMeLineItem authItem, BannerPagerView bannerPagerView, FragMeLineItem basicItem, Button btnCopy, CardView cardViewItem1, CardView cardViewItem2, CardView cardViewItem3, LinearLayout checkTips, CustomPromptBubbleView clMeInfosBubble, FragMeLineItem configurableItem, FragMeLineItem contactItem, ConstraintLayout contentLayout, CoordinatorLayout coordinatorLayout, FragMeLineItem dailyTasks, FragMeLineItem familyTasks, FriendsCountView friendsCountView, HeadImageView headImg, FragMeLineItem invisibleItem, ImageView ivBirthday, ImageView ivRightBt, LinearLayout layoutInfo, UserLifeMarkLayout layoutLifeMark, ConstraintLayout layoutTopInfo, ConstraintLayout layoutVip, LinearLayout llyoutCharmLevel, MaskGuideView maskGuideView, FrameLayout meImgItemsFl, ImageView memberDetailAvatarBg, View memberDetailAvatarBgCover, ImageView memberDetailDrawerBt, CustomDrawerLayout memberDetailDrawerLayout, FrameLayout memberDetailDrawerView, LinearLayout menuWrapper, TextView miMyNickname, ImageView miMyVip, FragMeLineItem moneyItem, FragMeLineItem myScore, FragMeLineItem nobleItem, FragMeLineItem qualificationsItem, FragMeLineItem realGift, FragMeLineItem receiveWalletItem, FragMeLineItem roseItem, FragMeLineItem settingItem, FragMeLineItem skinStore, UiKitTabLayout stlMemberDetailB, TextView textId, Toolbar toolbar, TextView tvCharmLevelValue, TvPlayLayout tvPlayLayout, View vAuthWalletDivider, View vMeAuthDivider, View vMeAuthDividerCustome, View vMeWalletDivider, FragMeNewVipTopView vNewVipCenter, ActivityDragView valentineButton, ViewPager viewPagerTab, FragMeLineItem vipItem, LinearLayout daltaviaIdLayout) {
        // Hands the component, root and local field count to ViewDataBinding before any field is
        // set. The subclass passes 0 because this layout observes no fields.
        super(bindingComponent, view, localFieldCount);
        this.achieveItem = achieveItem;
        this.achieveLayout = achieveLayout;
        this.appbarLayout = appbarLayout;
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
        this.coordinatorLayout = coordinatorLayout;
        this.dailyTasks = dailyTasks;
        this.familyTasks = familyTasks;
        this.friendsCountView = friendsCountView;
        this.headImg = headImg;
        this.invisibleItem = invisibleItem;
        this.ivBirthday = ivBirthday;
        this.ivRightBt = ivRightBt;
        this.layoutInfo = layoutInfo;
        this.layoutLifeMark = layoutLifeMark;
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
     * Binds a view tree that is already inflated from this layout, using the default binding
     * component held by DataBindingUtil.
     */
    public static DaltaviaMeMiyouVestFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the default component. attachToParent decides whether the new tree
     * is added to root, or whether root only supplies layout parameters, as with
     * LayoutInflater.inflate.
     */
    public static DaltaviaMeMiyouVestFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DaltaviaMeMiyouVestFragmentBinding bind(View view, Object bindingComponent) {
        // Passes the layout id so ViewDataBinding can create the binding class for this layout and
        // map its views. The cast relies on that class extending this one.
        return (DaltaviaMeMiyouVestFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.daltavia_me_miyou_vest_fragment);
    }

    /**
     * Marked deprecated. The non-deprecated inflate above reaches this method by passing the
     * default component.
     */
    @Deprecated
    public static DaltaviaMeMiyouVestFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates the layout id through DataBindingUtil and returns the binding
        // created for the new tree, which is then cast to this type.
        return (DaltaviaMeMiyouVestFragmentBinding) inflateInternal(inflater, R.layout.daltavia_me_miyou_vest_fragment, root, attachToParent, bindingComponent);
    }

    /**
     * Inflates with no parent, using the default component. This suits callers that add the root
     * view themselves later.
     */
    public static DaltaviaMeMiyouVestFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DaltaviaMeMiyouVestFragmentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passing null for root and false for attach means the root's parent-dependent layout
        // parameters from the XML are not applied at inflation, as LayoutInflater does when it has
        // no root.
        return (DaltaviaMeMiyouVestFragmentBinding) inflateInternal(inflater, R.layout.daltavia_me_miyou_vest_fragment, null, false, bindingComponent);
    }
}
