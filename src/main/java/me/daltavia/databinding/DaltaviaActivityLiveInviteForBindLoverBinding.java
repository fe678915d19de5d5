/*
 * Gives typed access to the nine id-bearing views of the daltavia_activity_live_invite_for_bind_lover
 * layout. The static inflate overloads build a new view tree from that layout, while bind wraps a
 * tree that already exists. Both go through ViewDataBinding, and the instance it returns is cast
 * to this type. Callers then read the public view fields, which the constructor sets once.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateRelativeLayout;
import com.obrovan.core.uikit.view.stateview.StateTextView;
import me.daltavia.R;


public abstract class DaltaviaActivityLiveInviteForBindLoverBinding extends ViewDataBinding {
  /**
   * Stores the views that a subclass has already found. The local field count is passed through
   * unchanged to ViewDataBinding.
   */
  public DaltaviaActivityLiveInviteForBindLoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarIv, RelativeLayout avatarLayout,
      ImageView closeIv, StateRelativeLayout diglogLayout, StateTextView enterTv, TextView msgTv,
      TextView nickIv, ImageView roleIv, ImageView topBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.avatarLayout = avatarLayout;
    this.closeIv = closeIv;
    this.diglogLayout = diglogLayout;
    this.enterTv = enterTv;
    this.msgTv = msgTv;
    this.nickIv = nickIv;
    this.roleIv = roleIv;
    this.topBg = topBg;
  }

  public final ImageView avatarIv;

  public final RelativeLayout avatarLayout;

  public final ImageView closeIv;

  public final StateRelativeLayout diglogLayout;

  public final StateTextView enterTv;

  public final TextView msgTv;

  public final TextView nickIv;

  public final ImageView roleIv;

  public final ImageView topBg;

  /**
   * Usual entry point. It inflates under root with the default component held by DataBindingUtil
   * and attaches the result only when attachToRoot is true.
   */
  public static DaltaviaActivityLiveInviteForBindLoverBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above but takes an explicit component. If root is null, nothing is attached whatever
   * attachToRoot says.
   */
  @Deprecated
  public static DaltaviaActivityLiveInviteForBindLoverBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return (DaltaviaActivityLiveInviteForBindLoverBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.daltavia_activity_live_invite_for_bind_lover, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and gets no layout params from
   * a container. The caller must add it to a hierarchy itself.
   */
  public static DaltaviaActivityLiveInviteForBindLoverBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DaltaviaActivityLiveInviteForBindLoverBinding inflate(
      LayoutInflater inflater, Object component) {
    return (DaltaviaActivityLiveInviteForBindLoverBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.daltavia_activity_live_invite_for_bind_lover, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout without inflating it again.
   */
  public static DaltaviaActivityLiveInviteForBindLoverBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DaltaviaActivityLiveInviteForBindLoverBinding bind(View view,
      Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, which is why the
    // cast to this type holds.
    return (DaltaviaActivityLiveInviteForBindLoverBinding) ViewDataBinding.bind(component, view,
        R.layout.daltavia_activity_live_invite_for_bind_lover);
  }
}
