/*
 * Builds the concrete binding for fragment_live_love_audio. A static table gives each view that
 * has an id a slot, ViewDataBinding.mapBindings fills an 11-element array by walking the inflated
 * tree, and the three-argument constructor casts each slot into the matching base-class field. The
 * layout declares no variables, so the only state is dirtyFlags: invalidateAll raises it,
 * executeBindings clears it and hasPendingBindings reads it, all under the lock on this.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.ui.live.love_video.view.MelveRenGuestView;
import com.daltavia.ui.live.love_video.view.task.normal.VideoRewardTimeView;

import me.daltavia.R;

public class FragmentLiveLoveAudioBindingImpl extends FragmentLiveLoveAudioBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps a view id to its slot index. Slot 0 is kept for the root, so the ten ids take slots 1
     * to 10 and the array length passed to mapBindings is 11. Each number must agree with the
     * index cast in the constructor: for example, iv_relation_line at 7 reaches ivRelationLine
     * through bindings[7].
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Nonzero means a rebind is pending; every read and write happens while holding the lock on
     * this.
     */
    public long dirtyFlags;

    static {
        includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.status_bar, 1);
        viewsWithIds.put(R.id.live_love_invite_bt, 2);
        viewsWithIds.put(R.id.live_love_apply_count_tv, 3);
        viewsWithIds.put(R.id.two_live_layout, 4);
        viewsWithIds.put(R.id.two_presenter_view, 5);
        viewsWithIds.put(R.id.two_male_view, 6);
        viewsWithIds.put(R.id.iv_relation_line, 7);
        viewsWithIds.put(R.id.video_reward_time_view, 8);
        viewsWithIds.put(R.id.llyout_income_rules_entrance, 9);
        viewsWithIds.put(R.id.tv_income_rules_entrance, 10);
    }

    public FragmentLiveLoveAudioBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includedLayouts, viewsWithIds));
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
        // Runs after the lock is released, so scheduling the rebind does not hold this binding's
        // monitor.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // There are no variables, so any id is accepted and ignored, yet still reported as set.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing needs to be pushed into the views, so running bindings only clears the flag;
            // after this, hasPendingBindings returns false.
            this.dirtyFlags = 0L;
        }
    }

    public FragmentLiveLoveAudioBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[7], (ConstraintLayout) bindings[0], (StateTextView) bindings[3], (ImageView) bindings[2], (LinearLayout) bindings[9], (View) bindings[1], (TextView) bindings[10], (ConstraintLayout) bindings[4], (MelveRenGuestView) bindings[6], (MelveRenGuestView) bindings[5], (VideoRewardTimeView) bindings[8]);
        // All bits are set first; invalidateAll below narrows the flag to 1 and schedules the
        // first pass, so hasPendingBindings is true from construction until executeBindings runs.
        this.dirtyFlags = -1L;
        // Clears the root's tag once mapping is done; setRootTag then records this binding on the
        // view, so it can be found from the view later.
        liveLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
