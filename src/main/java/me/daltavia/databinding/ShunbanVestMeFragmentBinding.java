/*
 * Holds typed references to the views of the shunban_vest_me_fragment layout and the static
 * factories that produce them. Each view is a final, non-null field, set once by the constructor.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.shunban_vest_me_fragment, and the overloads that take no component argument use
 * DataBindingUtil.getDefaultComponent() instead. The class is abstract: the object comes back from
 * those library calls and is cast to this type, while ShunbanVestMeFragmentBindingImpl supplies
 * each view by its index in a mapped bindings array.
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

/**
 * Abstract: this level only holds view references and factories, while
 * ShunbanVestMeFragmentBindingImpl keeps the dirty-flag state and the root ConstraintLayout.
 */
public abstract class ShunbanVestMeFragmentBinding extends ViewDataBinding {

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
    public final VestFragMeLineItem2 basicItem;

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
    public final StateLinearLayout contactItem;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView dailyTasks;

    @NonNull
    public final VestFragMeLineItem2 familyTasks;

    @NonNull
    public final VestFriendsCountView friendsCountView;

    /**
     * Filled from the view whose id is avatar_stroke (index 4 in the Impl's map), not from an id
     * named headImg, so look for that id when editing the layout.
     */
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
    public final LinearLayout itemLayout2;

    @NonNull
    public final ImageView ivBirthday;

    @NonNull
    public final ImageView ivMedal;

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

    /**
     * Filled from the view with id FrameLayout01 (index 24 in the Impl's map); the field name and
     * the id differ.
     */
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
    public final StateLinearLayout qualificationsItem;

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
     * The only row typed VestFragMeLineItem rather than VestFragMeLineItem2. The Impl casts
     * bindings[5] to this type, so if the layout's view class changes, construction fails with a
     * ClassCastException.
     */
    @NonNull
    public final VestFragMeLineItem settingItem;

    @NonNull
    public final ImageView skinStore;

    @NonNull
    public final TextView textId;

    @NonNull
    public final TextView tvCharmLevelValue;

    @NonNull
    public final TvPlayLayout tvPlayLayout;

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
     * Stores the views and looks nothing up itself; parameters follow the fields' alphabetical
     * order. _bindingComponent and _localFieldCount go straight to ViewDataBinding; the Impl
     * passes 0 for the count, so no observable fields are tracked. The Impl's argument list
     * matches this list purely by position, so adding, removing or reordering a view means
     * changing both together.
     */
    public ShunbanVestMeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, VestFragMeLineItem2 achieveItem, VestFragMeLineItem2 applyCupid, ImageView arrowRight, ImageView authItem, BannerPagerView bannerPagerView, VestFragMeLineItem2 basicItem, StateTextView btnCopy, CardView cardviewVipItem, LinearLayout checkTips, CustomPromptBubbleView clMeAvatarBubble, CustomPromptBubbleView clMeInfosBubble, VestFragMeLineItem2 configurableItem, StateLinearLayout contactItem, ConstraintLayout contentLayout, ImageView dailyTasks, VestFragMeLineItem2 familyTasks, VestFriendsCountView friendsCountView, HeadImageView headImg, ImageView imageBasicItem, ImageView imageSettingItem, VestFragMeLineItem2 invisibleItem, FlexboxLayout itemLayout, LinearLayout itemLayout2, ImageView ivBirthday, ImageView ivMedal, UserLifeMarkLayout layoutLifeMark, LinearLayout layoutSkinStore, LinearLayout llMeBaseInfo, LinearLayout llyoutCharmLevel, RelativeLayout llyoutEnterDetail, LoversView loversView, MaskGuideView maskGuideView, FrameLayout meImgItemsFl, LinearLayout menuWrapper, TextView miMyNickname, ImageView miMyVip, VestFragMeLineItem2 moneyItem, VestFragMeLineItem2 myScore, VestFragMeLineItem2 nobleItem, StateLinearLayout qualificationsItem, VestFragMeLineItem2 realGift, VestFragMeLineItem2 receiveWalletItem, VestFragMeLineItem2 roseItem, ScrollView scrollView, VestFragMeLineItem2 securityCenterItem, VestFragMeLineItem settingItem, ImageView skinStore, TextView textId, TextView tvCharmLevelValue, TvPlayLayout tvPlayLayout, View vMeWalletDivider, ActivityDragView valentineButton, BossMemberIdView viewBossMemberId, ImageView vipItem, LinearLayout daltaviaIdLayout) {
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
     * Inflates with no parent, so the returned root is detached and its layout params are not
     * resolved against a container; the caller must add it to a view tree.
     */
    @NonNull
    public static ShunbanVestMeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that is already inflated; view must be the root of a shunban_vest_me_fragment
     * layout, or the cast to this type fails.
     */
    public static ShunbanVestMeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the new view is added to root. With false, a non-null root only
     * supplies layout params and the view is returned unattached.
     */
    @NonNull
    public static ShunbanVestMeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that names the component explicitly. It passes the layout id so
     * ViewDataBinding.bind can build the binding for this layout, and the cast assumes that layout
     * produces this class.
     */
    @Deprecated
    public static ShunbanVestMeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShunbanVestMeFragmentBinding) ViewDataBinding.bind(component, view, R.layout.shunban_vest_me_fragment);
    }

    /**
     * All inflate paths end here or in the two-argument variant below. The layout resource is
     * fixed, so only parent, attach flag and component vary.
     */
    @NonNull
    @Deprecated
    public static ShunbanVestMeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ShunbanVestMeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shunban_vest_me_fragment, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form, with a null parent and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static ShunbanVestMeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ShunbanVestMeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shunban_vest_me_fragment, null, false, component);
    }
}
