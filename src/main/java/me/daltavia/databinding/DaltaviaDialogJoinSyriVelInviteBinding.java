/*
 * Gives typed access to the nine id-bearing views of the daltavia_dialog_join_small_team_invite
 * layout. These are the avatar image, an animated avatar view, the role and medal images, the
 * name, title and description texts, the close control and the button. The inflate overloads
 * create a new tree and bind wraps an existing one. Both cast ViewDataBinding's result to this
 * type, and the fields are fixed once the constructor runs.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.view.common.LiveVideoSvgView;
import me.daltavia.R;


public abstract class DaltaviaDialogJoinSyriVelInviteBinding extends ViewDataBinding {
  /**
   * Takes the views a subclass has already found and stores each in a final field.
   */
  public DaltaviaDialogJoinSyriVelInviteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView stInviteDialogAvatarIv,
      LiveVideoSvgView stInviteDialogAvatarSvga, TextView stInviteDialogButton,
      ImageView stInviteDialogCloseBt, TextView stInviteDialogDescTv,
      ImageView stInviteDialogMedalSuitIv, TextView stInviteDialogNameTv,
      ImageView stInviteDialogRoleIv, TextView stInviteDialogTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stInviteDialogAvatarIv = stInviteDialogAvatarIv;
    this.stInviteDialogAvatarSvga = stInviteDialogAvatarSvga;
    this.stInviteDialogButton = stInviteDialogButton;
    this.stInviteDialogCloseBt = stInviteDialogCloseBt;
    this.stInviteDialogDescTv = stInviteDialogDescTv;
    this.stInviteDialogMedalSuitIv = stInviteDialogMedalSuitIv;
    this.stInviteDialogNameTv = stInviteDialogNameTv;
    this.stInviteDialogRoleIv = stInviteDialogRoleIv;
    this.stInviteDialogTitleTv = stInviteDialogTitleTv;
  }

  public final ImageView stInviteDialogAvatarIv;

  /**
   * Typed as LiveVideoSvgView rather than a plain view, so callers get that class's own methods
   * without casting.
   */
  public final LiveVideoSvgView stInviteDialogAvatarSvga;

  public final TextView stInviteDialogButton;

  public final ImageView stInviteDialogCloseBt;

  public final TextView stInviteDialogDescTv;

  public final ImageView stInviteDialogMedalSuitIv;

  public final TextView stInviteDialogNameTv;

  public final ImageView stInviteDialogRoleIv;

  public final TextView stInviteDialogTitleTv;

  /**
   * Inflates using the default component from DataBindingUtil. The tree is attached to root only
   * when attachToRoot is true and root is not null.
   */
  public static DaltaviaDialogJoinSyriVelInviteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form. The cast is needed because ViewDataBinding returns its base type.
   */
  @Deprecated
  public static DaltaviaDialogJoinSyriVelInviteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (DaltaviaDialogJoinSyriVelInviteBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.daltavia_dialog_join_small_team_invite, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The returned root is detached and carries no container layout params
   * until it is placed.
   */
  public static DaltaviaDialogJoinSyriVelInviteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DaltaviaDialogJoinSyriVelInviteBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with false means no parent is used for the new tree.
    return (DaltaviaDialogJoinSyriVelInviteBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.daltavia_dialog_join_small_team_invite, null, false, component);
  }

  /**
   * Wraps an already inflated view from this layout without inflating again.
   */
  public static DaltaviaDialogJoinSyriVelInviteBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DaltaviaDialogJoinSyriVelInviteBinding bind(View view,
      Object component) {
    // The layout id tells ViewDataBinding which binding to create, which keeps the cast valid.
    return (DaltaviaDialogJoinSyriVelInviteBinding) ViewDataBinding.bind(component, view,
        R.layout.daltavia_dialog_join_small_team_invite);
  }
}
