/*
 * Holds the eight views of the gift item layout and creates them either from a fresh inflation or
 * from an existing view. All factory overloads converge on the deprecated pair that takes a
 * component, which pass one R.layout constant to ViewDataBinding; the others fill in
 * DataBindingUtil's default component. No variables are declared, so the holder is just final view
 * fields assigned once by the constructor.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.daltavia.ui.gift.widget.RepeatClickView;
import me.daltavia.R;


public abstract class DaltaviaItemAnnounceGiftViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemGift;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivGiftTarget;

  @NonNull
  public final RepeatClickView repeatClickView;

  @NonNull
  public final TextView tvGiftDesc;

  @NonNull
  public final TextView tvGiftRose;

  @NonNull
  public final TextView tvGiftTag;

  @NonNull
  public final TextView tvGiftTime;

  /**
   * The subclass decides which mapped view goes to which parameter. The four TextViews share a
   * type, so a wrong order still compiles but shows text in the wrong place.
   */
  public DaltaviaItemAnnounceGiftViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemGift, LinearLayout itemLayout, ImageView ivGiftTarget,
      RepeatClickView repeatClickView, TextView tvGiftDesc, TextView tvGiftRose, TextView tvGiftTag,
      TextView tvGiftTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemGift = itemGift;
    this.itemLayout = itemLayout;
    this.ivGiftTarget = ivGiftTarget;
    this.repeatClickView = repeatClickView;
    this.tvGiftDesc = tvGiftDesc;
    this.tvGiftRose = tvGiftRose;
    this.tvGiftTag = tvGiftTag;
    this.tvGiftTime = tvGiftTime;
  }

  /**
   * Fills in DataBindingUtil's default component and delegates, so both bind paths end in
   * ViewDataBinding.bind.
   */
  @NonNull
  public static DaltaviaItemAnnounceGiftViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DaltaviaItemAnnounceGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DaltaviaItemAnnounceGiftViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DaltaviaItemAnnounceGiftViewBinding)bind(component, view, R.layout.D5);
  }

  /**
   * inflateInternal inflates the layout and wraps its root in this binding in one call. The
   * component may be null.
   */
  @Deprecated
  @NonNull
  public static DaltaviaItemAnnounceGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DaltaviaItemAnnounceGiftViewBinding)inflateInternal(inflater, R.layout.D5, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: a null root and attachToRoot false are passed, so the caller attaches
   * the returned root itself.
   */
  @NonNull
  public static DaltaviaItemAnnounceGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DaltaviaItemAnnounceGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DaltaviaItemAnnounceGiftViewBinding)inflateInternal(inflater, R.layout.D5, null, false, component);
  }
}
