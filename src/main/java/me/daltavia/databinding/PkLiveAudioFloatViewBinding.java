/*
 * Gives typed access to the three views of the pk_live_audio_float_view layout: a FrameLayout
 * container, an ImageView and a CustomSVGAImageView. The static inflate and bind factories create
 * the instance. The overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated ones, which fix the layout resource and delegate to ViewDataBinding.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.daltavia.ui.base.view.CustomSVGAImageView;

import me.daltavia.R;

public abstract class PkLiveAudioFloatViewBinding extends ViewDataBinding {
  public final ImageView pkAudioFloatAvatar;

  public final FrameLayout pkAudioFloatBase;

  public final CustomSVGAImageView pkAudioFloatSvga;

  /**
   * Arguments follow the field names alphabetically. Swapping the ImageView and FrameLayout
   * arguments would fail to compile, but a subclass must still pass them in this order.
   */
  public PkLiveAudioFloatViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pkAudioFloatAvatar, FrameLayout pkAudioFloatBase,
      CustomSVGAImageView pkAudioFloatSvga) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pkAudioFloatAvatar = pkAudioFloatAvatar;
    this.pkAudioFloatBase = pkAudioFloatBase;
    this.pkAudioFloatSvga = pkAudioFloatSvga;
  }

  /**
   * Returns a detached tree; the caller attaches getRoot() where it is needed.
   */
  public static PkLiveAudioFloatViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PkLiveAudioFloatViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PkLiveAudioFloatViewBinding>inflateInternal(inflater, R.layout.pk_live_audio_float_view, null, false, component);
  }

  public static PkLiveAudioFloatViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PkLiveAudioFloatViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PkLiveAudioFloatViewBinding>inflateInternal(inflater, R.layout.pk_live_audio_float_view, root, attachToRoot, component);
  }

  /**
   * Expects a view that is the root of a tree inflated from this layout.
   */
  public static PkLiveAudioFloatViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PkLiveAudioFloatViewBinding bind(View view, Object component) {
    return (PkLiveAudioFloatViewBinding)bind(component, view, R.layout.pk_live_audio_float_view);
  }
}
