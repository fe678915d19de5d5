/*
 * Declares typed handles for every id-bearing view of a conversation item that has a head area, a
 * name, an official tag, a preview, a date and two unread counters. It also provides the static
 * entry points that inflate or bind that layout. Every inflate and bind path ends at R.layout.k0.
 * The overloads without a component fall back to DataBindingUtil's default component. The concrete
 * subclass supplies the views, already cast, through the constructor.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.emoji.view.UiKitEmojiconTextView;
import com.obrovan.core.uikit.view.stateview.StateTextView;
import me.daltavia.R;


public abstract class UiLayoutItemConversationFamilyHomePageBinding extends ViewDataBinding {
  /**
   * Each public final field is set once in the constructor and never reassigned, so callers can
   * hold these references for the binding's lifetime.
   */
  @NonNull public final Barrier groupEnd;

  @NonNull public final ConstraintLayout itemLayout;

  @NonNull public final ImageView ivHead;

  @NonNull public final ConstraintLayout layoutHead;

  @NonNull public final LinearLayout layoutInformation;

  @NonNull public final TextView tvDate;

  @NonNull public final TextView tvName;

  @NonNull public final StateTextView tvOfficial;

  @NonNull public final UiKitEmojiconTextView tvPreview;

  @NonNull public final TextView tvUnread;

  @NonNull public final TextView tvUnreadNew;

  /**
   * The views are passed in an order fixed by the subclass's casts. Adding or removing a view
   * means changing this signature and that call together. _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  public UiLayoutItemConversationFamilyHomePageBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull Barrier groupEnd,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivHead,
      @NonNull ConstraintLayout layoutHead, @NonNull LinearLayout layoutInformation,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull StateTextView tvOfficial,
      @NonNull UiKitEmojiconTextView tvPreview, @NonNull TextView tvUnread,
      @NonNull TextView tvUnreadNew) {
    // The superclass must be initialized before the fields below are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupEnd = groupEnd;
    this.itemLayout = itemLayout;
    this.ivHead = ivHead;
    this.layoutHead = layoutHead;
    this.layoutInformation = layoutInformation;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvOfficial = tvOfficial;
    this.tvPreview = tvPreview;
    this.tvUnread = tvUnread;
    this.tvUnreadNew = tvUnreadNew;
  }

  @NonNull
  public static UiLayoutItemConversationFamilyHomePageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using the default component for attachToRoot and the
    // parent's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UiLayoutItemConversationFamilyHomePageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. As is usual for LayoutInflater, the parent's
    // layout params are not applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UiLayoutItemConversationFamilyHomePageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both component-taking inflate forms end at inflateInternal with layout R.layout.k0. They
    // differ only in whether a parent and attachToRoot are passed.
    return ViewDataBinding.<UiLayoutItemConversationFamilyHomePageBinding>inflateInternal(inflater, R.layout.k0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UiLayoutItemConversationFamilyHomePageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as above with root null and attachToRoot false, so the caller must add the returned
    // root view itself.
    return ViewDataBinding.<UiLayoutItemConversationFamilyHomePageBinding>inflateInternal(inflater, R.layout.k0, null, false, component);
  }

  public static UiLayoutItemConversationFamilyHomePageBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiLayoutItemConversationFamilyHomePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view against R.layout.k0, then narrows the general result to this
    // type.
    return (UiLayoutItemConversationFamilyHomePageBinding)bind(component, view, R.layout.k0);
  }
}
