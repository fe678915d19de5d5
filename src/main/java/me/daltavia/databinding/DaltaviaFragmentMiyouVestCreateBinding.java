/*
 * Gives typed access to the views of daltavia_fragment_miyou_vest_create: an invite-code text, a
 * female and a male choice that each have a RelativeLayout container with an image and a text,
 * nickname and age texts with delete images, a BaseInfoBlockListView, a save Button and a Loading
 * view. The field set matches the friends binding except that the sex containers are
 * RelativeLayouts, named with Rl. Callers use the static bind and inflate methods, which build the
 * concrete subclass for this layout id through ViewDataBinding. Overloads without a component pass
 * DataBindingUtil's default component.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.ui.login.view.BaseInfoBlockListView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

public abstract class DaltaviaFragmentMiyouVestCreateBinding extends ViewDataBinding {
   public final ImageView imageSexFemale;
   public final ImageView imageSexMale;
   public final TextView tvInviteCode;
   public final TextView tvSexFemale;
   public final TextView tvSexMale;
   public final ImageView vestCreateAgeDelete;
   public final TextView vestCreateAgeTv;
   public final RelativeLayout vestCreateFemaleRl;
   public final RelativeLayout vestCreateMaleRl;
   public final ImageView vestCreateNicknameDelete;
   public final TextView vestCreateNicknameTv;
   public final BaseInfoBlockListView daltaviaInfosBlockList;
   public final Button daltaviaInfosBtnSave;
   public final Loading daltaviaInfosLoading;

   /**
    * Only a subclass calls this constructor, and the argument order must match the parameter list
    * exactly. Same-typed neighbours such as the two sex TextViews would accept a swap silently.
    * localFieldCount is the number of observable fields ViewDataBinding tracks.
    */
   public DaltaviaFragmentMiyouVestCreateBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageSexFemale, ImageView imageSexMale, TextView tvInviteCode, TextView tvSexFemale, TextView tvSexMale, ImageView vestCreateAgeDelete, TextView vestCreateAgeTv, RelativeLayout vestCreateFemaleRl, RelativeLayout vestCreateMaleRl, ImageView vestCreateNicknameDelete, TextView vestCreateNicknameTv, BaseInfoBlockListView daltaviaInfosBlockList, Button daltaviaInfosBtnSave, Loading daltaviaInfosLoading) {
      super(bindingComponent, root, localFieldCount);
      this.imageSexFemale = imageSexFemale;
      this.imageSexMale = imageSexMale;
      this.tvInviteCode = tvInviteCode;
      this.tvSexFemale = tvSexFemale;
      this.tvSexMale = tvSexMale;
      this.vestCreateAgeDelete = vestCreateAgeDelete;
      this.vestCreateAgeTv = vestCreateAgeTv;
      this.vestCreateFemaleRl = vestCreateFemaleRl;
      this.vestCreateMaleRl = vestCreateMaleRl;
      this.vestCreateNicknameDelete = vestCreateNicknameDelete;
      this.vestCreateNicknameTv = vestCreateNicknameTv;
      this.daltaviaInfosBlockList = daltaviaInfosBlockList;
      this.daltaviaInfosBtnSave = daltaviaInfosBtnSave;
      this.daltaviaInfosLoading = daltaviaInfosLoading;
   }

   @Deprecated
   public static DaltaviaFragmentMiyouVestCreateBinding bind(View view, Object component) {
      // Binds an already inflated view through this layout id. The cast holds only when view is
      // the root of daltavia_fragment_miyou_vest_create.
      return (DaltaviaFragmentMiyouVestCreateBinding)bind(component, view, R.layout.daltavia_fragment_miyou_vest_create);
   }

   public static DaltaviaFragmentMiyouVestCreateBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DaltaviaFragmentMiyouVestCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // When attachToRoot is true, the tree is added to root. Otherwise root only supplies layout
      // params and may be null.
      return (DaltaviaFragmentMiyouVestCreateBinding)inflateInternal(inflater, R.layout.daltavia_fragment_miyou_vest_create, root, attachToRoot, component);
   }

   @Deprecated
   public static DaltaviaFragmentMiyouVestCreateBinding inflate(LayoutInflater inflater, Object component) {
      // The result is detached and has no parent layout params, so the caller adds getRoot() to a
      // container itself.
      return (DaltaviaFragmentMiyouVestCreateBinding)inflateInternal(inflater, R.layout.daltavia_fragment_miyou_vest_create, (ViewGroup)null, false, component);
   }

   public static DaltaviaFragmentMiyouVestCreateBinding inflate(LayoutInflater inflater) {
      // Defers to the deprecated overload with DataBindingUtil's default component.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   public static DaltaviaFragmentMiyouVestCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Same as the four-argument form, with the default component filled in.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
