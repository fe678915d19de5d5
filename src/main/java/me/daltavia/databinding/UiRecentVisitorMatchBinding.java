/*
 * Gives typed access to the nine views of the recent visitor match layout, such as the blurred
 * background, the two side images and the message and give-up texts, and creates bindings for it.
 * Every inflate and bind overload without a component fetches DataBindingUtil's default component
 * and passes it to a deprecated overload. That overload calls inflateInternal or
 * ViewDataBinding.bind with R.layout.ui_recent_visitor_match and casts the result to this type.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.UiKitBlurView;
import com.obrovan.core.uikit.view.stateview.StateTextView;

import me.daltavia.R;

public abstract class UiRecentVisitorMatchBinding extends ViewDataBinding {

  public final UiKitBlurView ivBg;

  public final ImageView ivLeft;

  public final ImageView ivLikeTip;

  public final ImageView ivRight;

  public final RelativeLayout layoutHead;

  public final TextView tvCelebrate;

  public final TextView tvGiveUp;

  public final TextView tvIntro;

  public final StateTextView tvSendMsg;

  /**
   * Each argument is stored as given, and a null view would be stored as null. _localFieldCount
   * goes to the base class to size its observed-field slots.
   */
  public UiRecentVisitorMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitBlurView ivBg, ImageView ivLeft, ImageView ivLikeTip, ImageView ivRight,
      RelativeLayout layoutHead, TextView tvCelebrate, TextView tvGiveUp, TextView tvIntro,
      StateTextView tvSendMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivLeft = ivLeft;
    this.ivLikeTip = ivLikeTip;
    this.ivRight = ivRight;
    this.layoutHead = layoutHead;
    this.tvCelebrate = tvCelebrate;
    this.tvGiveUp = tvGiveUp;
    this.tvIntro = tvIntro;
    this.tvSendMsg = tvSendMsg;
  }

  /**
   * attachToRoot true adds the view to root. attachToRoot false leaves it detached and uses root
   * only for layout params, and root may then be null.
   */
  public static UiRecentVisitorMatchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiRecentVisitorMatchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Fails with a ClassCastException if the binding made for this layout id is not a
    // UiRecentVisitorMatchBinding.
    return (UiRecentVisitorMatchBinding)inflateInternal(inflater, R.layout.ui_recent_visitor_match, root, attachToRoot, component);
  }

  /**
   * Leaves the inflated view without a parent, so the caller must add it to a container.
   */
  public static UiRecentVisitorMatchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiRecentVisitorMatchBinding inflate(LayoutInflater inflater,
      Object component) {
    return (UiRecentVisitorMatchBinding)inflateInternal(inflater, R.layout.ui_recent_visitor_match, null, false, component);
  }

  /**
   * The view given must be the root of a ui_recent_visitor_match layout for the binding's views to
   * line up.
   */
  public static UiRecentVisitorMatchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiRecentVisitorMatchBinding bind(View view, Object component) {
    // Uses the caller's component instead of the default one and binds an already inflated view
    // rather than inflating.
    return (UiRecentVisitorMatchBinding)ViewDataBinding.bind(component, view, R.layout.ui_recent_visitor_match);
  }
}
