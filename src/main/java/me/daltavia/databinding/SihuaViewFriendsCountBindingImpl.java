/*
 * Fills the abstract friends-count binding from an 18-slot array. The static table assigns ids to
 * slots 1 to 17, mapBindings fills the array from the view tree, and the constructor hands the
 * slots to the superclass with slot 0 as the root field. dirtyFlags only records that a rebind is
 * pending, since there are no variables or expressions.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import me.daltavia.R;

public class SihuaViewFriendsCountBindingImpl extends SihuaViewFriendsCountBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    // maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        // Slot numbers must match the casts in the constructor; for example, R.id.y0 is slot 12,
        // and bindings[12] becomes friendsCountFollowedDot, a StateTextView.
        viewIdIndex.put(R.id.v0, 1);
        viewIdIndex.put(R.id.w0, 2);
        viewIdIndex.put(R.id.x0, 3);
        viewIdIndex.put(R.id.KX, 4);
        viewIdIndex.put(R.id.C0, 5);
        viewIdIndex.put(R.id.D0, 6);
        viewIdIndex.put(R.id.E0, 7);
        viewIdIndex.put(R.id.MX, 8);
        viewIdIndex.put(R.id.z0, 9);
        viewIdIndex.put(R.id.A0, 10);
        viewIdIndex.put(R.id.B0, 11);
        viewIdIndex.put(R.id.y0, 12);
        viewIdIndex.put(R.id.LX, 13);
        viewIdIndex.put(R.id.H0, 14);
        viewIdIndex.put(R.id.I0, 15);
        viewIdIndex.put(R.id.J0, 16);
        viewIdIndex.put(R.id.G0, 17);
    }
    // runtime flags
    public long dirtyFlags = -1L;

    public SihuaViewFriendsCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length, covering slot 0 for the root plus the 17 table slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewIdIndex));
    }
    public SihuaViewFriendsCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order; slot 0 goes in as the root field rather
        // than as a separate field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.obrovan.core.uikit.view.stateview.StateConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
        );
        // this.root is the superclass field filled from slot 0, and its lookup tag is cleared
        // here; setRootTag receives the root View parameter and attaches this binding to it.
        this.root.setTag(null);
        setRootTag(root);
        // initiate
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports every variable as set and keeps none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Clearing the flags is the whole rebind; no view changes.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
