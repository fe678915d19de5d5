/*
 * Builds the concrete moment-parent binding. mapBindings fills a 3-slot array: slot 0 is the root
 * LinearLayout, slot 1 the RecyclerView and slot 2 the FrameLayout. The array constructor then
 * casts the slots into fields. With no variables, the flag methods only record pending rebinds.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.daltavia.R;

public class FragmentMomentParentBindingImpl extends FragmentMomentParentBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // View ids mapped to their index in the bound views array
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Stays nonzero until executeBindings clears it.
     */
    public long dirtyFlags = -1L;
    /**
     * Kept from slot 0, since the root has no registered id.
     */
    public final LinearLayout rootLayout;

    static {
        // These indices must match the casts below.
        viewsWithIds.put(R.id.XD, 1);
        viewsWithIds.put(R.id.oi, 2);
    }

    public FragmentMomentParentBindingImpl(DataBindingComponent component, View view) {
        // 3 is the root slot plus two ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same instance lock as the flag writers.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        // The flag is set before requestRebind.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts every id and ignores the value.
        return true;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public FragmentMomentParentBindingImpl(DataBindingComponent component, View view, Object[] boundViews) {
        // The parent expects the container first, so slot 2 (layout_fragment_container) comes
        // before slot 1 (recycler_view).
        super(component, view, 0, (FrameLayout) boundViews[2], (RecyclerView) boundViews[1]);
        rootLayout = (LinearLayout) boundViews[0];
        // Clears the root's tag before setRootTag attaches this binding to the view.
        rootLayout.setTag(null);
        setRootTag(view);
        // Called last, once every field is set.
        invalidateAll();
    }
}
