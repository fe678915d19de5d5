/*
 * Supplies the concrete binding for shunban_vest_me_fragment. A static map gives each view id an
 * index. The short constructor has ViewDataBinding.mapBindings walk the inflated tree into a
 * 56-slot array, and the long constructor casts each slot into the parent's fields. No variables
 * are declared, so executeBindings has nothing to write into views and only clears dirtyFlags.
 * That flag is the one mutable value; it is read and written under this object's lock, and
 * hasPendingBindings reports on it.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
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

public class ShunbanVestMeFragmentBindingImpl extends ShunbanVestMeFragmentBinding {

    /**
     * Null tells mapBindings there are no included layouts to bind as nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps R.id values to slots in the bindings array. Slot 0 is not listed here; the long
     * constructor reads it as the root ConstraintLayout. That slot plus indices 1 to 55 gives the
     * 56 passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending. The constructor sets it to -1, invalidateAll sets it to
     * 1, and executeBindings sets it back to 0.
     */
    public long dirtyFlags;

    /**
     * The layout's root view, taken from slot 0; kept here because the parent class has no field
     * for it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // The order of puts does not matter, but each index must match the slot read in the long
        // constructor; for example R.id.settingItem at 5 is read back as (VestFragMeLineItem)
        // bindings[5].
        viewIdToIndex.put(R.id.scrollView, 1);
        viewIdToIndex.put(R.id.contentLayout, 2);
        viewIdToIndex.put(R.id.checkTips, 3);
        viewIdToIndex.put(R.id.avatar_stroke, 4);
        viewIdToIndex.put(R.id.settingItem, 5);
        viewIdToIndex.put(R.id.imageBasicItem, 6);
        viewIdToIndex.put(R.id.imageSettingItem, 7);
        viewIdToIndex.put(R.id.basicItem, 8);
        viewIdToIndex.put(R.id.llMeBaseInfo, 9);
        viewIdToIndex.put(R.id.miMyNickname, 10);
        viewIdToIndex.put(R.id.ivBirthday, 11);
        viewIdToIndex.put(R.id.miMyVip, 12);
        viewIdToIndex.put(R.id.daltaviaIdLayout, 13);
        viewIdToIndex.put(R.id.textId, 14);
        viewIdToIndex.put(R.id.viewBossMemberId, 15);
        viewIdToIndex.put(R.id.btnCopy, 16);
        viewIdToIndex.put(R.id.llyoutCharmLevel, 17);
        viewIdToIndex.put(R.id.tvCharmLevelValue, 18);
        viewIdToIndex.put(R.id.ivMedal, 19);
        viewIdToIndex.put(R.id.llyoutEnterDetail, 20);
        viewIdToIndex.put(R.id.arrowRight, 21);
        viewIdToIndex.put(R.id.friendsCountView, 22);
        viewIdToIndex.put(R.id.loversView, 23);
        viewIdToIndex.put(R.id.FrameLayout01, 24);
        viewIdToIndex.put(R.id.tvPlayLayout, 25);
        viewIdToIndex.put(R.id.layoutLifeMark, 26);
        viewIdToIndex.put(R.id.bannerPagerView, 27);
        viewIdToIndex.put(R.id.cardviewVipItem, 28);
        viewIdToIndex.put(R.id.layoutSkinStore, 29);
        viewIdToIndex.put(R.id.vipItem, 30);
        viewIdToIndex.put(R.id.skinStore, 31);
        viewIdToIndex.put(R.id.authItem, 32);
        viewIdToIndex.put(R.id.dailyTasks, 33);
        viewIdToIndex.put(R.id.itemLayout, 34);
        viewIdToIndex.put(R.id.realGift, 35);
        viewIdToIndex.put(R.id.applyCupid, 36);
        viewIdToIndex.put(R.id.familyTasks, 37);
        viewIdToIndex.put(R.id.receiveWalletItem, 38);
        viewIdToIndex.put(R.id.myScore, 39);
        viewIdToIndex.put(R.id.roseItem, 40);
        viewIdToIndex.put(R.id.achieveItem, 41);
        viewIdToIndex.put(R.id.nobleItem, 42);
        viewIdToIndex.put(R.id.invisibleItem, 43);
        viewIdToIndex.put(R.id.moneyItem, 44);
        viewIdToIndex.put(R.id.configurableItem, 45);
        viewIdToIndex.put(R.id.securityCenterItem, 46);
        viewIdToIndex.put(R.id.menuWrapper, 47);
        viewIdToIndex.put(R.id.vMeWalletDivider, 48);
        viewIdToIndex.put(R.id.itemLayout2, 49);
        viewIdToIndex.put(R.id.contactItem, 50);
        viewIdToIndex.put(R.id.qualificationsItem, 51);
        viewIdToIndex.put(R.id.clMeAvatarBubble, 52);
        viewIdToIndex.put(R.id.clMeInfosBubble, 53);
        viewIdToIndex.put(R.id.maskGuideView, 54);
        viewIdToIndex.put(R.id.valentineButton, 55);
    }

    /**
     * With no variables there is nothing to push into views, so clearing the flags under the lock
     * is all it takes to mark the pending rebind done.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll until the next one.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // The flag is set before requestRebind so hasPendingBindings already reports true once the
        // rebind is scheduled; the lock keeps this write from interleaving with the clear in
        // executeBindings.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Accepts any variable id and value, ignores both, and always returns true.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public ShunbanVestMeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 is the array size: slot 0 plus indices 1 to 55 from viewIdToIndex. Views with no
        // entry in the map are not captured into the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, includedLayouts, viewIdToIndex));
    }

    public ShunbanVestMeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index comes from viewIdToIndex, and each argument's position follows the parent
        // constructor's alphabetical order; achieveItem comes first and reads bindings[41]. A
        // wrong index or type shows up only at runtime, as a ClassCastException or a wrong view.
        super(bindingComponent, root, 0, (VestFragMeLineItem2) bindings[41], (VestFragMeLineItem2) bindings[36], (ImageView) bindings[21], (ImageView) bindings[32], (BannerPagerView) bindings[27], (VestFragMeLineItem2) bindings[8], (StateTextView) bindings[16], (CardView) bindings[28], (LinearLayout) bindings[3], (CustomPromptBubbleView) bindings[52], (CustomPromptBubbleView) bindings[53], (VestFragMeLineItem2) bindings[45], (StateLinearLayout) bindings[50], (ConstraintLayout) bindings[2], (ImageView) bindings[33], (VestFragMeLineItem2) bindings[37], (VestFriendsCountView) bindings[22], (HeadImageView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[7], (VestFragMeLineItem2) bindings[43], (FlexboxLayout) bindings[34], (LinearLayout) bindings[49], (ImageView) bindings[11], (ImageView) bindings[19], (UserLifeMarkLayout) bindings[26], (LinearLayout) bindings[29], (LinearLayout) bindings[9], (LinearLayout) bindings[17], (RelativeLayout) bindings[20], (LoversView) bindings[23], (MaskGuideView) bindings[54], (FrameLayout) bindings[24], (LinearLayout) bindings[47], (TextView) bindings[10], (ImageView) bindings[12], (VestFragMeLineItem2) bindings[44], (VestFragMeLineItem2) bindings[39], (VestFragMeLineItem2) bindings[42], (StateLinearLayout) bindings[51], (VestFragMeLineItem2) bindings[35], (VestFragMeLineItem2) bindings[38], (VestFragMeLineItem2) bindings[40], (ScrollView) bindings[1], (VestFragMeLineItem2) bindings[46], (VestFragMeLineItem) bindings[5], (ImageView) bindings[31], (TextView) bindings[14], (TextView) bindings[18], (TvPlayLayout) bindings[25], (View) bindings[48], (ActivityDragView) bindings[55], (BossMemberIdView) bindings[15], (ImageView) bindings[30], (LinearLayout) bindings[13]);
        // Marks all flags dirty during setup; the invalidateAll call below narrows this to 1 and
        // schedules the first rebind.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the layout left on the root view, so the root carries no leftover tag
        // before setRootTag runs.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so the binding can later be found from that view
        // alone.
        setRootTag(root);
        // Schedules the first rebind. Since executeBindings only clears flags, its only effect is
        // to bring dirtyFlags back to 0.
        invalidateAll();
    }
}
