/*
 * Holds final references to the three views of layout R.layout.i2: a horizontal scroll view, a
 * LinearLayout and a plain View. It offers the standard static bind and inflate factories.
 * Overloads without a component argument use DataBindingUtil's default component and forward to
 * the deprecated overloads. Those call ViewDataBinding with layout i2 and cast the result.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;


public abstract class UiPartMessageTopicsBinding extends ViewDataBinding {
  public final LinearLayout llTopic;

  public final HorizontalScrollView scrollTopic;

  public final View topicTopLine;

  /**
   * A subclass supplies the views in this order, already cast. The constructor only stores them
   * and forwards _localFieldCount.
   */
  public UiPartMessageTopicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTopic, HorizontalScrollView scrollTopic, View topicTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTopic = llTopic;
    this.scrollTopic = scrollTopic;
    this.topicTopLine = topicTopLine;
  }

  public static UiPartMessageTopicsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UiPartMessageTopicsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiPartMessageTopicsBinding bind(View view,
      Object _bindingComponent) {
    // The cast holds only if layout i2 is registered with a subtype of this class.
    return (UiPartMessageTopicsBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.i2);
  }

  @Deprecated
  public static UiPartMessageTopicsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // With attachToRoot false, root only supplies layout params. With true, the inflated tree is
    // added to root.
    return (UiPartMessageTopicsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i2, root, attachToRoot, _bindingComponent);
  }

  public static UiPartMessageTopicsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiPartMessageTopicsBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // The parent is null and attach is false, so the caller must attach the returned root view
    // itself.
    return (UiPartMessageTopicsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i2, null, false, _bindingComponent);
  }
}
