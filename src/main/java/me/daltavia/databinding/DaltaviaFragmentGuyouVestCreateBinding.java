/*
 * Gives typed access to the views of daltavia_fragment_guyou_vest_create: an invite-code text, female
 * and male images, nickname and age texts each with a delete image, a BaseInfoBlockListView, a
 * save Button and a Loading view. Unlike the friends and miyou bindings, it exposes no container
 * or text for the two sex choices, only their images. The static bind and inflate methods produce
 * the concrete binding for this layout id. Overloads without a component forward to the deprecated
 * ones, using DataBindingUtil's default component.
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

public abstract class DaltaviaFragmentGuyouVestCreateBinding extends ViewDataBinding {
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
    * Stores the views in parameter order, and a subclass must pass them in exactly that order.
    * Neighbours often share a type, for example the first two ImageViews, so a swap would compile
    * but wire the wrong view.
    */
   public DaltaviaFragmentGuyouVestCreateBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageSexFemale, ImageView imageSexMale, TextView tvInviteCode, ImageView vestCreateAgeDelete, TextView vestCreateAgeTv, ImageView vestCreateNicknameDelete, TextView vestCreateNicknameTv, BaseInfoBlockListView daltaviaInfosBlockList, Button daltaviaInfosBtnSave, Loading daltaviaInfosLoading) {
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
   public static DaltaviaFragmentGuyouVestCreateBinding bind(View view, Object component) {
      // The cast assumes view is the root of daltavia_fragment_guyou_vest_create. A root from another
      // layout gives a different binding class.
      return (DaltaviaFragmentGuyouVestCreateBinding)bind(component, view, R.layout.daltavia_fragment_guyou_vest_create);
   }

   public static DaltaviaFragmentGuyouVestCreateBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DaltaviaFragmentGuyouVestCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // Setting attachToRoot to true adds the new tree to root. Setting it to false uses root only
      // for layout params, and root may then be null.
      return (DaltaviaFragmentGuyouVestCreateBinding)inflateInternal(inflater, R.layout.daltavia_fragment_guyou_vest_create, root, attachToRoot, component);
   }

   @Deprecated
   public static DaltaviaFragmentGuyouVestCreateBinding inflate(LayoutInflater inflater, Object component) {
      // The tree comes back detached and without parent layout params, so the caller must add
      // getRoot() to a container.
      return (DaltaviaFragmentGuyouVestCreateBinding)inflateInternal(inflater, R.layout.daltavia_fragment_guyou_vest_create, (ViewGroup)null, false, component);
   }

   public static DaltaviaFragmentGuyouVestCreateBinding inflate(LayoutInflater inflater) {
      // Fills in DataBindingUtil's default component and defers to the deprecated overload.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   public static DaltaviaFragmentGuyouVestCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
