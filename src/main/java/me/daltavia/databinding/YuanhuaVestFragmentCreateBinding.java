/*
 * Holds typed references to the ten views of the yuanhua_vest_fragment_create layout, such as the sex
 * images, the nickname and age rows with their delete icons, the info list, the save button and
 * the loading view. It also offers static ways to inflate the layout or bind an existing tree.
 * Plain overloads forward to deprecated ones with DataBindingUtil's default component, and those
 * ask ViewDataBinding for the concrete binding, which fills these final fields once through the
 * constructor.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.daltavia.ui.login.view.BaseInfoBlockListView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

public abstract class YuanhuaVestFragmentCreateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageSexFemale;

  @NonNull
  public final ImageView imageSexMale;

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

  /**
   * The three daltavia-prefixed fields map to the ids infos_block_list, infos_btn_save and
   * infos_loading, so a search by id will not match these field names.
   */
  @NonNull
  public final BaseInfoBlockListView daltaviaInfosBlockList;

  @NonNull
  public final Button daltaviaInfosBtnSave;

  @NonNull
  public final Loading daltaviaInfosLoading;

  /**
   * Parameters are in alphabetical field order, so imageSexFemale comes before imageSexMale. Both
   * are ImageView, so swapping them compiles and silently crosses the two images.
   */
  public YuanhuaVestFragmentCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageSexFemale, ImageView imageSexMale, TextView tvInviteCode,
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

  @NonNull
  public static YuanhuaVestFragmentCreateBinding bind(@NonNull View root) {
    // Forwards to the deprecated overload with the default component.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YuanhuaVestFragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not resolved
    // against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YuanhuaVestFragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params, and attachToRoot true also adds the inflated view to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YuanhuaVestFragmentCreateBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The cast holds only for a tree inflated from yuanhua_vest_fragment_create, since ViewDataBinding
    // chooses the binding class by this layout id.
    return (YuanhuaVestFragmentCreateBinding)bind(bindingComponent, root, R.layout.yuanhua_vest_fragment_create);
  }

  @Deprecated
  @NonNull
  public static YuanhuaVestFragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns its binding, which is cast to this type.
    return (YuanhuaVestFragmentCreateBinding)inflateInternal(inflater, R.layout.yuanhua_vest_fragment_create, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static YuanhuaVestFragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The same as above, with a null parent and no attaching.
    return (YuanhuaVestFragmentCreateBinding)inflateInternal(inflater, R.layout.yuanhua_vest_fragment_create, null, false, bindingComponent);
  }
}
