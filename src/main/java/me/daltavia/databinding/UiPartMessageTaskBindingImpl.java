/*
 * Concrete binding for layout g2. It finds the root ConstraintLayout and ten more views by id,
 * then hands all eleven to the abstract base in the base's parameter order. No variables or
 * expressions are declared, so setVariable stores nothing and executeBindings only resets the
 * dirty flag. The constructor ends with invalidateAll, so every new binding starts with one rebind
 * pending.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;


public class UiPartMessageTaskBindingImpl extends UiPartMessageTaskBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ten ids fill slots 1 to 10 in the order listed. Slot 0 is the root.
        sViewsWithIds.put(R.id.nz, 1);
        sViewsWithIds.put(R.id.oz, 2);
        sViewsWithIds.put(R.id.ek, 3);
        sViewsWithIds.put(R.id.Om, 4);
        sViewsWithIds.put(R.id.rz, 5);
        sViewsWithIds.put(R.id.pz, 6);
        sViewsWithIds.put(R.id.qz, 7);
        sViewsWithIds.put(R.id.iw, 8);
        sViewsWithIds.put(R.id.Sb, 9);
        sViewsWithIds.put(R.id.NL, 10);
    }
    // nonzero while a rebind is pending; starts fully dirty
    public long mDirtyFlags = -1L;

    public UiPartMessageTaskBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 11 slots are the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public UiPartMessageTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indexes follow sViewsWithIds, not the parameter order. For example, ivExpand is
        // bindings[9] from id Sb, space is bindings[10] from id NL, and msgTaskCl is the root at
        // bindings[0].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (com.daltavia.ui.message.detail.task.TaskListView) bindings[4]
            , (android.widget.TextSwitcher) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[6]
            , (com.daltavia.ui.message.detail.task.TaskRedPacketView) bindings[7]
            , (com.obrovan.core.uikit.view.stateview.StateConstraintLayout) bindings[5]
            , (android.view.View) bindings[10]
            );
        // Clears the inflation tag on the root before setRootTag links this binding to it.
        this.msgTaskCl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Runs on rebind with nothing to bind. Zeroing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
