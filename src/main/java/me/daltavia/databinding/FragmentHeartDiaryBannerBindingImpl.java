/*
 * Fills the banner binding's single view field and tracks a one-bit dirty flag, because the layout
 * has no variables. The constructor maps the tree into two slots and casts slot 1 to the diary
 * view. It keeps slot 0 as a ConstraintLayout root, registers the binding on that root and
 * requests a first rebind. That rebind only clears the flag.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.ui.message.detail.diary.HeartDiaryView;

import me.daltavia.R;

public class FragmentHeartDiaryBannerBindingImpl extends FragmentHeartDiaryBannerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Only one id is mapped. Slot 0 is reserved for the root.
     */
    @Nullable
        public static final SparseIntArray viewIdIndexes;
    static {
        includedLayouts = null;
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.view_diary, 1);
    }
    /**
     * Every bit is set initially, so the binding counts as pending until executeBindings.
     */
    public long dirtyFlags = -1L;
        @NonNull
        public final ConstraintLayout rootLayout;

    public FragmentHeartDiaryBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the diary view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdIndexes));
    }
    public FragmentHeartDiaryBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes viewDiary. Adding a view would shift nothing here but would need a new
        // slot.
        super(bindingComponent, root, 0
            , (HeartDiaryView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the tag left on the root by layout processing before the binding's own tag is
        // set.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves flag 1 and schedules the first execution.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Resetting the flag is the entire rebind for this layout.
                this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flag.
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
        // Scheduled outside the synchronized block.
        requestRebind();
    }

    /**
     * Ignores the value. Every id yields true, because no variables exist.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
