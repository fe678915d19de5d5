/*
 * Declares typed references to the eight views of the register upload-avatar layout, including the
 * root ConstraintLayout. Static factories either inflate R.layout.fragment_register_upload_avatar
 * or bind to a view already inflated from it. Every path ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id, and the result is cast to this type. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class FragmentRegisterUploadAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageVestStep;

  @NonNull
  public final FrameLayout registerUploadAvatarFl;

  @NonNull
  public final TextView registerUploadAvatarIgnore;

  @NonNull
  public final RelativeLayout registerUploadAvatarTitle;

  /**
   * The root is held here as a field passed in through the constructor, so subclasses reach it
   * through this class.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textStep3;

  @NonNull
  public final LinearLayout uploadAvatarProgressLl;

  @NonNull
  public final View viewStep3Divider;

  /**
   * Only stores the views it is given; finding them in the inflated tree is up to the caller.
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  public FragmentRegisterUploadAvatarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageVestStep, FrameLayout registerUploadAvatarFl,
      TextView registerUploadAvatarIgnore, RelativeLayout registerUploadAvatarTitle,
      ConstraintLayout rootLayout, TextView textStep3, LinearLayout uploadAvatarProgressLl,
      View viewStep3Divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageVestStep = imageVestStep;
    this.registerUploadAvatarFl = registerUploadAvatarFl;
    this.registerUploadAvatarIgnore = registerUploadAvatarIgnore;
    this.registerUploadAvatarTitle = registerUploadAvatarTitle;
    this.rootLayout = rootLayout;
    this.textStep3 = textStep3;
    this.uploadAvatarProgressLl = uploadAvatarProgressLl;
    this.viewStep3Divider = viewStep3Divider;
  }

  @NonNull
  public static FragmentRegisterUploadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not added to any view group.
    // The caller must attach getRoot() itself.
    return ((FragmentRegisterUploadAvatarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register_upload_avatar, null, false, component));
  }

  @NonNull
  public static FragmentRegisterUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged. When attachToRoot is true the inflated view
    // is added to root. When it is false, root only shapes the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes that the layout id maps to a subclass of this binding.
    return ((FragmentRegisterUploadAvatarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register_upload_avatar, root, attachToRoot, component));
  }

  public static FragmentRegisterUploadAvatarBinding bind(@NonNull View view) {
    // Uses the default component for a view that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterUploadAvatarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must come from fragment_register_upload_avatar, because the binding is looked up by
    // that layout id before the cast.
    return (FragmentRegisterUploadAvatarBinding)bind(component, view, R.layout.fragment_register_upload_avatar);
  }
}
