/*
 * Holds the view references for the daltavia_me_qianyu_vest_fragment layout as final fields, so
 * callers reach each view directly instead of looking it up by id. The static inflate and bind
 * factories hand the layout id to the data binding library, which builds or wraps the view tree
 * and returns an instance of this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() into the component-taking versions, so every path ends in
 * inflateInternal or ViewDataBinding.bind. A subclass supplies the view objects through the
 * constructor.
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.daltavia.feature.member.tvplay.ui.view.TvPlayLayout;
import com.daltavia.ui.base.view.CustomDrawerLayout;
import com.daltavia.ui.base.view.CustomPromptBubbleView;
import com.daltavia.ui.me.view.FriendsCountView;
import com.daltavia.ui.me.view.HeadImageView;
import com.daltavia.ui.me.view.LoversView;
import com.daltavia.ui.me.view.UserLifeMarkLayout;
import com.daltavia.ui.me.widget.FragAchieveLayout;
import com.daltavia.ui.me.widget.FragMeLineItem;
import com.daltavia.ui.message.view.MaskGuideView;
import com.daltavia.view.ActivityDragView;
import com.daltavia.view.common.BannerPagerView;

import me.daltavia.R;

/**
 * Every field is assigned once in the constructor and never reassigned, so a view reference stays
 * valid for the life of the binding.
 */
public abstract class DaltaviaMeQianyuVestFragmentBinding extends ViewDataBinding {
    public final FragMeLineItem achieveItem;
    public final FragAchieveLayout achieveLayout;
    public final FragMeLineItem applyCupid;
    public final ImageView arrowRight;
    public final FragMeLineItem authItem;
    public final BannerPagerView bannerPagerView;
    public final FragMeLineItem basicItem;
    public final Button btnCopy;
    public final CardView cardViewAuth;
    public final CardView cardViewItem1;
    public final CardView cardViewItem2;
    public final CardView cardViewItem3;
    public final CardView cardViewRose;
    public final CardView cardViewTask;
    public final CardView cardViewWallet;
    public final LinearLayout checkTips;
    public final CustomPromptBubbleView clMeInfosBubble;
    public final FragMeLineItem configurableItem;
    public final FragMeLineItem contactItem;
    public final ConstraintLayout contentLayout;
    public final FragMeLineItem dailyTasks;
    public final FragMeLineItem familyTasks;
    public final FriendsCountView friendsCountView;
    public final HeadImageView headImg;
    public final ImageView imageCustomService;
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
     * The subclass fills this from binding slot 0, which is the root view of the layout, so the
     * drawer is the outermost view rather than a child.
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
    public final FragMeLineItem roseItem2;
    public final FragMeLineItem settingItem;
    public final FragMeLineItem skinStore;
    public final TextView textId;
    public final TextView tvCharmLevelValue;
    public final TvPlayLayout tvPlayLayout;
    /**
     * These three dividers are typed as plain View, so only View methods such as setVisibility are
     * available on them without a cast.
     */
    public final View vMeAuthDivider;
    public final View vMeAuthDividerCustome;
    public final View vMeWalletDivider;
    public final ActivityDragView valentineButton;
    public final ImageView vipItem;
    public final LinearLayout daltaviaIdLayout;

    /**
     * Arguments follow the field order exactly and are copied one to one, so a caller that passes
     * views in a different order ends up with mismatched but still well-typed fields wherever the
     * types agree, such as the many FragMeLineItem slots.
     */
    public DaltaviaMeQianyuVestFragmentBinding(Object bindingComponent, View view, int localFieldCount, FragMeLineItem achieveItem, FragAchieveLayout achieveLayout, FragMeLineItem applyCupid, ImageView arrowRight, FragMeLineItem authItem, BannerPagerView bannerPagerView, FragMeLineItem basicItem, Button btnCopy, CardView cardViewAuth, CardView cardViewItem1, CardView cardViewItem2, CardView cardViewItem3, CardView cardViewRose, CardView cardViewTask, CardView cardViewWallet, LinearLayout checkTips, CustomPromptBubbleView clMeInfosBubble, FragMeLineItem configurableItem, FragMeLineItem contactItem, ConstraintLayout contentLayout, FragMeLineItem dailyTasks, FragMeLineItem familyTasks, FriendsCountView friendsCountView, HeadImageView headImg, ImageView imageCustomService, FragMeLineItem invisibleItem, ImageView ivBirthday, ImageView ivMedal, LinearLayout layoutBaseInfo, UserLifeMarkLayout layoutLifeMark, ConstraintLayout layoutVip, LinearLayout llMeBaseInfo, LinearLayout llyoutCharmLevel, RelativeLayout llyoutEnterDetail, LoversView loversView, MaskGuideView maskGuideView, FrameLayout meImgItemsFl, ImageView memberDetailDrawerBt, CustomDrawerLayout memberDetailDrawerLayout, FrameLayout memberDetailDrawerView, LinearLayout menuWrapper, TextView miMyNickname, ImageView miMyVip, FragMeLineItem moneyItem, FragMeLineItem myScore, FragMeLineItem nobleItem, FragMeLineItem qualificationsItem, FragMeLineItem realGift, FragMeLineItem receiveWalletItem, FragMeLineItem roseItem, FragMeLineItem roseItem2, FragMeLineItem settingItem, FragMeLineItem skinStore, TextView textId, TextView tvCharmLevelValue, TvPlayLayout tvPlayLayout, View vMeAuthDivider, View vMeAuthDividerCustome, View vMeWalletDivider, ActivityDragView valentineButton, ImageView vipItem, LinearLayout daltaviaIdLayout) {
        // localFieldCount tells the base class how many observable fields to track; the subclass
        // passes 0.
        super(bindingComponent, view, localFieldCount);
        this.achieveItem = achieveItem;
        this.achieveLayout = achieveLayout;
        this.applyCupid = applyCupid;
        this.arrowRight = arrowRight;
        this.authItem = authItem;
        this.bannerPagerView = bannerPagerView;
        this.basicItem = basicItem;
        this.btnCopy = btnCopy;
        this.cardViewAuth = cardViewAuth;
        this.cardViewItem1 = cardViewItem1;
        this.cardViewItem2 = cardViewItem2;
        this.cardViewItem3 = cardViewItem3;
        this.cardViewRose = cardViewRose;
        this.cardViewTask = cardViewTask;
        this.cardViewWallet = cardViewWallet;
        this.checkTips = checkTips;
        this.clMeInfosBubble = clMeInfosBubble;
        this.configurableItem = configurableItem;
        this.contactItem = contactItem;
        this.contentLayout = contentLayout;
        this.dailyTasks = dailyTasks;
        this.familyTasks = familyTasks;
        this.friendsCountView = friendsCountView;
        this.headImg = headImg;
        this.imageCustomService = imageCustomService;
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
        this.roseItem2 = roseItem2;
        this.settingItem = settingItem;
        this.skinStore = skinStore;
        this.textId = textId;
        this.tvCharmLevelValue = tvCharmLevelValue;
        this.tvPlayLayout = tvPlayLayout;
        this.vMeAuthDivider = vMeAuthDivider;
        this.vMeAuthDividerCustome = vMeAuthDividerCustome;
        this.vMeWalletDivider = vMeWalletDivider;
        this.valentineButton = valentineButton;
        this.vipItem = vipItem;
        this.daltaviaIdLayout = daltaviaIdLayout;
    }

    /**
     * The view is inflated from the fixed layout id under the given component, and the result is
     * cast because inflateInternal returns the general ViewDataBinding type.
     */
    @Deprecated
    public static DaltaviaMeQianyuVestFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the caller must add
        // the returned root view itself.
        return (DaltaviaMeQianyuVestFragmentBinding) inflateInternal(inflater, R.layout.daltavia_me_qianyu_vest_fragment, root, attachToRoot, component);
    }

    @Deprecated
    public static DaltaviaMeQianyuVestFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // With a null root and attachToRoot false, the inflated tree has no parent and no layout
        // parameters from a container until the caller adds it somewhere.
        return (DaltaviaMeQianyuVestFragmentBinding) inflateInternal(inflater, R.layout.daltavia_me_qianyu_vest_fragment, null, false, component);
    }

    public static DaltaviaMeQianyuVestFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil currently holds as its default, so
        // changing that default changes what later calls pass along.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DaltaviaMeQianyuVestFragmentBinding inflate(LayoutInflater inflater) {
        // Same path as the three-argument form, but with no parent container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DaltaviaMeQianyuVestFragmentBinding bind(View view, Object component) {
        // Wraps a view tree that already exists instead of inflating one, and checks it against
        // this layout id; the cast assumes the view was built from this layout.
        return (DaltaviaMeQianyuVestFragmentBinding) ViewDataBinding.bind(component, view, R.layout.daltavia_me_qianyu_vest_fragment);
    }

    public static DaltaviaMeQianyuVestFragmentBinding bind(View view) {
        // Uses the default component, mirroring the inflate overloads, for callers that already
        // hold the inflated root view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
