/*
 * Connects the Guyou avatar-upload layout to its abstract binding by mapping views into slots and
 * casting each slot into a field. The layout declares no variables, so the rebind machinery only
 * tracks one dirty flag. The constructor sets that flag through invalidateAll, and executeBindings
 * clears it. The root is a ConstraintLayout kept in rootLayout, separate from the six named views.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

public class FragmentGuyouVestUploadAvatarBindingImpl extends FragmentGuyouVestUploadAvatarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Id-to-slot table. Slot 0 is kept for the root, so the six views take slots 1 to 6.
     */
    @Nullable
        public static final SparseIntArray viewIdIndexes;
    static {
        includedLayouts = null;
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.upload_avatar_title_tv, 1);
        viewIdIndexes.put(R.id.upload_avatar_desc_tv, 2);
        viewIdIndexes.put(R.id.upload_avatar_example_iv, 3);
        viewIdIndexes.put(R.id.upload_avatar_picture_bt, 4);
        viewIdIndexes.put(R.id.upload_avatar_camera_bt, 5);
        viewIdIndexes.put(R.id.upload_avatar_loading, 6);
    }
    /**
     * Starts fully dirty, so the binding reports pending work even before construction finishes.
     */
    public long dirtyFlags = -1L;
        @NonNull
        public final ConstraintLayout rootLayout;

    public FragmentGuyouVestUploadAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdIndexes));
    }
    public FragmentGuyouVestUploadAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass, not the slots. The camera button gets
        // bindings[5], the picture button gets bindings[4], and the title gets bindings[1].
        super(bindingComponent, root, 0
            , (StateTextView) bindings[5]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (Loading) bindings[6]
            , (StateTextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Slot 0 always holds the root that mapBindings was given.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the same instance is found if the view is bound
        // again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing is evaluated, so clearing the flag completes the rebind.
                this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Any nonzero flag, either -1 or 1, means a rebind has not run yet.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Rebinding is scheduled by the library rather than run here.
        requestRebind();
    }

    /**
     * No variables are declared, so the value is dropped and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
