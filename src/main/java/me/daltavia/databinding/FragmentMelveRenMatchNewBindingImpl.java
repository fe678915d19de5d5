/*
 * Concrete binding for fragment_love_video_match_new. A static table gives 23 ids their slots,
 * mapBindings fills a 24-element array from the inflated tree with the root in slot 0, and the
 * array constructor casts each slot into the base-class fields in field order. The layout declares
 * no variables, so the only state is dirtyFlags, which is guarded by the lock on this.
 * Construction leaves a rebind pending until executeBindings clears it.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.obrovan.core.uikit.view.UiKitWaveView;
import com.daltavia.ui.base.view.CustomSVGAImageView;
import com.daltavia.view.stateview.StateTextView;

import me.daltavia.R;

public class FragmentMelveRenMatchNewBindingImpl extends FragmentMelveRenMatchNewBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Assigns 23 ids to slots 1 to 23, with slot 0 kept for the root, hence the length 24 passed
     * to mapBindings. The constructor casts follow these numbers, not field order: texture_preview
     * at 1 reaches texturePreview as bindings[1], and text_consume_audio_desc at 23 reaches
     * textConsumeAudioDesc as bindings[23].
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Nonzero means a rebind is pending; every access holds the lock on this.
     */
    public long dirtyFlags;

    static {
        includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.texture_preview, 1);
        viewsWithIds.put(R.id.view_camera_close_bg, 2);
        viewsWithIds.put(R.id.iv_audio_bg, 3);
        viewsWithIds.put(R.id.svga_match_start, 4);
        viewsWithIds.put(R.id.tv_audio_nickname, 5);
        viewsWithIds.put(R.id.view_bottom_shadow, 6);
        viewsWithIds.put(R.id.love_match_minimize_bt, 7);
        viewsWithIds.put(R.id.image_close, 8);
        viewsWithIds.put(R.id.text_consume_desc, 9);
        viewsWithIds.put(R.id.other_avatar_bg, 10);
        viewsWithIds.put(R.id.iv_avatar, 11);
        viewsWithIds.put(R.id.tv_nickname, 12);
        viewsWithIds.put(R.id.tv_desc, 13);
        viewsWithIds.put(R.id.love_video_match_desc, 14);
        viewsWithIds.put(R.id.llyout_control, 15);
        viewsWithIds.put(R.id.flayout_beauty, 16);
        viewsWithIds.put(R.id.iv_beauty, 17);
        viewsWithIds.put(R.id.tv_beauty, 18);
        viewsWithIds.put(R.id.llyout_camera_control, 19);
        viewsWithIds.put(R.id.flayout_camera_control, 20);
        viewsWithIds.put(R.id.iv_camera_control, 21);
        viewsWithIds.put(R.id.tv_camera_control, 22);
        viewsWithIds.put(R.id.text_consume_audio_desc, 23);
    }

    public FragmentMelveRenMatchNewBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Walks the view tree once, then hands the filled array to the constructor below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, includedLayouts, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                // Any nonzero value counts as pending, including the -1 left by the constructor
                // before invalidateAll narrows it.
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
        // Called after the lock is released, so scheduling the pass does not hold this binding's
        // monitor.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // There are no variables, so every id is accepted, ignored and reported as set.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No expressions are applied, so a pass only clears the flag, and hasPendingBindings
            // then returns false.
            this.dirtyFlags = 0L;
        }
    }

    public FragmentMelveRenMatchNewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the view type found at that slot. A wrong index either throws
        // ClassCastException while the binding is built, or, between views of the same type,
        // quietly swaps two fields.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (FrameLayout) bindings[16], (FrameLayout) bindings[20], (ImageView) bindings[8], (ImageView) bindings[3], (ImageView) bindings[11], (ImageView) bindings[17], (ImageView) bindings[21], (LinearLayout) bindings[19], (LinearLayout) bindings[15], (ImageView) bindings[7], (StateTextView) bindings[14], (UiKitWaveView) bindings[10], (CustomSVGAImageView) bindings[4], (TextView) bindings[23], (TextView) bindings[9], (TextureView) bindings[1], (TextView) bindings[5], (TextView) bindings[18], (TextView) bindings[22], (TextView) bindings[13], (TextView) bindings[12], (View) bindings[6], (View) bindings[2]);
        // All bits are set until invalidateAll below resets the flag to 1 and schedules the first
        // pass.
        this.dirtyFlags = -1L;
        // Clears the root's tag after mapping; setRootTag then attaches this binding to the view
        // so it can be found from it later.
        drawerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
