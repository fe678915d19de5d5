/*
 * Concrete binding for R.layout.w2, a card-rooted item with no variables. The constructor maps the
 * view tree once into an 8-slot array, casts the slots into the parent's fields, keeps the
 * CardView root and requests a first rebind, which only clears mDirtyFlags. That flag is guarded
 * by synchronized(this) and is what hasPendingBindings reads: nonzero after construction or
 * invalidateAll, zero after executeBindings.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import me.daltavia.R;

public class VestItemCpRoomLinearBindingImpl extends VestItemCpRoomLinearBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and each listed id fills the slot given here. R.id.PH goes to slot
        // 1, which becomes roomBg. The numbering differs from the grid item's table even where the
        // same id appears: R.id.UH is slot 3 here and feeds roomName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.PH, 1);
        sViewsWithIds.put(R.id.OH, 2);
        sViewsWithIds.put(R.id.UH, 3);
        sViewsWithIds.put(R.id.TH, 4);
        sViewsWithIds.put(R.id.Uz, 5);
        sViewsWithIds.put(R.id.RH, 6);
        sViewsWithIds.put(R.id.QH, 7);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView rootLayout;

    public VestItemCpRoomLinearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public VestItemCpRoomLinearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order: slot 5 becomes nickname, slot 1 roomBg, and slot 7
        // roomFamily.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The cast requires the layout's root view to be a CardView.
        this.rootLayout = (androidx.cardview.widget.CardView) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on root after its own tag was cleared above.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value counts as pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing; every variableId is reported as set.
            return variableSet;
    }

    // No bound variables, so binding only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
