/*
 * Declares the typed view holder for layout R.layout.M, with eleven final view fields set once by
 * the constructor. The non-deprecated inflate and bind methods pass DataBindingUtil's default
 * component to the deprecated overloads. Those call inflateInternal or bind with R.layout.M and
 * cast the result, while a subclass supplies the views in parameter order.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.view.common.CustomAvatarWithRole;

import me.daltavia.R;

/**
 * Abstract so that a subclass locates the views and implements the rebind; callers use this type.
 */
public abstract class UiAddFriendBinding extends ViewDataBinding {
  @NonNull
  public final View liveMemberDividerLine;

  @NonNull
  public final StateLinearLayout liveMemberTopBg;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final RelativeLayout viewAnchor;

  @NonNull
  public final CustomAvatarWithRole daltaviaDialogManageAvatar;

  @NonNull
  public final ImageView daltaviaDialogManageClose;

  @NonNull
  public final ConstraintLayout daltaviaDialogManageLayout;

  @NonNull
  public final TextView daltaviaDialogManageName;

  /**
   * daltaviaLivingBottomDialogLayout is the layout's top container; the subclass clears its tag.
   */
  @NonNull
  public final RelativeLayout daltaviaLivingBottomDialogLayout;

  /**
   * Each view is stored as given, with no null check; _localFieldCount goes to ViewDataBinding for
   * its observed-field tracking.
   */
  public UiAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View liveMemberDividerLine, StateLinearLayout liveMemberTopBg, TextView tvInfo,
      TextView tvIntroduce, TextView tvUpdate, RelativeLayout viewAnchor,
      CustomAvatarWithRole daltaviaDialogManageAvatar, ImageView daltaviaDialogManageClose,
      ConstraintLayout daltaviaDialogManageLayout, TextView daltaviaDialogManageName,
      RelativeLayout daltaviaLivingBottomDialogLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveMemberDividerLine = liveMemberDividerLine;
    this.liveMemberTopBg = liveMemberTopBg;
    this.tvInfo = tvInfo;
    this.tvIntroduce = tvIntroduce;
    this.tvUpdate = tvUpdate;
    this.viewAnchor = viewAnchor;
    this.daltaviaDialogManageAvatar = daltaviaDialogManageAvatar;
    this.daltaviaDialogManageClose = daltaviaDialogManageClose;
    this.daltaviaDialogManageLayout = daltaviaDialogManageLayout;
    this.daltaviaDialogManageName = daltaviaDialogManageName;
    this.daltaviaLivingBottomDialogLayout = daltaviaLivingBottomDialogLayout;
  }

  /**
   * Inflates into parent and adds the view only when attachToParent is true.
   */
  @NonNull
  public static UiAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static UiAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from R.layout.M.
   */
  @NonNull
  public static UiAddFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of inflateInternal to this type; the cast relies on R.layout.M resolving to
   * this binding.
   */
  @Deprecated
  @NonNull
  public static UiAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (UiAddFriendBinding)inflateInternal(inflater, R.layout.M, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static UiAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (UiAddFriendBinding)inflateInternal(inflater, R.layout.M, null, false, component);
  }

  /**
   * Looks up the binding for view by R.layout.M and narrows it to this type.
   */
  @Deprecated
  @NonNull
  public static UiAddFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (UiAddFriendBinding)bind(component, view, R.layout.M);
  }
}
