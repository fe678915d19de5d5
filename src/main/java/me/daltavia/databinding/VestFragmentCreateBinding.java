/*
 * Gives typed access to the ten views of the vest creation layout: nickname and age texts with
 * their delete icons, two sex images, an invite code text, a block list, a save button and a
 * loading view. It also creates bindings for that layout. The short inflate and bind overloads
 * pass DataBindingUtil's default component to the deprecated overloads. Those inflate through
 * inflateInternal or bind through ViewDataBinding.bind with R.layout.vest_fragment_create and cast
 * the result to this type.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.ui.login.view.BaseInfoBlockListView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

public abstract class VestFragmentCreateBinding extends ViewDataBinding {

  public final ImageView imageSexFemale;

  public final ImageView imageSexMale;

  public final TextView tvInviteCode;

  public final ImageView vestCreateAgeDelete;

  public final TextView vestCreateAgeTv;

  public final ImageView vestCreateNicknameDelete;

  public final TextView vestCreateNicknameTv;

  /**
   * A BaseInfoBlockListView from the layout, reached through this field like the plain widgets.
   */
  public final BaseInfoBlockListView daltaviaInfosBlockList;

  public final Button daltaviaInfosBtnSave;

  public final Loading daltaviaInfosLoading;

  /**
   * Only stores the views it receives. _localFieldCount sizes the base class's observed-field
   * table, and the concrete subclass passes 0 because nothing is observed.
   */
  public VestFragmentCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageSexFemale, ImageView imageSexMale, TextView tvInviteCode,
      ImageView vestCreateAgeDelete, TextView vestCreateAgeTv, ImageView vestCreateNicknameDelete,
      TextView vestCreateNicknameTv, BaseInfoBlockListView daltaviaInfosBlockList,
      Button daltaviaInfosBtnSave, Loading daltaviaInfosLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSexFemale = imageSexFemale;
    this.imageSexMale = imageSexMale;
    this.tvInviteCode = tvInviteCode;
    this.vestCreateAgeDelete = vestCreateAgeDelete;
    this.vestCreateAgeTv = vestCreateAgeTv;
    this.vestCreateNicknameDelete = vestCreateNicknameDelete;
    this.vestCreateNicknameTv = vestCreateNicknameTv;
    this.daltaviaInfosBlockList = daltaviaInfosBlockList;
    this.daltaviaInfosBtnSave = daltaviaInfosBtnSave;
    this.daltaviaInfosLoading = daltaviaInfosLoading;
  }

  /**
   * With attachToRoot true the new view joins root. With it false, root only lends layout params
   * and may be null.
   */
  public static VestFragmentCreateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VestFragmentCreateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the binding made for this layout id is a VestFragmentCreateBinding,
    // and throws ClassCastException otherwise.
    return (VestFragmentCreateBinding)inflateInternal(inflater, R.layout.vest_fragment_create, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attach, so the caller must place the view.
   */
  public static VestFragmentCreateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VestFragmentCreateBinding inflate(LayoutInflater inflater,
      Object component) {
    // Like the four-argument form with root null and attachToRoot false.
    return (VestFragmentCreateBinding)inflateInternal(inflater, R.layout.vest_fragment_create, null, false, component);
  }

  /**
   * The view must be the root of an inflated vest_fragment_create layout.
   */
  public static VestFragmentCreateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VestFragmentCreateBinding bind(View view, Object component) {
    // Binds an already inflated view with the caller's component instead of the default one.
    return (VestFragmentCreateBinding)ViewDataBinding.bind(component, view, R.layout.vest_fragment_create);
  }
}
