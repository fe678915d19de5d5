/*
 * Concrete binding for R.layout.x2, a card-rooted item with no variables to bind. The constructor
 * maps the view tree once into a 10-slot array, casts the nine view slots into the parent's
 * fields, keeps the CardView root and requests a first rebind, which only clears mDirtyFlags. That
 * flag, accessed under synchronized(this), makes hasPendingBindings true until executeBindings
 * sets it to 0.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import me.daltavia.R;

public class VestItemHallRoomGridBindingImpl extends VestItemHallRoomGridBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each listed id fills the slot given. R.id.Va goes to slot 1, which
        // becomes ivBg. R.id.sbe goes to slot 8, which the constructor casts to the RecyclerView
        // audienceAvatar, and R.id.FZ goes to slot 9, tvHot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Va, 1);
        sViewsWithIds.put(R.id.dN, 2);
        sViewsWithIds.put(R.id.UH, 3);
        sViewsWithIds.put(R.id.OH, 4);
        sViewsWithIds.put(R.id.NH, 5);
        sViewsWithIds.put(R.id.Uz, 6);
        sViewsWithIds.put(R.id.SH, 7);
        sViewsWithIds.put(R.id.sbe, 8);
        sViewsWithIds.put(R.id.FZ, 9);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView rootLayout;

    public VestItemHallRoomGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public VestItemHallRoomGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, so slot 8 comes first as audienceAvatar, slot 6
        // becomes nickname and slot 5 roleName.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.daltavia.view.common.LiveVideoSvgView) bindings[2]
            , (android.widget.TextView) bindings[9]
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
            // Stores nothing and reports success for any variableId.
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
