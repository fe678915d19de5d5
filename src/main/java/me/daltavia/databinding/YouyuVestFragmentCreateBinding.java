/*
 * Holds typed handles for the views of the youyu_vest_fragment_create layout. These are a back
 * button, title, description and invite code texts, female and male choices each made of an image
 * and a label, nickname and age texts with delete icons and an age arrow, a BaseInfoBlockListView,
 * a save button and a Loading view. The constructor only stores the views passed in by the
 * concrete subclass. The static inflate and bind methods create or attach the layout, filling in
 * the default component when none is given.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.ui.login.view.BaseInfoBlockListView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

public abstract class YouyuVestFragmentCreateBinding extends ViewDataBinding {
  /**
   * The female and male choices each have an image here and a separate TextView label, four fields
   * in all.
   */
  @NonNull
  public final ImageView imageSexFemale;

  @NonNull
  public final ImageView imageSexMale;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvSexFemale;

  @NonNull
  public final TextView tvSexMale;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vestCreateAgeArrow;

  @NonNull
  public final ImageView vestCreateAgeDelete;

  /**
   * Nickname and age each pair a TextView with a delete ImageView; only age also has an arrow
   * image.
   */
  @NonNull
  public final TextView vestCreateAgeTv;

  @NonNull
  public final ImageView vestCreateNicknameDelete;

  @NonNull
  public final TextView vestCreateNicknameTv;

  @NonNull
  public final ImageButton daltaviaBtnBack;

  @NonNull
  public final BaseInfoBlockListView daltaviaInfosBlockList;

  @NonNull
  public final Button daltaviaInfosBtnSave;

  @NonNull
  public final Loading daltaviaInfosLoading;

  /**
   * Parameters are in alphabetical order of field name, and a subclass must pass the views in this
   * order. Many arguments share a type, so a swap would still compile but would bind the wrong
   * views.
   */
  public YouyuVestFragmentCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageSexFemale, ImageView imageSexMale, TextView tvDesc,
      TextView tvInviteCode, TextView tvSexFemale, TextView tvSexMale, TextView tvTitle,
      ImageView vestCreateAgeArrow, ImageView vestCreateAgeDelete, TextView vestCreateAgeTv,
      ImageView vestCreateNicknameDelete, TextView vestCreateNicknameTv, ImageButton daltaviaBtnBack,
      BaseInfoBlockListView daltaviaInfosBlockList, Button daltaviaInfosBtnSave,
      Loading daltaviaInfosLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSexFemale = imageSexFemale;
    this.imageSexMale = imageSexMale;
    this.tvDesc = tvDesc;
    this.tvInviteCode = tvInviteCode;
    this.tvSexFemale = tvSexFemale;
    this.tvSexMale = tvSexMale;
    this.tvTitle = tvTitle;
    this.vestCreateAgeArrow = vestCreateAgeArrow;
    this.vestCreateAgeDelete = vestCreateAgeDelete;
    this.vestCreateAgeTv = vestCreateAgeTv;
    this.vestCreateNicknameDelete = vestCreateNicknameDelete;
    this.vestCreateNicknameTv = vestCreateNicknameTv;
    this.daltaviaBtnBack = daltaviaBtnBack;
    this.daltaviaInfosBlockList = daltaviaInfosBlockList;
    this.daltaviaInfosBtnSave = daltaviaInfosBtnSave;
    this.daltaviaInfosLoading = daltaviaInfosLoading;
  }

  @NonNull
  public static YouyuVestFragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The default component is looked up on every call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YouyuVestFragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Goes through the library with this layout's resource ID. The deprecated overloads take the
    // component as a plain Object.
    return ViewDataBinding.<YouyuVestFragmentCreateBinding>inflateInternal(inflater, R.layout.youyu_vest_fragment_create, null, false, component);
  }

  @NonNull
  public static YouyuVestFragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, root must be non-null for the inflater to add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YouyuVestFragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<YouyuVestFragmentCreateBinding>inflateInternal(inflater, R.layout.youyu_vest_fragment_create, root, attachToRoot, component);
  }

  @NonNull
  public static YouyuVestFragmentCreateBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YouyuVestFragmentCreateBinding bind(@NonNull View view, Object component) {
    // The library builds the binding that belongs to youyu_vest_fragment_create, and the cast
    // gives callers the typed fields.
    return (YouyuVestFragmentCreateBinding)bind(component, view, R.layout.youyu_vest_fragment_create);
  }
}
