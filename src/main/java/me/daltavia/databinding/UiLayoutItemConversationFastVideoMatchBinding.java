/*
 * Gives typed access to the views of a fast-video-match conversation item: a head area, a name, a
 * preview, a date and two unread counters. It also offers static inflate and bind helpers, all
 * tied to R.layout.l0. The fields match the family-home-page binding except that there is no
 * official tag. Overloads without a component use DataBindingUtil's default component. A subclass
 * supplies the views through the constructor in its fixed order.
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
import me.daltavia.R;


public abstract class UiLayoutItemConversationFastVideoMatchBinding extends ViewDataBinding {
  /**
   * All fields are final and filled once in the constructor, so the references stay valid for as
   * long as the binding lives.
   */
  @NonNull public final Barrier groupEnd;

  @NonNull public final ConstraintLayout itemLayout;

  @NonNull public final ImageView ivHead;

  @NonNull public final ConstraintLayout layoutHead;

  @NonNull public final LinearLayout layoutInformation;

  @NonNull public final TextView tvDate;

  @NonNull public final TextView tvName;

  @NonNull public final UiKitEmojiconTextView tvPreview;

  @NonNull public final TextView tvUnread;

  @NonNull public final TextView tvUnreadNew;

  /**
   * The parameter order must match the casts in the concrete subclass. _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  public UiLayoutItemConversationFastVideoMatchBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull Barrier groupEnd,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivHead,
      @NonNull ConstraintLayout layoutHead, @NonNull LinearLayout layoutInformation,
      @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull UiKitEmojiconTextView tvPreview, @NonNull TextView tvUnread,
      @NonNull TextView tvUnreadNew) {
    // The superclass constructor runs before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupEnd = groupEnd;
    this.itemLayout = itemLayout;
    this.ivHead = ivHead;
    this.layoutHead = layoutHead;
    this.layoutInformation = layoutInformation;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPreview = tvPreview;
    this.tvUnread = tvUnread;
    this.tvUnreadNew = tvUnreadNew;
  }

  @NonNull
  public static UiLayoutItemConversationFastVideoMatchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's choice of parent and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UiLayoutItemConversationFastVideoMatchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the parent are not applied and
    // the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UiLayoutItemConversationFastVideoMatchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The component-taking inflate forms both use inflateInternal on R.layout.l0. They differ only
    // in the parent and the attach flag.
    return ViewDataBinding.<UiLayoutItemConversationFastVideoMatchBinding>inflateInternal(inflater, R.layout.l0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UiLayoutItemConversationFastVideoMatchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the caller must attach the returned root.
    return ViewDataBinding.<UiLayoutItemConversationFastVideoMatchBinding>inflateInternal(inflater, R.layout.l0, null, false, component);
  }

  public static UiLayoutItemConversationFastVideoMatchBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiLayoutItemConversationFastVideoMatchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view against R.layout.l0 and casts it to this type.
    return (UiLayoutItemConversationFastVideoMatchBinding)bind(component, view, R.layout.l0);
  }
}
