/*
 * Holds final references to the sixteen views of layout R.layout.h2, the message title bar. These
 * include a second avatar, frame and online icon, each suffixed Vest, next to the primary ones.
 * The static factories without a component argument fetch DataBindingUtil's default component and
 * forward to the deprecated overloads. Those overloads call ViewDataBinding.bind or
 * inflateInternal with layout h2 and cast the result. A concrete subclass locates the views and
 * passes them to the constructor, which assigns them once.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.avatar.UikitAvatarView;
import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.ui.gift.widget.ShapeableTextView;
import com.daltavia.ui.me.view.MemberOnlineStatusTextView;
import me.daltavia.R;


public abstract class UiPartMessageTitleBarBinding extends ViewDataBinding {
  public final ImageView imageRelation;

  public final ImageView ivBack;

  public final ImageView ivOnline;

  public final ImageView ivOnlineVest;

  public final FrameLayout layoutHead;

  public final FrameLayout layoutHeadVest;

  public final LinearLayout layoutTitle;

  public final ConstraintLayout parentView;

  public final TextView tvConversationSettingAction;

  public final TextView tvIntimacy;

  public final TextView tvName;

  public final StateTextView tvOfficial;

  public final MemberOnlineStatusTextView tvOnlineHint;

  public final ShapeableTextView tvTag;

  public final UikitAvatarView uavHead;

  public final UikitAvatarView uavHeadVest;

  /**
   * Views must arrive in this parameter order and already cast. _localFieldCount goes unchanged to
   * ViewDataBinding. Every field is final, so the references stay fixed for the life of the
   * binding.
   */
  public UiPartMessageTitleBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageRelation, ImageView ivBack, ImageView ivOnline,
      ImageView ivOnlineVest, FrameLayout layoutHead, FrameLayout layoutHeadVest,
      LinearLayout layoutTitle, ConstraintLayout parentView,
      TextView tvConversationSettingAction, TextView tvIntimacy, TextView tvName,
      StateTextView tvOfficial, MemberOnlineStatusTextView tvOnlineHint, ShapeableTextView tvTag,
      UikitAvatarView uavHead, UikitAvatarView uavHeadVest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageRelation = imageRelation;
    this.ivBack = ivBack;
    this.ivOnline = ivOnline;
    this.ivOnlineVest = ivOnlineVest;
    this.layoutHead = layoutHead;
    this.layoutHeadVest = layoutHeadVest;
    this.layoutTitle = layoutTitle;
    this.parentView = parentView;
    this.tvConversationSettingAction = tvConversationSettingAction;
    this.tvIntimacy = tvIntimacy;
    this.tvName = tvName;
    this.tvOfficial = tvOfficial;
    this.tvOnlineHint = tvOnlineHint;
    this.tvTag = tvTag;
    this.uavHead = uavHead;
    this.uavHeadVest = uavHeadVest;
  }

  /**
   * Binds an existing h2 view tree using the default component.
   */
  public static UiPartMessageTitleBarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UiPartMessageTitleBarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiPartMessageTitleBarBinding bind(View view,
      Object _bindingComponent) {
    // The cast relies on the binding registry mapping layout h2 to a subtype of this class.
    return (UiPartMessageTitleBarBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.h2);
  }

  @Deprecated
  public static UiPartMessageTitleBarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // With attachToRoot false, root only contributes layout params. With true, the inflated tree
    // is added to root.
    return (UiPartMessageTitleBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.h2, root, attachToRoot, _bindingComponent);
  }

  public static UiPartMessageTitleBarBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiPartMessageTitleBarBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // The parent is null and attach is false, so the caller must add the returned root view to a
    // hierarchy itself.
    return (UiPartMessageTitleBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.h2, null, false, _bindingComponent);
  }
}
