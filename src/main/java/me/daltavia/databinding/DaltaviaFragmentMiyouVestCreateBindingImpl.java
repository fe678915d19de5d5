/*
 * Concrete binding for the miyou vest-create layout. It maps 14 view ids to slots 1 to 14 and lets
 * ViewDataBinding.mapBindings fill a 15-slot array from the inflated tree. It then passes each
 * slot, cast to its type, to the parent constructor. No variables are bound, so dirtyFlags only
 * tracks a pending rebind: invalidateAll sets it and executeBindings clears it.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.ui.login.view.BaseInfoBlockListView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

public class DaltaviaFragmentMiyouVestCreateBindingImpl extends DaltaviaFragmentMiyouVestCreateBinding {
   /**
    * Null because the layout includes no other binding layouts.
    */
   public static final ViewDataBinding.IncludedLayouts includes = null;
   public static final SparseIntArray viewIdToIndex = new SparseIntArray();
   public long dirtyFlags;
   public final ConstraintLayout rootLayout;

   // view id -> index in the bindings array
   static {
      // Here each sex's text comes before its image. tv_sex_female is slot 3 and image_sex_female
      // is slot 4, so the constructor reads bindings[4] for imageSexFemale and bindings[3] for
      // tvSexFemale, unlike the friends binding.
      viewIdToIndex.put(R.id.tv_invite_code, 1);
      viewIdToIndex.put(R.id.vest_create_female_rl, 2);
      viewIdToIndex.put(R.id.tv_sex_female, 3);
      viewIdToIndex.put(R.id.image_sex_female, 4);
      viewIdToIndex.put(R.id.vest_create_male_rl, 5);
      viewIdToIndex.put(R.id.tv_sex_male, 6);
      viewIdToIndex.put(R.id.image_sex_male, 7);
      viewIdToIndex.put(R.id.vest_create_nickname_tv, 8);
      viewIdToIndex.put(R.id.vest_create_nickname_delete, 9);
      viewIdToIndex.put(R.id.vest_create_age_tv, 10);
      viewIdToIndex.put(R.id.vest_create_age_delete, 11);
      viewIdToIndex.put(R.id.daltavia_infos_block_list, 12);
      viewIdToIndex.put(R.id.daltavia_infos_btn_save, 13);
      viewIdToIndex.put(R.id.daltavia_infos_loading, 14);
   }

   public DaltaviaFragmentMiyouVestCreateBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 15 = the 14 ids above plus the root at slot 0.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIdToIndex));
   }

   public DaltaviaFragmentMiyouVestCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The containers are cast to RelativeLayout. A layout that used another container type would
      // throw ClassCastException here.
      super(bindingComponent, root, 0, (ImageView)bindings[4], (ImageView)bindings[7], (TextView)bindings[1], (TextView)bindings[3], (TextView)bindings[6], (ImageView)bindings[11], (TextView)bindings[10], (RelativeLayout)bindings[2], (RelativeLayout)bindings[5], (ImageView)bindings[9], (TextView)bindings[8], (BaseInfoBlockListView)bindings[12], (Button)bindings[13], (Loading)bindings[14]);
      // All bits are set until invalidateAll lowers the value to 1 at the end of this constructor.
      this.dirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      // Removes the root's marker tag. setRootTag then stores this binding on the root.
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      // Locked read, paired with the locked writes in invalidateAll and executeBindings.
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      // Runs outside the lock and schedules executeBindings instead of calling it directly.
      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         // With no variables there is nothing to apply, so executeBindings only clears the flag.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Accepts any variableId and always returns true.
      return true;
   }
}
