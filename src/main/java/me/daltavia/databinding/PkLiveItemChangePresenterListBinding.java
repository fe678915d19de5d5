/*
 * Exposes five views of the pk_live_item_change_presenter_list layout as final fields: a
 * RelativeLayout base, two ImageViews, a nickname TextView and a StateTextView. The class is
 * abstract, so instances come only from the static factories. The inflate and bind overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads fix the layout resource and delegate to ViewDataBinding.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.obrovan.core.uikit.view.stateview.StateTextView;

import me.daltavia.R;

public abstract class PkLiveItemChangePresenterListBinding extends ViewDataBinding {
  public final StateTextView maskMembersInviteMic;

  public final ImageView maskMembersItemAvatarIv;

  public final RelativeLayout maskMembersItemBaseRl;

  public final TextView maskMembersItemNicknameTv;

  public final ImageView maskMembersItemSexIv;

  /**
   * The two ImageView parameters sit apart in alphabetical order, the avatar second and the sex
   * icon fifth. Swapping them still compiles, so a subclass must keep this order or each field
   * will hold the other image.
   */
  public PkLiveItemChangePresenterListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StateTextView maskMembersInviteMic, ImageView maskMembersItemAvatarIv,
      RelativeLayout maskMembersItemBaseRl, TextView maskMembersItemNicknameTv,
      ImageView maskMembersItemSexIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maskMembersInviteMic = maskMembersInviteMic;
    this.maskMembersItemAvatarIv = maskMembersItemAvatarIv;
    this.maskMembersItemBaseRl = maskMembersItemBaseRl;
    this.maskMembersItemNicknameTv = maskMembersItemNicknameTv;
    this.maskMembersItemSexIv = maskMembersItemSexIv;
  }

  /**
   * Creates a detached tree with the default component; when a parent is known, the overload with
   * attachToRoot false resolves layout parameters against it without adding the view.
   */
  public static PkLiveItemChangePresenterListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PkLiveItemChangePresenterListBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PkLiveItemChangePresenterListBinding>inflateInternal(inflater, R.layout.pk_live_item_change_presenter_list, null, false, component);
  }

  public static PkLiveItemChangePresenterListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PkLiveItemChangePresenterListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PkLiveItemChangePresenterListBinding>inflateInternal(inflater, R.layout.pk_live_item_change_presenter_list, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static PkLiveItemChangePresenterListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the library returning the binding registered for this layout id, so the
   * view must be the root of a tree inflated from it.
   */
  @Deprecated
  public static PkLiveItemChangePresenterListBinding bind(View view,
      Object component) {
    return (PkLiveItemChangePresenterListBinding)bind(component, view, R.layout.pk_live_item_change_presenter_list);
  }
}
