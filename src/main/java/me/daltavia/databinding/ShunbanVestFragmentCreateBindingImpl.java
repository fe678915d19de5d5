/*
 * Concrete binding that finds the layout's views once and hands them to the base constructor.
 * mapBindings walks the view tree and fills an array guided by viewIndexById, with slot 0 for the
 * root and slots 1 to 10 for the named views. The layout binds no variables, so the dirty flags
 * use a single bit and executeBindings writes nothing into the views.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.ui.login.view.BaseInfoBlockListView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

public class ShunbanVestFragmentCreateBindingImpl extends ShunbanVestFragmentCreateBinding  {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Eleven slots in all, the root at 0 plus the ten ids here, which is why 11 is passed to
     * mapBindings.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();

    static {viewIndexById.put(R.id.tvInviteCode, 1);viewIndexById.put(R.id.vestCreateNicknameTv, 2);viewIndexById.put(R.id.vestCreateNicknameDelete, 3);viewIndexById.put(R.id.imageSexMale, 4);viewIndexById.put(R.id.imageSexFemale, 5);viewIndexById.put(R.id.vestCreateAgeTv, 6);viewIndexById.put(R.id.vestCreateAgeDelete, 7);viewIndexById.put(R.id.daltaviaInfosBlockList, 8);viewIndexById.put(R.id.daltaviaInfosBtnSave, 9);viewIndexById.put(R.id.daltaviaInfosLoading, 10);  }

    public final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set; the constructor's call to invalidateAll replaces it with 0x1.
     */
    public long dirtyFlags = -1L;

    public ShunbanVestFragmentCreateBindingImpl(DataBindingComponent component, @NonNull View view) {   this(component, view, ViewDataBinding.mapBindings(component, view, 11, includes, viewIndexById));
    }


    /**
     * The casts must line up with viewIndexById; for example R.id.imageSexFemale maps to 5, so
     * bindings[5] becomes the first view argument.
     */
    public ShunbanVestFragmentCreateBindingImpl(DataBindingComponent component, View root0, Object[] bindings) {super(component, root0, 0
      ,(ImageView) bindings[5]
      ,(ImageView) bindings[4]
      ,(TextView) bindings[1]
      ,(ImageView) bindings[7]
      ,(TextView) bindings[6]
      ,(ImageView) bindings[3]
      ,(TextView) bindings[2]
      ,(BaseInfoBlockListView) bindings[8]
      ,(Button) bindings[9]
      ,(Loading) bindings[10]
      );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // setRootTag tags root0 with this binding, then invalidateAll sets flag 0x1 and schedules
        // the first pass.
        setRootTag(root0);invalidateAll();
    }


    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;

        }
        return false;
    }

    @Override public void invalidateAll() {
        synchronized (this) { dirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable)  {

        // Returns true for every id and ignores the value.
        return true; 
     }


    @Override public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;}
    }
}
