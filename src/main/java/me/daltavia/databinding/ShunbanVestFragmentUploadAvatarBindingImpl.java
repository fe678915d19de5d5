/*
 * Concrete binding for the upload-avatar layout. It fills a seven-slot array from the view tree,
 * with slot 0 for the root and viewIndexById giving slots 1 to 6. It then passes the views to the
 * base constructor in that constructor's order. No variables are bound, so one dirty bit is enough
 * and executeBindings only clears it.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

public class ShunbanVestFragmentUploadAvatarBindingImpl extends ShunbanVestFragmentUploadAvatarBinding  {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids map to slots 1 to 6; slot 0 is the root, giving the count 7 passed to mapBindings.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();

    static {viewIndexById.put(R.id.uploadAvatarTitleTv, 1);viewIndexById.put(R.id.uploadAvatarDescTv, 2);viewIndexById.put(R.id.uploadAvatarExampleIv, 3);viewIndexById.put(R.id.uploadAvatarPictureBt, 4);viewIndexById.put(R.id.uploadAvatarCameraBt, 5);viewIndexById.put(R.id.uploadAvatarLoading, 6);  }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ShunbanVestFragmentUploadAvatarBindingImpl(DataBindingComponent component, @NonNull View view) {   this(component, view, ViewDataBinding.mapBindings(component, view, 7, includes, viewIndexById));
    }


    /**
     * The argument order differs from the slot order; for example uploadAvatarCameraBt comes first
     * but reads bindings[5].
     */
    public ShunbanVestFragmentUploadAvatarBindingImpl(DataBindingComponent component, View root0, Object[] bindings) {super(component, root0, 0
      ,(StateTextView) bindings[5]
      ,(TextView) bindings[2]
      ,(ImageView) bindings[3]
      ,(Loading) bindings[6]
      ,(StateTextView) bindings[4]
      ,(TextView) bindings[1]
      );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Tags root0 with this binding, then marks flag 0x1 and requests the first rebind.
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

        // Accepts any id and discards the value.
        return true; 
     }


    @Override public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;}
    }
}
