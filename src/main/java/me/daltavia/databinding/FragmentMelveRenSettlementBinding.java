/*
 * Holds typed references to the status bar view and the MelveRenStopLiveView of the
 * fragment_love_video_settlement layout. It also offers static factories that either inflate that
 * layout or attach to a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id, and both bind overloads end in
 * ViewDataBinding.bind. The shorter forms fill in DataBindingUtil's default component.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.ui.live.love_video.view.MelveRenStopLiveView;

import me.daltavia.R;

public abstract class FragmentMelveRenSettlementBinding extends ViewDataBinding {

  @NonNull
  public final View statusBar;

  @NonNull
  public final MelveRenStopLiveView stopLiveView;

  /**
   * Both views arrive already cast by the concrete subclass and are stored once; the local field
   * count goes to ViewDataBinding as the number of observable fields to watch.
   */
  public FragmentMelveRenSettlementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View statusBar, MelveRenStopLiveView stopLiveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.stopLiveView = stopLiveView;
  }

  @NonNull
  public static FragmentMelveRenSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new views are added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMelveRenSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMelveRenSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMelveRenSettlementBinding>inflateInternal(inflater, R.layout.fragment_love_video_settlement, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMelveRenSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMelveRenSettlementBinding>inflateInternal(inflater, R.layout.fragment_love_video_settlement, null, false, component);
  }

  public static FragmentMelveRenSettlementBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_love_video_settlement layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMelveRenSettlementBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMelveRenSettlementBinding)bind(component, view, R.layout.fragment_love_video_settlement);
  }
}
