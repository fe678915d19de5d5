/*
 * Exposes the 25 id-tagged views of fragment_love_video_stage as public final fields. It also
 * provides static factories that inflate that layout or bind a view already inflated from it. The
 * four inflate overloads all reach ViewDataBinding.inflateInternal with the layout id, and the two
 * bind overloads reach ViewDataBinding.bind; the shorter forms supply DataBindingUtil's default
 * component. Callers get the binding through these factories and then use the fields directly,
 * which the concrete subclass fills once in the constructor.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateConstraintLayout;
import com.obrovan.core.uikit.view.stateview.StateRelativeLayout;
import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.ui.live.love_video.view.MelveRenStageView;
import com.daltavia.ui.live.love_video.view.task.normal.VideoRewardTimeView;

import me.daltavia.R;

public abstract class FragmentMelveRenStageBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView debugInfo;

  @NonNull
  public final FrameLayout flVideoReward;

  /**
   * Guideline and Barrier are ConstraintLayout helpers used only for positioning other views; they
   * are held here like any other view but draw nothing.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Barrier infoBarrier;

  @NonNull
  public final LinearLayout llyoutIncomeRulesEntranceVideo;

  @NonNull
  public final TextView loveStageAgeTv;

  @NonNull
  public final ImageView loveStageAvatarIv;

  @NonNull
  public final StateTextView loveStageDescTv;

  /**
   * loveStageFullView and loveStageSmallView share the MelveRenStageView type, so only their
   * positions in the constructor tell them apart.
   */
  @NonNull
  public final MelveRenStageView loveStageFullView;

  @NonNull
  public final ImageView loveStageIncomeBg;

  @NonNull
  public final StateConstraintLayout loveStageIncomeCl;

  @NonNull
  public final TextView loveStageIncomeTv;

  @NonNull
  public final StateConstraintLayout loveStageInfoCl;

  @NonNull
  public final ImageView loveStageMoreBt;

  @NonNull
  public final TextView loveStageNicknameTv;

  @NonNull
  public final StateRelativeLayout loveStageNoticeRl;

  @NonNull
  public final ScrollView loveStageNoticeSc;

  @NonNull
  public final TextView loveStageNoticeTv;

  @NonNull
  public final StateTextView loveStageRewardTv;

  @NonNull
  public final MelveRenStageView loveStageSmallView;

  @NonNull
  public final ImageView loveStageTransBt;

  /**
   * This field is declared as a plain View, so only generic View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvIncomeRulesEntrance;

  @NonNull
  public final VideoRewardTimeView videoRewardTimeView;

  /**
   * Parameters follow the field order, which is alphabetical, not the order of the views in the
   * layout. Several share a type: six TextViews, four ImageViews, and two each of StateTextView,
   * StateConstraintLayout and MelveRenStageView. Swapping two of them still compiles but silently
   * wires the wrong view to a field.
   */
  public FragmentMelveRenStageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView2, TextView debugInfo, FrameLayout flVideoReward,
      Guideline guideLine, Barrier infoBarrier, LinearLayout llyoutIncomeRulesEntranceVideo,
      TextView loveStageAgeTv, ImageView loveStageAvatarIv, StateTextView loveStageDescTv,
      MelveRenStageView loveStageFullView, ImageView loveStageIncomeBg,
      StateConstraintLayout loveStageIncomeCl, TextView loveStageIncomeTv,
      StateConstraintLayout loveStageInfoCl, ImageView loveStageMoreBt, TextView loveStageNicknameTv,
      StateRelativeLayout loveStageNoticeRl, ScrollView loveStageNoticeSc, TextView loveStageNoticeTv,
      StateTextView loveStageRewardTv, MelveRenStageView loveStageSmallView,
      ImageView loveStageTransBt, View statusBar, TextView tvIncomeRulesEntrance,
      VideoRewardTimeView videoRewardTimeView) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView2 = cardView2;
    this.debugInfo = debugInfo;
    this.flVideoReward = flVideoReward;
    this.guideLine = guideLine;
    this.infoBarrier = infoBarrier;
    this.llyoutIncomeRulesEntranceVideo = llyoutIncomeRulesEntranceVideo;
    this.loveStageAgeTv = loveStageAgeTv;
    this.loveStageAvatarIv = loveStageAvatarIv;
    this.loveStageDescTv = loveStageDescTv;
    this.loveStageFullView = loveStageFullView;
    this.loveStageIncomeBg = loveStageIncomeBg;
    this.loveStageIncomeCl = loveStageIncomeCl;
    this.loveStageIncomeTv = loveStageIncomeTv;
    this.loveStageInfoCl = loveStageInfoCl;
    this.loveStageMoreBt = loveStageMoreBt;
    this.loveStageNicknameTv = loveStageNicknameTv;
    this.loveStageNoticeRl = loveStageNoticeRl;
    this.loveStageNoticeSc = loveStageNoticeSc;
    this.loveStageNoticeTv = loveStageNoticeTv;
    this.loveStageRewardTv = loveStageRewardTv;
    this.loveStageSmallView = loveStageSmallView;
    this.loveStageTransBt = loveStageTransBt;
    this.statusBar = statusBar;
    this.tvIncomeRulesEntrance = tvIncomeRulesEntrance;
    this.videoRewardTimeView = videoRewardTimeView;
  }

  @NonNull
  public static FragmentMelveRenStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMelveRenStageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMelveRenStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object here and handed on unchanged; the annotation allows null.
    return ViewDataBinding.<FragmentMelveRenStageBinding>inflateInternal(inflater, R.layout.fragment_love_video_stage, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMelveRenStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMelveRenStageBinding>inflateInternal(inflater, R.layout.fragment_love_video_stage, null, false, component);
  }

  public static FragmentMelveRenStageBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_love_video_stage layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMelveRenStageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding resolved for this layout id is this type.
    return (FragmentMelveRenStageBinding)bind(component, view, R.layout.fragment_love_video_stage);
  }
}
