/*
 * Holds typed, public references to the views of the video_call_dialog_count_down layout: two
 * Buttons, three TextViews, a LinearLayout and a plain View. The static bind and inflate methods
 * resolve a binding component, defaulting to DataBindingUtil's. They then have ViewDataBinding
 * bind or inflate that layout and cast the result to this type. The constructor forwards the
 * component, root view and local field count, then stores each view once.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import me.daltavia.R;

public abstract class VideoCallDialogCountDownBinding extends ViewDataBinding {
  public final TextView descText;

  public final LinearLayout doubleLineContent;

  /**
   * Declared as a plain View, so callers get only the base View API on it without a cast.
   */
  public final View miDialogBottomLine;

  public final Button negativeBtn;

  public final Button positiveBtn;

  public final TextView subTitle;

  public final TextView themeText;

  /**
   * negativeBtn and positiveBtn are both Button and sit side by side, so swapping them in a
   * subclass call compiles yet wires each field to the other view.
   */
  public VideoCallDialogCountDownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descText, LinearLayout doubleLineContent,
      View miDialogBottomLine, Button negativeBtn, Button positiveBtn, TextView subTitle,
      TextView themeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
    this.doubleLineContent = doubleLineContent;
    this.miDialogBottomLine = miDialogBottomLine;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.subTitle = subTitle;
    this.themeText = themeText;
  }

  public static VideoCallDialogCountDownBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VideoCallDialogCountDownBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoCallDialogCountDownBinding bind(View view, Object component) {
    return (VideoCallDialogCountDownBinding)ViewDataBinding.bind(component, view, R.layout.video_call_dialog_count_down);
  }

  @Deprecated
  public static VideoCallDialogCountDownBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (VideoCallDialogCountDownBinding)ViewDataBinding.inflateInternal(inflater, R.layout.video_call_dialog_count_down, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent; the caller must add the returned root view to a window or
   * container.
   */
  public static VideoCallDialogCountDownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoCallDialogCountDownBinding inflate(LayoutInflater inflater,
      Object component) {
    return (VideoCallDialogCountDownBinding)ViewDataBinding.inflateInternal(inflater, R.layout.video_call_dialog_count_down, null, false, component);
  }
}
