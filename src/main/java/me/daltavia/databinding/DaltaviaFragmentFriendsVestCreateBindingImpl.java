/*
 * Concrete binding for the friends vest-create layout. It maps each view id to a slot in an array
 * and lets ViewDataBinding.mapBindings walk the inflated tree to fill that array. Each slot is
 * then cast to its view type and handed to the parent constructor. The layout binds no variables
 * or expressions, so dirtyFlags is the only state: invalidateAll sets it and schedules a rebind,
 * and executeBindings just clears it.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.ui.login.view.BaseInfoBlockListView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

public class DaltaviaFragmentFriendsVestCreateBindingImpl extends DaltaviaFragmentFriendsVestCreateBinding {
   /**
    * Null because this layout includes no other binding layouts.
    */
   public static final ViewDataBinding.IncludedLayouts includes = null;
   public static final SparseIntArray viewIdToIndex = new SparseIntArray();
   public long dirtyFlags;
   public final ConstraintLayout rootLayout;

   // view id -> index in the bindings array
   static {
      // Slot 0 is kept for the root view, so ids fill slots 1 to 14. These numbers must match the
      // indices read in the three-argument constructor. For example, image_sex_female goes to slot
      // 3, which is cast to ImageView and passed as imageSexFemale.
      viewIdToIndex.put(R.id.tv_invite_code, 1);
      viewIdToIndex.put(R.id.vest_create_female_ll, 2);
      viewIdToIndex.put(R.id.image_sex_female, 3);
      viewIdToIndex.put(R.id.tv_sex_female, 4);
      viewIdToIndex.put(R.id.vest_create_male_ll, 5);
      viewIdToIndex.put(R.id.image_sex_male, 6);
      viewIdToIndex.put(R.id.tv_sex_male, 7);
      viewIdToIndex.put(R.id.vest_create_nickname_tv, 8);
      viewIdToIndex.put(R.id.vest_create_nickname_delete, 9);
      viewIdToIndex.put(R.id.vest_create_age_tv, 10);
      viewIdToIndex.put(R.id.vest_create_age_delete, 11);
      viewIdToIndex.put(R.id.daltavia_infos_block_list, 12);
      viewIdToIndex.put(R.id.daltavia_infos_btn_save, 13);
      viewIdToIndex.put(R.id.daltavia_infos_loading, 14);
   }

   public DaltaviaFragmentFriendsVestCreateBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 15 is the array size: the 14 ids above plus the root at slot 0.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIdToIndex));
   }

   public DaltaviaFragmentFriendsVestCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount is 0 because nothing in this layout is observed.
      super(bindingComponent, root, 0, (ImageView)bindings[3], (ImageView)bindings[6], (TextView)bindings[1], (TextView)bindings[4], (TextView)bindings[7], (ImageView)bindings[11], (TextView)bindings[10], (LinearLayout)bindings[2], (LinearLayout)bindings[5], (ImageView)bindings[9], (TextView)bindings[8], (BaseInfoBlockListView)bindings[12], (Button)bindings[13], (Loading)bindings[14]);
      // All bits are set until invalidateAll narrows the value to 1 at the end of this
      // constructor.
      this.dirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      // Clears the tag that let mapBindings recognize the root. setRootTag then stores this
      // binding on root so it can be looked up from that view.
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      // After this call hasPendingBindings returns true until the scheduled executeBindings runs.
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      // Reads the flag under the same lock as the writes in invalidateAll and executeBindings, so
      // a value set on one thread is seen on another.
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

      // Called outside the lock. It schedules executeBindings rather than running it here.
      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         // Only clears the flag: with no variables, nothing is copied into the views.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Accepts any variableId, ignores the value and always reports true.
      return true;
   }
}
