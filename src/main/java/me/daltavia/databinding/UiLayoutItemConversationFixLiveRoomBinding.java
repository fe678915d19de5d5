/*
 * Holds typed references to the views of a fixed-live-room conversation item and provides static
 * helpers that inflate or bind the R.layout.m0 layout. Besides the head, name, preview and date
 * views, the item has an avatar background pair, a live-status block with an SVG view and text, a
 * tag row, an info text and a wave view. The no-component overloads use DataBindingUtil's default
 * component. The concrete subclass passes every view, already cast, into the constructor.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.emoji.view.UiKitEmojiconTextView;
import com.obrovan.core.uikit.view.UiKitWaveView;
import com.daltavia.view.common.LiveVideoSvgView;
import me.daltavia.R;


public abstract class UiLayoutItemConversationFixLiveRoomBinding extends ViewDataBinding {
  /**
   * Every field is public final and set exactly once, so callers may keep the references while the
   * binding lives.
   */
  @NonNull public final Barrier groupEnd;

  @NonNull public final ConstraintLayout itemLayout;

  @NonNull public final ImageView ivHead;

  @NonNull public final ImageView layoutAvatarBg;

  @NonNull public final ConstraintLayout layoutHead;

  @NonNull public final LinearLayout layoutInformation;

  @NonNull public final RelativeLayout layoutStatus;

  @NonNull public final LinearLayout llTags;

  @NonNull public final RelativeLayout rlAvatarBg;

  @NonNull public final LiveVideoSvgView svgLiveStatus;

  @NonNull public final TextView tvDate;

  @NonNull public final TextView tvInfo;

  @NonNull public final TextView tvLiveStatus;

  @NonNull public final TextView tvName;

  @NonNull public final UiKitEmojiconTextView tvPreview;

  @NonNull public final UiKitWaveView viewWave;

  /**
   * Sixteen views follow _localFieldCount in a fixed order that must match the subclass's casts.
   * Two pairs share a type, ImageView and RelativeLayout, so swapped arguments would still
   * compile.
   */
  public UiLayoutItemConversationFixLiveRoomBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull Barrier groupEnd,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivHead,
      @NonNull ImageView layoutAvatarBg, @NonNull ConstraintLayout layoutHead,
      @NonNull LinearLayout layoutInformation, @NonNull RelativeLayout layoutStatus,
      @NonNull LinearLayout llTags, @NonNull RelativeLayout rlAvatarBg,
      @NonNull LiveVideoSvgView svgLiveStatus, @NonNull TextView tvDate, @NonNull TextView tvInfo,
      @NonNull TextView tvLiveStatus, @NonNull TextView tvName,
      @NonNull UiKitEmojiconTextView tvPreview, @NonNull UiKitWaveView viewWave) {
    // ViewDataBinding is initialized before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupEnd = groupEnd;
    this.itemLayout = itemLayout;
    this.ivHead = ivHead;
    this.layoutAvatarBg = layoutAvatarBg;
    this.layoutHead = layoutHead;
    this.layoutInformation = layoutInformation;
    this.layoutStatus = layoutStatus;
    this.llTags = llTags;
    this.rlAvatarBg = rlAvatarBg;
    this.svgLiveStatus = svgLiveStatus;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
    this.tvLiveStatus = tvLiveStatus;
    this.tvName = tvName;
    this.tvPreview = tvPreview;
    this.viewWave = viewWave;
  }

  @NonNull
  public static UiLayoutItemConversationFixLiveRoomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and honors the caller's parent and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UiLayoutItemConversationFixLiveRoomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // There is no parent, so the root's layout params from a parent are not applied and the view
    // is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UiLayoutItemConversationFixLiveRoomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both component-taking inflate forms call inflateInternal with R.layout.m0. They vary only in
    // the parent and the attach flag.
    return ViewDataBinding.<UiLayoutItemConversationFixLiveRoomBinding>inflateInternal(inflater, R.layout.m0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UiLayoutItemConversationFixLiveRoomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so attaching the returned root is left to the caller.
    return ViewDataBinding.<UiLayoutItemConversationFixLiveRoomBinding>inflateInternal(inflater, R.layout.m0, null, false, component);
  }

  public static UiLayoutItemConversationFixLiveRoomBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiLayoutItemConversationFixLiveRoomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view against R.layout.m0 and narrows it to this class.
    return (UiLayoutItemConversationFixLiveRoomBinding)bind(component, view, R.layout.m0);
  }
}
