/*
 * Gives typed access to the seven views of the wait reception preview layout, such as the preview
 * TextureView, the avatar, the countdown and the loading view, and creates bindings for it. The
 * short inflate and bind overloads add DataBindingUtil's default component and pass it to the
 * deprecated ones. Those inflate or bind through the ViewDataBinding base using
 * R.layout.ui_wait_reception_preview and cast the result to this type.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.view.common.Loading;

import me.daltavia.R;

public abstract class UiWaitReceptionPreviewBinding extends ViewDataBinding {

  public final ImageView ivAvatar;

  public final Loading loading;

  public final TextureView texturePreview;

  public final TextView tvCountDown;

  public final TextView tvNext;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  /**
   * Keeps each view exactly as given. _localFieldCount tells the base class how many observed
   * fields to track.
   */
  public UiWaitReceptionPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAvatar, Loading loading, TextureView texturePreview,
      TextView tvCountDown, TextView tvNext, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.loading = loading;
    this.texturePreview = texturePreview;
    this.tvCountDown = tvCountDown;
    this.tvNext = tvNext;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is true the view is added to root; otherwise root may be null and only
   * supplies layout params.
   */
  public static UiWaitReceptionPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiWaitReceptionPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast succeeds only when the binding built for this layout id is a
    // UiWaitReceptionPreviewBinding.
    return (UiWaitReceptionPreviewBinding)inflateInternal(inflater, R.layout.ui_wait_reception_preview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere.
   */
  public static UiWaitReceptionPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiWaitReceptionPreviewBinding inflate(LayoutInflater inflater,
      Object component) {
    return (UiWaitReceptionPreviewBinding)inflateInternal(inflater, R.layout.ui_wait_reception_preview, null, false, component);
  }

  /**
   * The view must be the root of an inflated ui_wait_reception_preview layout, because the layout
   * id passed to the bind call decides the binding type.
   */
  public static UiWaitReceptionPreviewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiWaitReceptionPreviewBinding bind(View view,
      Object component) {
    return (UiWaitReceptionPreviewBinding)ViewDataBinding.bind(component, view, R.layout.ui_wait_reception_preview);
  }
}
