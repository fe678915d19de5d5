/*
 * Gives typed access to the views of daltavia_fragment_moshu_vest_create: an invite-code text, female
 * and male images, nickname and age texts each with a delete image, a BaseInfoBlockListView, a
 * save Button and a Loading view. Its fields and constructor order are the same as the guyou
 * binding, with no container or text for the sex choices. The static bind and inflate methods
 * produce the concrete binding for this layout id. Overloads without a component forward to the
 * deprecated ones, using DataBindingUtil's default component.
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

public abstract class DaltaviaFragmentMoshuVestCreateBinding extends ViewDataBinding {
   public final ImageView imageSexFemale;
   public final ImageView imageSexMale;
   public final TextView tvInviteCode;
   public final ImageView vestCreateAgeDelete;
   public final TextView vestCreateAgeTv;
   public final ImageView vestCreateNicknameDelete;
   public final TextView vestCreateNicknameTv;
   public final BaseInfoBlockListView daltaviaInfosBlockList;
   public final Button daltaviaInfosBtnSave;
   public final Loading daltaviaInfosLoading;

   /**
    * A subclass must pass the views in this exact order. Adjacent parameters of one type, such as
    * the two leading ImageViews, would accept a swap silently. localFieldCount is handed to
    * ViewDataBinding as the count of observed fields.
    */
   public DaltaviaFragmentMoshuVestCreateBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageSexFemale, ImageView imageSexMale, TextView tvInviteCode, ImageView vestCreateAgeDelete, TextView vestCreateAgeTv, ImageView vestCreateNicknameDelete, TextView vestCreateNicknameTv, BaseInfoBlockListView daltaviaInfosBlockList, Button daltaviaInfosBtnSave, Loading daltaviaInfosLoading) {
      super(bindingComponent, root, localFieldCount);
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

   @Deprecated
   public static DaltaviaFragmentMoshuVestCreateBinding bind(View view, Object component) {
      // The cast assumes view is the root of daltavia_fragment_moshu_vest_create.
      return (DaltaviaFragmentMoshuVestCreateBinding)bind(component, view, R.layout.daltavia_fragment_moshu_vest_create);
   }

   public static DaltaviaFragmentMoshuVestCreateBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DaltaviaFragmentMoshuVestCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // With attachToRoot true, the inflated tree is added to root. With false, root only gives
      // layout params and may be null.
      return (DaltaviaFragmentMoshuVestCreateBinding)inflateInternal(inflater, R.layout.daltavia_fragment_moshu_vest_create, root, attachToRoot, component);
   }

   @Deprecated
   public static DaltaviaFragmentMoshuVestCreateBinding inflate(LayoutInflater inflater, Object component) {
      // Returns a detached tree without parent layout params. The caller must add getRoot() to a
      // container.
      return (DaltaviaFragmentMoshuVestCreateBinding)inflateInternal(inflater, R.layout.daltavia_fragment_moshu_vest_create, (ViewGroup)null, false, component);
   }

   public static DaltaviaFragmentMoshuVestCreateBinding inflate(LayoutInflater inflater) {
      // Fills in DataBindingUtil's default component.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   public static DaltaviaFragmentMoshuVestCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Three-argument form of the deprecated overload, using the default component.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
