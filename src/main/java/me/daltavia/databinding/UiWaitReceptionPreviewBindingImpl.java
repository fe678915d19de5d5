/*
 * Builds the wait reception preview binding by mapping the layout's views into an eight-slot array
 * and passing them, cast, to the parent constructor. It keeps the root ConstraintLayout in its own
 * field. The only state is a dirty flag that invalidateAll sets and executeBindings clears, so
 * binding passes leave the views as the caller set them.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import me.daltavia.R;

public class UiWaitReceptionPreviewBindingImpl extends UiWaitReceptionPreviewBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0, so numbering starts at 1. For example, tv_next in slot 1 becomes
        // tvNext, the fifth view argument.
        sViewsWithIds.put(R.id.tv_next, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_sub_title, 3);
        sViewsWithIds.put(R.id.texture_preview, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_count_down, 6);
        sViewsWithIds.put(R.id.loading, 7);
    }

    /**
     * All bits start set, so hasPendingBindings is true from construction.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mRootLayout;

    public UiWaitReceptionPreviewBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // The count of 8 is seven ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public UiWaitReceptionPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Order follows the parent's parameters: slot 5 (iv_avatar) comes first, and slot 2
        // (tv_title) comes last.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[5],
                (com.daltavia.view.common.Loading) bindings[7],
                (android.view.TextureView) bindings[4],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[2]);
        // Assigned after super because the parent class has no field for the root layout.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, then links this binding to the root so it can be
        // found from the view.
        this.mRootLayout.setTag(null);
        setRootTag(root);

        // Runs after every field is set, so the requested pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the one bit used here, under the lock shared with the other flag methods.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as handled and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
