/*
 * Concrete binding for fragment_live_love_video. mapBindings fills a 7-element array, with slot 0
 * holding the root FrameLayout and slots 1 to 6 holding the views listed in viewsWithIds, and the
 * constructor casts these into fields. With no variables, dirtyFlags is the only state, and a
 * binding pass amounts to clearing it.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.daltavia.ui.live.video.widget.view.VideoBackgroundView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

public class FragmentLiveMelveRenBindingImpl extends FragmentLiveMelveRenBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * live_video_bg takes slot 1 and reaches liveVideoBg as bindings[1]; image_close at 6 becomes
     * imageClose. Adding an id here means raising the count 7 in mapBindings and adding a matching
     * cast, all together.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    /**
     * Root of the tree, held here because the base type has no field for it.
     */
    public final FrameLayout rootLayout;

    static {
        includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.live_video_bg, 1);
        viewsWithIds.put(R.id.fragment_container, 2);
        viewsWithIds.put(R.id.rl_load_layout, 3);
        viewsWithIds.put(R.id.load_text, 4);
        viewsWithIds.put(R.id.progress_bar, 5);
        viewsWithIds.put(R.id.image_close, 6);
    }

    public FragmentLiveMelveRenBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the -1 set in the constructor.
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
        // Requested outside the lock, after the flag is set, so the scheduled pass sees it as
        // dirty.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // No variables exist, so every id is reported as set without being stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public FragmentLiveMelveRenBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[2], (ImageView) bindings[6], (VideoBackgroundView) bindings[1], (TextView) bindings[4], (Loading) bindings[5], (FrameLayout) bindings[3]);
        // Every bit is set until invalidateAll below resets the flag to 1 and schedules the first
        // pass.
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        // Clears the root's tag once mapping is finished, before setRootTag attaches this binding
        // to the view.
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
