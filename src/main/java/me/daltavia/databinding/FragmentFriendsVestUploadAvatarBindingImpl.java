/*
 * Fills the abstract binding's view fields by looking each view up once, and runs the library's
 * rebind bookkeeping for a layout that declares no variables or expressions. The two-argument
 * constructor maps the inflated tree into an array and hands it to the three-argument one. That
 * constructor casts each slot into a field, tags the root and marks the binding dirty.
 * executeBindings then only clears that mark.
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

import com.daltavia.view.common.Loading;

import me.daltavia.R;

public class FragmentFriendsVestUploadAvatarBindingImpl extends FragmentFriendsVestUploadAvatarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * ids start at 1.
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
     * -1 sets every bit, so the binding counts as dirty even before the constructor finishes.
     * invalidateAll then narrows the value to 1.
     */
    public long dirtyFlags = -1L;
        @NonNull
        public final ConstraintLayout rootLayout;

    public FragmentFriendsVestUploadAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus six mapped views. Adding a view to the layout means
        // raising this number and adding an entry to viewIdIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdIndexes));
    }
    public FragmentFriendsVestUploadAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in id order. The superclass takes the camera button first, so
        // bindings[5] comes first, and the title in slot 1 comes last.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (Loading) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag left on the root by layout processing. setRootTag then stores this
        // binding on the view so a later bind of the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves flag 1 set, so hasPendingBindings reports true until the first executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There are no expressions to evaluate, so clearing the flag is the whole rebind.
                // The lock pairs with the write in invalidateAll.
                this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still owed, whether it is -1 from construction
            // or 1 from invalidateAll.
            if (dirtyFlags != 0) {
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
        // Schedules executeBindings through the library instead of running it inline.
        requestRebind();
    }

    /**
     * No variables are declared, so the value is ignored and the result is true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
