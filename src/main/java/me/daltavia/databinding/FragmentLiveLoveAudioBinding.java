/*
 * Exposes the views of the fragment_live_love_audio layout as typed final fields, and offers
 * static calls that either inflate that layout or attach to a tree that is already inflated. Every
 * bind and inflate overload ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.fragment_live_love_audio. The cast back to this abstract type holds because the binding
 * built for that layout id is a subclass of it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers usually need only a LayoutInflater or a View.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.ui.live.love_video.view.MelveRenGuestView;
import com.daltavia.ui.live.love_video.view.task.normal.VideoRewardTimeView;

import me.daltavia.R;

public abstract class FragmentLiveLoveAudioBinding extends ViewDataBinding {

    public final ImageView ivRelationLine;

    /**
     * Root of the layout; the subclass fills it from slot 0 of the mapped view array, the one slot
     * with no entry in its id table.
     */
    public final ConstraintLayout liveLayout;

    public final StateTextView liveLoveApplyCountTv;

    public final ImageView liveLoveInviteBt;

    public final LinearLayout llyoutIncomeRulesEntrance;

    public final View statusBar;

    public final TextView tvIncomeRulesEntrance;

    public final ConstraintLayout twoLiveLayout;

    public final MelveRenGuestView twoMaleView;

    public final MelveRenGuestView twoPresenterView;

    public final VideoRewardTimeView videoRewardTimeView;

    /**
     * Only stores the references it is handed, and passes localFieldCount straight on to
     * ViewDataBinding. The fields are final and never reassigned, so a binding keeps pointing at
     * the views of the tree it was made from.
     */
    public FragmentLiveLoveAudioBinding(Object obj, View view, int localFieldCount, ImageView ivRelationLine, ConstraintLayout liveLayout, StateTextView liveLoveApplyCountTv, ImageView liveLoveInviteBt, LinearLayout llyoutIncomeRulesEntrance, View statusBar, TextView tvIncomeRulesEntrance, ConstraintLayout twoLiveLayout, MelveRenGuestView twoMaleView, MelveRenGuestView twoPresenterView, VideoRewardTimeView videoRewardTimeView) {
        super(obj, view, localFieldCount);
        this.ivRelationLine = ivRelationLine;
        this.liveLayout = liveLayout;
        this.liveLoveApplyCountTv = liveLoveApplyCountTv;
        this.liveLoveInviteBt = liveLoveInviteBt;
        this.llyoutIncomeRulesEntrance = llyoutIncomeRulesEntrance;
        this.statusBar = statusBar;
        this.tvIncomeRulesEntrance = tvIncomeRulesEntrance;
        this.twoLiveLayout = twoLiveLayout;
        this.twoMaleView = twoMaleView;
        this.twoPresenterView = twoPresenterView;
        this.videoRewardTimeView = videoRewardTimeView;
    }

    /**
     * The view must be the root of a fragment_live_love_audio tree, because the layout id passed
     * down, not the view, decides which binding is built.
     */
    public static FragmentLiveLoveAudioBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent true the new tree is added to viewGroup; with false, viewGroup only
     * supplies layout params and the returned root stays detached.
     */
    public static FragmentLiveLoveAudioBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveLoveAudioBinding bind(View view, Object obj) {
        return (FragmentLiveLoveAudioBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_live_love_audio);
    }

    @Deprecated
    public static FragmentLiveLoveAudioBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (FragmentLiveLoveAudioBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_live_love_audio, viewGroup, attachToParent, obj);
    }

    /**
     * Inflates with no parent and no attachment, so the root has no container layout params until
     * the caller adds it somewhere.
     */
    public static FragmentLiveLoveAudioBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveLoveAudioBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Same path as the parentless overload, with an explicit component; the null parent and
        // false flag keep the root detached.
        return (FragmentLiveLoveAudioBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_live_love_audio, null, false, obj);
    }
}
