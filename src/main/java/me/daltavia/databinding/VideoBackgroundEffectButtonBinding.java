/*
 * Holds typed, public references to the seven views of the video_background_effect_button layout:
 * five TextViews, a LinearLayout and a RelativeLayout. Callers get it through the static bind or
 * inflate methods. These fall back to DataBindingUtil's default component, have ViewDataBinding
 * bind or inflate that layout, and cast the result. The constructor only forwards the component,
 * root view and local field count, then stores each view once.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import me.daltavia.R;

public abstract class VideoBackgroundEffectButtonBinding extends ViewDataBinding {
  public final TextView videoEffectButtonDefaultTv;

  public final LinearLayout videoEffectButtonPriceLl;

  public final TextView videoEffectButtonPriceTv;

  /**
   * Typed TextView rather than Button, so only TextView methods are available on it without a
   * cast.
   */
  public final TextView videoEffectButtonRenewBt;

  public final TextView videoEffectButtonText;

  public final RelativeLayout videoEffectButtonTimerRl;

  public final TextView videoEffectButtonTimerTv;

  /**
   * Parameters follow field-name order; five of them are TextView, so a caller that swaps two of
   * those still compiles but binds the wrong views.
   */
  public VideoBackgroundEffectButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView videoEffectButtonDefaultTv, LinearLayout videoEffectButtonPriceLl,
      TextView videoEffectButtonPriceTv, TextView videoEffectButtonRenewBt,
      TextView videoEffectButtonText, RelativeLayout videoEffectButtonTimerRl,
      TextView videoEffectButtonTimerTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoEffectButtonDefaultTv = videoEffectButtonDefaultTv;
    this.videoEffectButtonPriceLl = videoEffectButtonPriceLl;
    this.videoEffectButtonPriceTv = videoEffectButtonPriceTv;
    this.videoEffectButtonRenewBt = videoEffectButtonRenewBt;
    this.videoEffectButtonText = videoEffectButtonText;
    this.videoEffectButtonTimerRl = videoEffectButtonTimerRl;
    this.videoEffectButtonTimerTv = videoEffectButtonTimerTv;
  }

  public static VideoBackgroundEffectButtonBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  public static VideoBackgroundEffectButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoBackgroundEffectButtonBinding bind(View view, Object component) {
    return (VideoBackgroundEffectButtonBinding)ViewDataBinding.bind(component, view, R.layout.video_background_effect_button);
  }

  @Deprecated
  public static VideoBackgroundEffectButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (VideoBackgroundEffectButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.video_background_effect_button, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes yield no LayoutParams until the view
   * is added to a container.
   */
  public static VideoBackgroundEffectButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoBackgroundEffectButtonBinding inflate(LayoutInflater inflater,
      Object component) {
    return (VideoBackgroundEffectButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.video_background_effect_button, null, false, component);
  }
}
