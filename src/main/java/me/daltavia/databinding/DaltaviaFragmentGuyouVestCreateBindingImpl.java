/*
 * Concrete binding for the guyou vest-create layout. It fills an 11-slot array from the inflated
 * tree through ViewDataBinding.mapBindings, then passes the cast slots to the parent constructor.
 * The layout has no variables, so dirtyFlags only records whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.ui.login.view.BaseInfoBlockListView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

public class DaltaviaFragmentGuyouVestCreateBindingImpl extends DaltaviaFragmentGuyouVestCreateBinding {
   public static final ViewDataBinding.IncludedLayouts includes = null;
   public static final SparseIntArray viewIdToIndex = new SparseIntArray();
   public long dirtyFlags;
   public final ConstraintLayout rootLayout;

   // view id -> index in the bindings array
   static {
      // The male image takes slot 2 and the female image slot 3, the reverse of the constructor's
      // parameter order. That is why bindings[3] is passed first, as imageSexFemale.
      viewIdToIndex.put(R.id.tv_invite_code, 1);
      viewIdToIndex.put(R.id.image_sex_male, 2);
      viewIdToIndex.put(R.id.image_sex_female, 3);
      viewIdToIndex.put(R.id.vest_create_nickname_tv, 4);
      viewIdToIndex.put(R.id.vest_create_nickname_delete, 5);
      viewIdToIndex.put(R.id.vest_create_age_tv, 6);
      viewIdToIndex.put(R.id.vest_create_age_delete, 7);
      viewIdToIndex.put(R.id.daltavia_infos_block_list, 8);
      viewIdToIndex.put(R.id.daltavia_infos_btn_save, 9);
      viewIdToIndex.put(R.id.daltavia_infos_loading, 10);
   }

   public DaltaviaFragmentGuyouVestCreateBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 11 slots: the 10 ids plus the root at slot 0.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdToIndex));
   }

   public DaltaviaFragmentGuyouVestCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each cast must match the view class in the layout, or construction throws
      // ClassCastException.
      super(bindingComponent, root, 0, (ImageView)bindings[3], (ImageView)bindings[2], (TextView)bindings[1], (ImageView)bindings[7], (TextView)bindings[6], (ImageView)bindings[5], (TextView)bindings[4], (BaseInfoBlockListView)bindings[8], (Button)bindings[9], (Loading)bindings[10]);
      this.dirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      // Clears the root's marker tag. setRootTag then records this binding on the root view.
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      // Leaves dirtyFlags at 1 and requests a rebind, so hasPendingBindings is true until
      // executeBindings runs.
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      // Uses the same lock as the writers of dirtyFlags.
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

      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         // Nothing to copy into views, so the flag is simply cleared.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Any variableId is accepted and ignored.
      return true;
   }
}
