/*
 * Holds typed references to the views of the vest-create layout: two sex images with titles, an
 * invite-code text, nickname and age texts with delete icons, a block list, a save button and a
 * loading view. It also offers static ways to get them. The inflate overloads build the layout and
 * bind wraps a view already inflated from it. All of them pass the same layout id to the library,
 * which returns the concrete subclass that fills these fields.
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

public abstract class ShujianVestFragmentCreateBinding extends ViewDataBinding {
  public final ImageView imageSexFemale;

  public final ImageView imageSexMale;

  public final TextView textFemaleTitle;

  public final TextView textMaleTitle;

  public final TextView tvInviteCode;

  public final ImageView vestCreateAgeDelete;

  public final TextView vestCreateAgeTv;

  public final ImageView vestCreateNicknameDelete;

  public final TextView vestCreateNicknameTv;

  public final BaseInfoBlockListView daltaviaInfosBlockList;

  public final Button daltaviaInfosBtnSave;

  public final Loading daltaviaInfosLoading;

  /**
   * Parameters come in alphabetical field order, not layout order. The subclass picks each view
   * from its array slot and must pass it in the matching position, or a cast fails or the wrong
   * view is wired.
   */
  public ShujianVestFragmentCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageSexFemale, ImageView imageSexMale, TextView textFemaleTitle,
      TextView textMaleTitle, TextView tvInviteCode, ImageView vestCreateAgeDelete,
      TextView vestCreateAgeTv, ImageView vestCreateNicknameDelete, TextView vestCreateNicknameTv,
      BaseInfoBlockListView daltaviaInfosBlockList, Button daltaviaInfosBtnSave,
      Loading daltaviaInfosLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSexFemale = imageSexFemale;
    this.imageSexMale = imageSexMale;
    this.textFemaleTitle = textFemaleTitle;
    this.textMaleTitle = textMaleTitle;
    this.tvInviteCode = tvInviteCode;
    this.vestCreateAgeDelete = vestCreateAgeDelete;
    this.vestCreateAgeTv = vestCreateAgeTv;
    this.vestCreateNicknameDelete = vestCreateNicknameDelete;
    this.vestCreateNicknameTv = vestCreateNicknameTv;
    this.daltaviaInfosBlockList = daltaviaInfosBlockList;
    this.daltaviaInfosBtnSave = daltaviaInfosBtnSave;
    this.daltaviaInfosLoading = daltaviaInfosLoading;
  }

  public static ShujianVestFragmentCreateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the global default component from DataBindingUtil, so this overload follows whatever
    // component the app has registered there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ShujianVestFragmentCreateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShujianVestFragmentCreateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, the parent only supplies layout params and the caller adds the view
    // itself. The cast holds because this layout id resolves to a subclass of this type.
    return (ShujianVestFragmentCreateBinding) ViewDataBinding.inflateInternal(inflater, me.daltavia.R.layout.shujian_vest_fragment_create, root, attachToRoot, component);
  }

  @Deprecated
  public static ShujianVestFragmentCreateBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with false gives a detached tree with no parent layout params.
    return (ShujianVestFragmentCreateBinding) ViewDataBinding.inflateInternal(inflater, me.daltavia.R.layout.shujian_vest_fragment_create, null, false, component);
  }

  public static ShujianVestFragmentCreateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShujianVestFragmentCreateBinding bind(View view,
      Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one, so the
    // referenced views are the ones already on screen.
    return (ShujianVestFragmentCreateBinding)bind(component, view, me.daltavia.R.layout.shujian_vest_fragment_create);
  }
}
