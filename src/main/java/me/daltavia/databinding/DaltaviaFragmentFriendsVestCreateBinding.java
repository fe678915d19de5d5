/*
 * Gives typed access to the views of the daltavia_fragment_friends_vest_create layout: an invite-code
 * text, a female and a male choice that each have a LinearLayout row with an image and a text,
 * nickname and age texts with delete images, a BaseInfoBlockListView, a save Button and a Loading
 * view. Callers get an instance only through the static bind and inflate methods, which go through
 * ViewDataBinding to build the concrete subclass for this layout id. That subclass finds the views
 * and passes them to the constructor, which stores each one once in a final field. Every overload
 * without a component forwards to a deprecated one, using DataBindingUtil's default component.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.ui.login.view.BaseInfoBlockListView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

public abstract class DaltaviaFragmentFriendsVestCreateBinding extends ViewDataBinding {
   public final ImageView imageSexFemale;
   public final ImageView imageSexMale;
   public final TextView tvInviteCode;
   public final TextView tvSexFemale;
   public final TextView tvSexMale;
   public final ImageView vestCreateAgeDelete;
   public final TextView vestCreateAgeTv;
   public final LinearLayout vestCreateFemaleLl;
   public final LinearLayout vestCreateMaleLl;
   public final ImageView vestCreateNicknameDelete;
   public final TextView vestCreateNicknameTv;
   public final BaseInfoBlockListView daltaviaInfosBlockList;
   public final Button daltaviaInfosBtnSave;
   public final Loading daltaviaInfosLoading;

   /**
    * Reached only through a subclass's super call. The views must arrive in exactly this parameter
    * order, and many neighbouring parameters share a type, so a swapped argument would still
    * compile but would wire the wrong view to a field. localFieldCount tells ViewDataBinding how
    * many observable fields it must track.
    */
   public DaltaviaFragmentFriendsVestCreateBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageSexFemale, ImageView imageSexMale, TextView tvInviteCode, TextView tvSexFemale, TextView tvSexMale, ImageView vestCreateAgeDelete, TextView vestCreateAgeTv, LinearLayout vestCreateFemaleLl, LinearLayout vestCreateMaleLl, ImageView vestCreateNicknameDelete, TextView vestCreateNicknameTv, BaseInfoBlockListView daltaviaInfosBlockList, Button daltaviaInfosBtnSave, Loading daltaviaInfosLoading) {
      super(bindingComponent, root, localFieldCount);
      this.imageSexFemale = imageSexFemale;
      this.imageSexMale = imageSexMale;
      this.tvInviteCode = tvInviteCode;
      this.tvSexFemale = tvSexFemale;
      this.tvSexMale = tvSexMale;
      this.vestCreateAgeDelete = vestCreateAgeDelete;
      this.vestCreateAgeTv = vestCreateAgeTv;
      this.vestCreateFemaleLl = vestCreateFemaleLl;
      this.vestCreateMaleLl = vestCreateMaleLl;
      this.vestCreateNicknameDelete = vestCreateNicknameDelete;
      this.vestCreateNicknameTv = vestCreateNicknameTv;
      this.daltaviaInfosBlockList = daltaviaInfosBlockList;
      this.daltaviaInfosBtnSave = daltaviaInfosBtnSave;
      this.daltaviaInfosLoading = daltaviaInfosLoading;
   }

   @Deprecated
   public static DaltaviaFragmentFriendsVestCreateBinding bind(View view, Object component) {
      // Builds the binding for a view that is already inflated, keyed by this layout id. The cast
      // assumes view is the root of daltavia_fragment_friends_vest_create.
      return (DaltaviaFragmentFriendsVestCreateBinding)bind(component, view, R.layout.daltavia_fragment_friends_vest_create);
   }

   public static DaltaviaFragmentFriendsVestCreateBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DaltaviaFragmentFriendsVestCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // If attachToRoot is true, the inflated tree is added to root. If it is false, root only
      // supplies layout params, or nothing when it is null.
      return (DaltaviaFragmentFriendsVestCreateBinding)inflateInternal(inflater, R.layout.daltavia_fragment_friends_vest_create, root, attachToRoot, component);
   }

   @Deprecated
   public static DaltaviaFragmentFriendsVestCreateBinding inflate(LayoutInflater inflater, Object component) {
      // A null parent with false leaves the tree detached and without parent layout params, so the
      // caller must add getRoot() to a container itself.
      return (DaltaviaFragmentFriendsVestCreateBinding)inflateInternal(inflater, R.layout.daltavia_fragment_friends_vest_create, (ViewGroup)null, false, component);
   }

   public static DaltaviaFragmentFriendsVestCreateBinding inflate(LayoutInflater inflater) {
      // Same as the two-argument overload, with DataBindingUtil's default component filled in.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   public static DaltaviaFragmentFriendsVestCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
