/*
 * Exposes the nine views of the lucky-box guide layout as final typed fields and supplies the
 * factories that inflate or bind R.layout.fragment_gift_lucky_box_guide. All of the factory
 * overloads funnel into the two deprecated ones. Those call the library's bind or inflateInternal
 * and cast the result, relying on the concrete subclass to assign every field in its constructor.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.ui.live.business.quadelio.ui.guide.GuideBackgroundView;

import me.daltavia.R;

/**
 * Callers hold this abstract type. The view lookup lives in the subclass.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentGiftLuckyBoxGuideBinding extends ViewDataBinding {

  /**
   * A project view type named GuideBackgroundView. Its drawing behaviour is defined elsewhere.
   */
  @NonNull public final GuideBackgroundView background;

  /**
   * In the subclass this field is filled from slot 0, so it is the same view as the binding's
   * root.
   */
  @NonNull public final FrameLayout flGuide;

  @NonNull public final ImageView ivArrow;

  /**
   * Both a LinearLayout tip and a RelativeLayout tip exist, so code that changes tip layout must
   * pick the right container.
   */
  @NonNull public final LinearLayout llTip;

  @NonNull public final RelativeLayout rlTip;

  @NonNull public final TextView tvContent;

  @NonNull public final TextView tvGet;

  @NonNull public final TextView tvNext;

  @NonNull public final TextView tvTitle;

  /**
   * The parameter order here fixes the order in which the subclass must pass its casted slots.
   * Reordering one side without the other assigns views to the wrong fields.
   */
  public FragmentGiftLuckyBoxGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GuideBackgroundView background, FrameLayout flGuide,
      ImageView ivArrow, LinearLayout llTip, RelativeLayout rlTip, TextView tvContent,
      TextView tvGet, TextView tvNext, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.flGuide = flGuide;
    this.ivArrow = ivArrow;
    this.llTip = llTip;
    this.rlTip = rlTip;
    this.tvContent = tvContent;
    this.tvGet = tvGet;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component. The view should be the root of the guide layout.
   */
  public static FragmentGiftLuckyBoxGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflated tree is attached to root only when attachToRoot is true. Otherwise root only
   * supplies layout params.
   */
  @NonNull
  public static FragmentGiftLuckyBoxGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept because the non-deprecated bind delegates here.
   */
  @Deprecated
  public static FragmentGiftLuckyBoxGuideBinding bind(@NonNull View view, Object component) {
    return (FragmentGiftLuckyBoxGuideBinding)bind(component, view, R.layout.fragment_gift_lucky_box_guide);
  }

  /**
   * Target of the three-argument inflate. Casts the library's ViewDataBinding to this type.
   */
  @Deprecated
  @NonNull
  public static FragmentGiftLuckyBoxGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentGiftLuckyBoxGuideBinding)inflateInternal(inflater, R.layout.fragment_gift_lucky_box_guide, root, attachToRoot, component);
  }

  /**
   * For callers that have no parent view at inflation time.
   */
  @NonNull
  public static FragmentGiftLuckyBoxGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGiftLuckyBoxGuideBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passes null and false, so nothing is attached and the caller must add getRoot() to a parent
    // itself.
    return (FragmentGiftLuckyBoxGuideBinding)inflateInternal(inflater, R.layout.fragment_gift_lucky_box_guide, null, false, component);
  }
}
