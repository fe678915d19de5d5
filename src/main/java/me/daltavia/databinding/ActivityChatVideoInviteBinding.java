/*
 * Gives typed access to the views of the video invite layout and provides static factories that
 * inflate or bind that layout. Overloads without a component pass DataBindingUtil's default
 * component, and every path ends in inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_chat_video_invite. The superclass uses that layout id to choose the concrete
 * subclass. That subclass's constructor hands each view to this constructor, which assigns the
 * final fields exactly once.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.UiKitWaveView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

/**
 * Callers hold this abstract type, and a subclass supplies the views taken from the inflated tree.
 */
public abstract class ActivityChatVideoInviteBinding extends ViewDataBinding {
  public final Loading loading;

  public final ImageView otherAvatar;

  public final UiKitWaveView otherAvatarBg;

  public final TextView timerText;

  public final Button videoInviteAccept;

  public final Button videoInviteCancel;

  public final TextView videoInviteDesc;

  public final LinearLayout videoInviteLayout;

  public final Button videoInviteRefuse;

  /**
   * _localFieldCount tells the superclass how many observable slots to track; the views arrive
   * already resolved and are only stored here.
   */
  public ActivityChatVideoInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Loading loading, ImageView otherAvatar, UiKitWaveView otherAvatarBg, TextView timerText,
      Button videoInviteAccept, Button videoInviteCancel, TextView videoInviteDesc,
      LinearLayout videoInviteLayout, Button videoInviteRefuse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.otherAvatar = otherAvatar;
    this.otherAvatarBg = otherAvatarBg;
    this.timerText = timerText;
    this.videoInviteAccept = videoInviteAccept;
    this.videoInviteCancel = videoInviteCancel;
    this.videoInviteDesc = videoInviteDesc;
    this.videoInviteLayout = videoInviteLayout;
    this.videoInviteRefuse = videoInviteRefuse;
  }

  public static ActivityChatVideoInviteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChatVideoInviteBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatVideoInviteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id must match the one this type belongs to; otherwise the cast to
    // ActivityChatVideoInviteBinding would not fit the binding created.
    return ViewDataBinding.<ActivityChatVideoInviteBinding>inflateInternal(inflater, R.layout.activity_chat_video_invite, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityChatVideoInviteBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent together with false matches the one-argument inflate and leaves attaching the
    // view to the caller.
    return ViewDataBinding.<ActivityChatVideoInviteBinding>inflateInternal(inflater, R.layout.activity_chat_video_invite, null, false, component);
  }

  public static ActivityChatVideoInviteBinding bind(View view) {
    // For a view that is already inflated, such as a content view; it must be the root of this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatVideoInviteBinding bind(View view, Object component) {
    // The cast holds because the layout id selects a subclass of this type.
    return (ActivityChatVideoInviteBinding)bind(component, view, R.layout.activity_chat_video_invite);
  }
}
