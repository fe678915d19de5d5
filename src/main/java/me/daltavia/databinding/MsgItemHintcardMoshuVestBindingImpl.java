/*
 * Concrete binding for the moshu vest hint card: it maps the layout's 17 identified child views
 * plus the root into slots and hands them to the abstract parent. No variables or expressions
 * exist, so invalidateAll only marks the binding dirty and requests a rebind. executeBindings then
 * just clears the flag. The mapping table is static and shared by every instance.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obrovan.core.uikit.view.BaseFlowLayout;
import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.ui.base.view.CustomSVGAImageView;
import me.daltavia.R;


public class MsgItemHintcardMoshuVestBindingImpl extends MsgItemHintcardMoshuVestBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each child view id to an index in the bindings array, from 1 to 17. Index 0 is held for
     * the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds -1 during construction, 1 after invalidateAll and 0 after executeBindings. Any nonzero
     * value reads as pending. Guarded by the instance lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.layout_hint_root, 1);
        sViewsWithIds.put(R.id.layout_avatar, 2);
        sViewsWithIds.put(R.id.iv_target, 3);
        sViewsWithIds.put(R.id.img_role_rl_target, 4);
        sViewsWithIds.put(R.id.img_role_target, 5);
        sViewsWithIds.put(R.id.manage_svg_iv_target, 6);
        sViewsWithIds.put(R.id.layout_avatar_right, 7);
        sViewsWithIds.put(R.id.iv_member, 8);
        sViewsWithIds.put(R.id.img_role_rl_member, 9);
        sViewsWithIds.put(R.id.img_role_member, 10);
        sViewsWithIds.put(R.id.manage_svg_iv_member, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.layout_intimacy_seven, 13);
        sViewsWithIds.put(R.id.seven_intimacy, 14);
        sViewsWithIds.put(R.id.tv_monologue, 15);
        sViewsWithIds.put(R.id.layout_tags, 16);
        sViewsWithIds.put(R.id.gv_album, 17);
    }

    public MsgItemHintcardMoshuVestBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 slots are needed: 17 mapped ids plus the root. For example, the view with id gv_album
        // is put in bindings[17] and becomes gvAlbum, which is the first view argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, sViewsWithIds));
    }

    public MsgItemHintcardMoshuVestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order, each reading the slot its id
        // was given. For example, tv_title is index 12 and is cast to StateTextView, and
        // bindings[0] becomes rootBg. A local field count of 0 means no observables.
        super(bindingComponent, root, 0, (RecyclerView) bindings[17], (ImageView) bindings[10], (RelativeLayout) bindings[9], (RelativeLayout) bindings[4], (ImageView) bindings[5], (ImageView) bindings[8], (ImageView) bindings[3], (FrameLayout) bindings[2], (FrameLayout) bindings[7], (ConstraintLayout) bindings[1], (LinearLayout) bindings[13], (BaseFlowLayout) bindings[16], (CustomSVGAImageView) bindings[11], (CustomSVGAImageView) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[14], (TextView) bindings[15], (StateTextView) bindings[12]);
        this.mDirtyFlags = -1;
        // Removes the tag the root carried for mapBindings, so setRootTag can then store this
        // binding on the root.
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
        // There are no variable fields, so the id and value are ignored and true is always
        // returned.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
