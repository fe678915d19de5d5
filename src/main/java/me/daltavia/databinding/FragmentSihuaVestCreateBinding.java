/*
 * Declares typed references to twelve views of the vest-create layout. These are two sex images
 * with their titles, an invite-code text, nickname and age texts each paired with an ImageView, a
 * BaseInfoBlockListView, a save Button and a Loading view. Callers get an instance through the
 * static inflate or bind overloads. All of them resolve to R.layout.fragment_sihua_vest_create and
 * fall back to DataBindingUtil.getDefaultComponent() when no component is given. The fields are
 * set once in the constructor and never reassigned.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.ui.login.view.BaseInfoBlockListView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

public abstract class FragmentSihuaVestCreateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageSexFemale;

  @NonNull
  public final ImageView imageSexMale;

  @NonNull
  public final TextView textFemaleTitle;

  @NonNull
  public final TextView textMaleTitle;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final ImageView vestCreateAgeDelete;

  @NonNull
  public final TextView vestCreateAgeTv;

  @NonNull
  public final ImageView vestCreateNicknameDelete;

  @NonNull
  public final TextView vestCreateNicknameTv;

  @NonNull
  public final BaseInfoBlockListView daltaviaInfosBlockList;

  @NonNull
  public final Button daltaviaInfosBtnSave;

  @NonNull
  public final Loading daltaviaInfosLoading;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the layout.
   * Several share a type, such as the five TextViews and four ImageViews, so two swapped arguments
   * at the call site would still compile but would point fields at the wrong views.
   */
  public FragmentSihuaVestCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageSexFemale, ImageView imageSexMale,
      TextView textFemaleTitle, TextView textMaleTitle, TextView tvInviteCode,
      ImageView vestCreateAgeDelete, TextView vestCreateAgeTv, ImageView vestCreateNicknameDelete,
      TextView vestCreateNicknameTv, BaseInfoBlockListView daltaviaInfosBlockList, Button daltaviaInfosBtnSave,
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

  @NonNull
  public static FragmentSihuaVestCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSihuaVestCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add getRoot() to a view tree
    // itself.
    return ((FragmentSihuaVestCreateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sihua_vest_create, null, false, component));
  }

  @NonNull
  public static FragmentSihuaVestCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSihuaVestCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes that this layout id maps to a subclass of this binding.
    return ((FragmentSihuaVestCreateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sihua_vest_create, root, attachToRoot, component));
  }

  public static FragmentSihuaVestCreateBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSihuaVestCreateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects the binding, so view must come from
    // fragment_sihua_vest_create.
    return (FragmentSihuaVestCreateBinding)bind(component, view, R.layout.fragment_sihua_vest_create);
  }
}
