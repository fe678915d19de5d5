/*
 * Concrete binding for fragment_live_presenter_task. mapBindings walks the tree into a 7-element
 * array, and the constructor casts each slot into the base fields, with slot 0 becoming baseRoot.
 * There are no variables, so dirtyFlags is the only state: it is raised by invalidateAll, cleared
 * by executeBindings, and read by hasPendingBindings under the same lock.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.daltavia.feature.live.rank.utils.CommonMarqueeTextView;

import me.daltavia.R;

public class FragmentLivePresenterTaskBindingImpl extends FragmentLivePresenterTaskBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * live_presenter_task at 1 feeds livePresenterTask via bindings[1], and close_image at 6 feeds
     * closeImage via bindings[6]. Six ids plus the root give the length 7 used in mapBindings.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Zero means nothing to rebind; reads and writes hold the lock on this.
     */
    public long dirtyFlags;

    static {
        includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.live_presenter_task, 1);
        viewsWithIds.put(R.id.con_bg, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(R.id.progress, 4);
        viewsWithIds.put(R.id.tv_content, 5);
        viewsWithIds.put(R.id.close_image, 6);
    }

    public FragmentLivePresenterTaskBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called after the lock is released, so the scheduled pass does not hold this binding's
        // monitor.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Any variable id is ignored yet reported as set, since the layout declares none.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so a pass only marks the binding clean.
            this.dirtyFlags = 0L;
        }
    }

    public FragmentLivePresenterTaskBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[6], (ConstraintLayout) bindings[2], (RelativeLayout) bindings[1], (ProgressBar) bindings[4], (CommonMarqueeTextView) bindings[5], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        // Clears the root's tag after mapping; setRootTag then stores this binding on the view so
        // it can be looked up from it.
        baseRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
