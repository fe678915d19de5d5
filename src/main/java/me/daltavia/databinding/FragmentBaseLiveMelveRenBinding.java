/*
 * Typed binding of the layout fragment_base_live_love_video. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the FragmentBaseLiveMelveRenBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Holds the 21 views of fragment_base_live_love_video as public final fields, filled once through
 * the protected constructor by FragmentBaseLiveMelveRenBindingImpl. Callers get an instance from
 * the static inflate and bind methods, which use this layout's resource id. The layout declares no
 * variables, so all view state is set on these fields by the holder of the binding. The ViewStub
 * is exposed through a proxy rather than as a view.
 */
public abstract class FragmentBaseLiveMelveRenBinding extends ViewDataBinding {
    /**
     * bottomView and giftSendAndEffectView use the app's own view classes. The layout must declare
     * exactly these classes, or a subclass of them, under their ids for the Impl's casts to
     * succeed.
     */
    public final com.daltavia.ui.live.love_video.view.MelveRenBottomView bottomView;
    public final androidx.compose.ui.platform.ComposeView composeContent;
    public final android.widget.FrameLayout container;
    /**
     * Many fields here have only the type android.view.View, such as flayoutBeauty, imageClose,
     * layoutCameraControl and statusBar. Callers must cast them before using a subclass API.
     */
    public final android.view.View flayoutBeauty;
    public final com.daltavia.ui.gift.widget.GiftSendAndEffectView giftSendAndEffectView;
    public final android.view.View imageClose;
    public final android.view.View imageGiftNew;
    public final android.widget.ImageView ivRelationLine;
    public final android.view.View layoutCameraControl;
    public final android.view.View layoutOtherCameraControl;
    public final android.view.View layoutToVideo;
    public final android.widget.TextView liveLoveApplyCountTv;
    public final android.view.View liveLoveBottomChatDot;
    public final android.widget.ImageView liveLoveBottomChatIv;
    public final android.view.View liveLoveInviteBt;
    public final android.view.View llyoutIncomeRulesEntrance;
    public final android.view.View statusBar;
    public final android.view.View twoMaleView;
    public final android.view.View twoPresenterView;
    public final android.view.View videoRewardTimeView;
    /**
     * A ViewStubProxy wraps the ViewStub rather than the inflated view. After the stub is
     * inflated, the proxy's isInflated, getRoot and getBinding give access to the result, while
     * getViewStub no longer returns the stub.
     */
    public final androidx.databinding.ViewStubProxy viewStubSingleEffect;

    /**
     * The parameters follow the alphabetical order of the field names, which is also the slot
     * order 1 to 21 used by the Impl. The last parameter is the proxy, not the raw stub.
     */
    protected FragmentBaseLiveMelveRenBinding(Object bindingComponent, View root, int localFieldCount,
            com.daltavia.ui.live.love_video.view.MelveRenBottomView bottomView,
            androidx.compose.ui.platform.ComposeView composeContent,
            android.widget.FrameLayout container,
            android.view.View flayoutBeauty,
            com.daltavia.ui.gift.widget.GiftSendAndEffectView giftSendAndEffectView,
            android.view.View imageClose,
            android.view.View imageGiftNew,
            android.widget.ImageView ivRelationLine,
            android.view.View layoutCameraControl,
            android.view.View layoutOtherCameraControl,
            android.view.View layoutToVideo,
            android.widget.TextView liveLoveApplyCountTv,
            android.view.View liveLoveBottomChatDot,
            android.widget.ImageView liveLoveBottomChatIv,
            android.view.View liveLoveInviteBt,
            android.view.View llyoutIncomeRulesEntrance,
            android.view.View statusBar,
            android.view.View twoMaleView,
            android.view.View twoPresenterView,
            android.view.View videoRewardTimeView,
            androidx.databinding.ViewStubProxy viewStubSingleEffect) {
        // Passes localFieldCount through. The Impl gives 0, because this layout observes no
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.bottomView = bottomView;
        this.composeContent = composeContent;
        this.container = container;
        this.flayoutBeauty = flayoutBeauty;
        this.giftSendAndEffectView = giftSendAndEffectView;
        this.imageClose = imageClose;
        this.imageGiftNew = imageGiftNew;
        this.ivRelationLine = ivRelationLine;
        this.layoutCameraControl = layoutCameraControl;
        this.layoutOtherCameraControl = layoutOtherCameraControl;
        this.layoutToVideo = layoutToVideo;
        this.liveLoveApplyCountTv = liveLoveApplyCountTv;
        this.liveLoveBottomChatDot = liveLoveBottomChatDot;
        this.liveLoveBottomChatIv = liveLoveBottomChatIv;
        this.liveLoveInviteBt = liveLoveInviteBt;
        this.llyoutIncomeRulesEntrance = llyoutIncomeRulesEntrance;
        this.statusBar = statusBar;
        this.twoMaleView = twoMaleView;
        this.twoPresenterView = twoPresenterView;
        this.videoRewardTimeView = videoRewardTimeView;
        this.viewStubSingleEffect = viewStubSingleEffect;
    }

    /**
     * Uses the default DataBindingComponent, so a component set with
     * DataBindingUtil.setDefaultComponent is applied. The generic inflateInternal infers the
     * return type.
     */
    public static FragmentBaseLiveMelveRenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_live_love_video, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the root and
     * supply its layout params.
     */
    public static FragmentBaseLiveMelveRenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Wraps a view already inflated from fragment_base_live_love_video. The cast is needed because
     * ViewDataBinding.bind returns the base type.
     */
    public static FragmentBaseLiveMelveRenBinding bind(View view) {
        return (FragmentBaseLiveMelveRenBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_base_live_love_video);
    }
}
