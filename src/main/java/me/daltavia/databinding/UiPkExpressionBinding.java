/*
 * Holds final references to the fifteen views of layout R.layout.j2, two of which are
 * CustomAvatarWithRole and StateLinearLayout. The views include mirrored left and right groups,
 * each with a RelativeLayout, an ImageView and two TextViews. The static factories without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads call ViewDataBinding.bind or inflateInternal with layout j2 and cast
 * the result to this type. A concrete subclass looks up the views and hands them to the
 * constructor, which assigns each final field once.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.view.common.CustomAvatarWithRole;
import me.daltavia.R;


public abstract class UiPkExpressionBinding extends ViewDataBinding {
  public final ImageView ivLeft;

  public final ImageView ivRight;

  public final StateLinearLayout liveMemberTopBg;

  public final RelativeLayout rlLeft;

  public final RelativeLayout rlRight;

  public final TextView tvContent;

  public final TextView tvLeftContent;

  public final TextView tvLeftTitle;

  public final TextView tvName;

  public final TextView tvRightContent;

  public final TextView tvRightTitle;

  public final CustomAvatarWithRole daltaviaDialogManageAvatar;

  public final ImageView daltaviaDialogManageClose;

  public final ConstraintLayout daltaviaDialogManageLayout;

  public final RelativeLayout daltaviaLivingBottomDialogLayout;

  /**
   * Views must arrive in exactly this order and already cast, since the constructor only assigns
   * them. _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  public UiPkExpressionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft, ImageView ivRight, StateLinearLayout liveMemberTopBg,
      RelativeLayout rlLeft, RelativeLayout rlRight, TextView tvContent, TextView tvLeftContent,
      TextView tvLeftTitle, TextView tvName, TextView tvRightContent, TextView tvRightTitle,
      CustomAvatarWithRole daltaviaDialogManageAvatar, ImageView daltaviaDialogManageClose,
      ConstraintLayout daltaviaDialogManageLayout, RelativeLayout daltaviaLivingBottomDialogLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.liveMemberTopBg = liveMemberTopBg;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.tvContent = tvContent;
    this.tvLeftContent = tvLeftContent;
    this.tvLeftTitle = tvLeftTitle;
    this.tvName = tvName;
    this.tvRightContent = tvRightContent;
    this.tvRightTitle = tvRightTitle;
    this.daltaviaDialogManageAvatar = daltaviaDialogManageAvatar;
    this.daltaviaDialogManageClose = daltaviaDialogManageClose;
    this.daltaviaDialogManageLayout = daltaviaDialogManageLayout;
    this.daltaviaLivingBottomDialogLayout = daltaviaLivingBottomDialogLayout;
  }

  /**
   * Binds an existing j2 view tree using the default component.
   */
  public static UiPkExpressionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UiPkExpressionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiPkExpressionBinding bind(View view,
      Object _bindingComponent) {
    // The cast succeeds only if the binding registry maps layout j2 to a subtype of this class.
    return (UiPkExpressionBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.j2);
  }

  @Deprecated
  public static UiPkExpressionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // With attachToRoot false, root only provides layout params for the inflated root. With true,
    // the inflated tree is added to root.
    return (UiPkExpressionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.j2, root, attachToRoot, _bindingComponent);
  }

  public static UiPkExpressionBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiPkExpressionBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // The parent is null and attach is false, so the caller must attach the returned root view
    // itself, and it gets no parent layout params.
    return (UiPkExpressionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.j2, null, false, _bindingComponent);
  }
}
