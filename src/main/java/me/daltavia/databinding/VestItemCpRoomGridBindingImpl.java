/*
 * Concrete binding for R.layout.v2 with no variables to bind. The constructor maps the view tree
 * once into an 8-slot array, casts the slots into the parent's fields, keeps the root as
 * rootLayout and requests a first rebind, which only clears mDirtyFlags. That flag is read and
 * written under synchronized(this). It makes hasPendingBindings true from construction until
 * executeBindings resets it to 0.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import me.daltavia.R;

public class VestItemCpRoomGridBindingImpl extends VestItemCpRoomGridBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array from mapBindings, with slot 0 reserved for the root. For
        // example, R.id.dN goes to slot 1, which the constructor casts to svgLiveStatus, and
        // R.id.RH goes to slot 7, which becomes roomFamilyAvatar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dN, 1);
        sViewsWithIds.put(R.id.UH, 2);
        sViewsWithIds.put(R.id.OH, 3);
        sViewsWithIds.put(R.id.Uz, 4);
        sViewsWithIds.put(R.id.TH, 5);
        sViewsWithIds.put(R.id.QH, 6);
        sViewsWithIds.put(R.id.RH, 7);
    }
    // views
    @NonNull
    public final com.obrovan.core.uikit.view.stateview.StateConstraintLayout rootLayout;

    public VestItemCpRoomGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public VestItemCpRoomGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order: slot 4 becomes nickname, slot 3 roomAvatar and slot
        // 2 roomName.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.daltavia.view.common.LiveVideoSvgView) bindings[1]
            );
        // Slot 0 is the root, cast to StateConstraintLayout; the cast fails if the layout's root
        // is any other type.
        this.rootLayout = (com.obrovan.core.uikit.view.stateview.StateConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on root after its own tag was cleared on the line above.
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
            // Accepts any id without storing anything and reports success.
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
