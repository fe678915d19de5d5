/*
 * Concrete binding for the orange meet vest hint card: it maps 11 identified child views plus the
 * root into slots, passes them to the abstract parent and keeps one dirty flag. Since nothing is
 * bound, invalidateAll marks the binding dirty and requests a rebind, and executeBindings clears
 * the flag again. The id-to-slot table is static and shared.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.BaseFlowLayout;
import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.ui.base.view.CustomSVGAImageView;
import me.daltavia.R;


public class MsgItemHintcardOrangeMeetVestBindingImpl extends MsgItemHintcardOrangeMeetVestBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each child view id to an index in the bindings array, from 1 to 11. Index 0 is held for
     * the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds -1 during construction, 1 after invalidateAll and 0 after executeBindings. Nonzero
     * means pending. Always accessed under the instance lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.layout_hint_root, 1);
        sViewsWithIds.put(R.id.layout_avatar, 2);
        sViewsWithIds.put(R.id.iv_target, 3);
        sViewsWithIds.put(R.id.img_role_rl_target, 4);
        sViewsWithIds.put(R.id.img_role_target, 5);
        sViewsWithIds.put(R.id.manage_svg_iv_target, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.layout_intimacy_seven, 8);
        sViewsWithIds.put(R.id.seven_intimacy, 9);
        sViewsWithIds.put(R.id.tv_monologue, 10);
        sViewsWithIds.put(R.id.layout_tags, 11);
    }

    public MsgItemHintcardOrangeMeetVestBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Needs 12 slots: 11 ids plus the root. For example, layout_tags is mapped to 11, so
        // bindings[11] becomes the BaseFlowLayout layoutTags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, sViewsWithIds));
    }

    public MsgItemHintcardOrangeMeetVestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's alphabetical order, not in index order. For example,
        // imgRoleRlTarget comes first but reads bindings[4], and bindings[0] is the root that
        // becomes rootBg. Zero local fields are observed.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[4], (ImageView) bindings[5], (ImageView) bindings[3], (FrameLayout) bindings[2], (ConstraintLayout) bindings[1], (LinearLayout) bindings[8], (BaseFlowLayout) bindings[11], (CustomSVGAImageView) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[9], (TextView) bindings[10], (StateTextView) bindings[7]);
        this.mDirtyFlags = -1;
        // Clears the root's tag used by mapBindings before setRootTag records this binding on the
        // root.
        this.rootBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable fields exist, so any id and value are dropped and true is returned.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
