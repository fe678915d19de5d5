/*
 * Declares the typed handle for a layout of fifty-six views, held as public final references,
 * along with static factories that inflate R.layout.youxian_vest_me_fragment or wrap a view already
 * inflated from it. Unlike the product item binding, it declares no data variable, so callers work
 * with these views directly rather than through setVariable or a model. All references are fixed
 * once by the constructor, which a concrete subclass calls with the views it finds in the tree.
 * The binding pass and any dirty tracking belong to that subclass.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.obrovan.core.uikit.view.memberid.BossMemberIdView;
import com.obrovan.core.uikit.view.stateview.StateConstraintLayout;
import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.galtenix.me.view.VestFragMeLineItem;
import com.galtenix.me.view.VestFriendsCountView;
import com.daltavia.feature.member.tvplay.ui.view.TvPlayLayout;
import com.daltavia.ui.base.view.CustomPromptBubbleView;
import com.daltavia.ui.me.view.LoversView;
import com.daltavia.ui.me.view.UserLifeMarkLayout;
import com.daltavia.ui.me.view.YouXianHeadImageView;
import com.daltavia.ui.message.view.MaskGuideView;
import com.daltavia.view.ActivityDragView;
import com.daltavia.view.common.BannerPagerView;

import me.daltavia.R;

/**
 * Abstract only because ViewDataBinding's rebinding hooks, such as executeBindings, are left to
 * the subclass; it adds no abstract methods of its own.
 */
public abstract class YouxianVestMeFragmentBinding extends ViewDataBinding {
    /**
     * Many fields share the type VestFragMeLineItem, including achieveItem, applyCupid,
     * configurableItem, contactItem, familyTasks, invisibleItem, moneyItem, myScore and roseItem.
     * Java's type checking therefore cannot catch two of them being passed to the constructor in
     * swapped positions.
     */
    public final VestFragMeLineItem achieveItem;
    public final VestFragMeLineItem applyCupid;
    public final ImageView arrowRight;
    /**
     * authItem is one of many LinearLayout fields, along with checkTips, dailyTasks,
     * layoutSkinStore, menuWrapper, skinStore, vipItem and others, so their constructor positions
     * matter just as much.
     */
    public final LinearLayout authItem;
    public final BannerPagerView bannerPagerView;
    public final StateTextView btnCopy;
    public final CardView cardviewVipItem;
    public final LinearLayout checkTips;
    /**
     * Both bubble fields are CustomPromptBubbleView and sit next to each other in the constructor,
     * another pair that the types do not tell apart.
     */
    public final CustomPromptBubbleView clMeAvatarBubble;
    public final CustomPromptBubbleView clMeInfosBubble;
    public final VestFragMeLineItem configurableItem;
    public final VestFragMeLineItem contactItem;
    public final ConstraintLayout contentLayout;
    public final LinearLayout dailyTasks;
    public final VestFragMeLineItem familyTasks;
    public final VestFriendsCountView friendsCountView;
    public final YouXianHeadImageView headImg;
    public final ImageView imageBasicItem;
    public final ImageView imageSettingItem;
    public final VestFragMeLineItem invisibleItem;
    public final FlexboxLayout itemLayout;
    public final ImageView ivBirthday;
    public final ImageView ivMedal;
    /**
     * layoutBaseInfo is a StateConstraintLayout, while contentLayout is a plain ConstraintLayout,
     * so code written against one field's type may not compile against the other.
     */
    public final StateConstraintLayout layoutBaseInfo;
    public final UserLifeMarkLayout layoutLifeMark;
    public final LinearLayout layoutSkinStore;
    public final LinearLayout llMeBaseInfo;
    public final LinearLayout llyoutCharmLevel;
    public final RelativeLayout llyoutEnterDetail;
    public final LoversView loversView;
    public final MaskGuideView maskGuideView;
    public final FrameLayout meImgItemsFl;
    public final LinearLayout menuWrapper;
    /**
     * miMyNickname is one of several TextView fields, with textId, tvCharmLevelValue and the two
     * title fields, so a misordered argument shows up only at run time.
     */
    public final TextView miMyNickname;
    public final ImageView miMyVip;
    public final VestFragMeLineItem moneyItem;
    public final VestFragMeLineItem myScore;
    public final VestFragMeLineItem nobleItem;
    public final VestFragMeLineItem qualificationsItem;
    public final VestFragMeLineItem realGift;
    public final VestFragMeLineItem receiveWalletItem;
    public final VestFragMeLineItem roseItem;
    /**
     * Like every field here, this reference is final. If the view is replaced in the tree at run
     * time, the field still points to the original view.
     */
    public final ScrollView scrollView;
    public final VestFragMeLineItem securityCenterItem;
    public final VestFragMeLineItem settingItem;
    public final LinearLayout skinStore;
    public final TextView textId;
    public final TextView tvCharmLevelValue;
    public final TextView tvCommonFunctionsTitle;
    public final TextView tvOtherFunctionsTitle;
    public final TvPlayLayout tvPlayLayout;
    /**
     * Typed as plain View, so only View methods are reachable through this field without a cast.
     */
    public final View vMeWalletDivider;
    public final ActivityDragView valentineButton;
    public final BossMemberIdView viewBossMemberId;
    public final LinearLayout vipItem;
    public final LinearLayout daltaviaIdLayout;

    /**
     * Wraps a view already inflated from this layout using the default component; the cast assumes
     * ViewDataBinding.bind returns this layout's binding type.
     */
    public static YouxianVestMeFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit component object; the non-deprecated overloads pass
     * DataBindingUtil.getDefaultComponent() here.
     */
    @Deprecated
    public static YouxianVestMeFragmentBinding bind(View view, Object obj) {
        return (YouxianVestMeFragmentBinding)ViewDataBinding.bind(obj, view, R.layout.youxian_vest_me_fragment);
    }

    /**
     * Inflates the layout. root provides layout params, and attachToRoot decides whether the
     * result is also added under root.
     */
    public static YouxianVestMeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static YouxianVestMeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (YouxianVestMeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.youxian_vest_me_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with a null root and attachToRoot false, so the root element's layout_ attributes
     * are not turned into layout params and the returned view has no parent.
     */
    public static YouxianVestMeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Always passes a null root and false, whatever component is given.
     */
    @Deprecated
    public static YouxianVestMeFragmentBinding inflate(LayoutInflater inflater, Object component) {
        return (YouxianVestMeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.youxian_vest_me_fragment, null, false, component);
    }

    /**
     * Takes the fifty-six views positionally, in the same order as the field declarations. The
     * subclass must pass them in exactly this order, because many neighbouring parameters share a
     * type.
     */
    public YouxianVestMeFragmentBinding(Object obj, View view, int localFieldCount, VestFragMeLineItem achieveItem, VestFragMeLineItem applyCupid, ImageView arrowRight, LinearLayout authItem, BannerPagerView bannerPagerView, StateTextView btnCopy, CardView cardviewVipItem, LinearLayout checkTips, CustomPromptBubbleView clMeAvatarBubble, CustomPromptBubbleView clMeInfosBubble, VestFragMeLineItem configurableItem, VestFragMeLineItem contactItem, ConstraintLayout contentLayout, LinearLayout dailyTasks, VestFragMeLineItem familyTasks, VestFriendsCountView friendsCountView, YouXianHeadImageView headImg, ImageView imageBasicItem, ImageView imageSettingItem, VestFragMeLineItem invisibleItem, FlexboxLayout itemLayout, ImageView ivBirthday, ImageView ivMedal, StateConstraintLayout layoutBaseInfo, UserLifeMarkLayout layoutLifeMark, LinearLayout layoutSkinStore, LinearLayout llMeBaseInfo, LinearLayout llyoutCharmLevel, RelativeLayout llyoutEnterDetail, LoversView loversView, MaskGuideView maskGuideView, FrameLayout meImgItemsFl, LinearLayout menuWrapper, TextView miMyNickname, ImageView miMyVip, VestFragMeLineItem moneyItem, VestFragMeLineItem myScore, VestFragMeLineItem nobleItem, VestFragMeLineItem qualificationsItem, VestFragMeLineItem realGift, VestFragMeLineItem receiveWalletItem, VestFragMeLineItem roseItem, ScrollView scrollView, VestFragMeLineItem securityCenterItem, VestFragMeLineItem settingItem, LinearLayout skinStore, TextView textId, TextView tvCharmLevelValue, TextView tvCommonFunctionsTitle, TextView tvOtherFunctionsTitle, TvPlayLayout tvPlayLayout, View vMeWalletDivider, ActivityDragView valentineButton, BossMemberIdView viewBossMemberId, LinearLayout vipItem, LinearLayout daltaviaIdLayout) {
        // localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from
        // it.
        super(obj, view, localFieldCount);
        // Each argument is stored as it arrives with no null check, so a view missing from the
        // tree reaches callers as a null field.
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
        this.tvCharmLevelValue = tvCharmLevelValue;
        this.tvCommonFunctionsTitle = tvCommonFunctionsTitle;
        this.tvOtherFunctionsTitle = tvOtherFunctionsTitle;
        this.tvPlayLayout = tvPlayLayout;
        this.vMeWalletDivider = vMeWalletDivider;
        this.valentineButton = valentineButton;
        this.viewBossMemberId = viewBossMemberId;
        this.vipItem = vipItem;
        this.daltaviaIdLayout = daltaviaIdLayout;
    }
}
