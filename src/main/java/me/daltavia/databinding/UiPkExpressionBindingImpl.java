/*
 * Wraps the pk expression layout's fifteen views in typed fields and tracks one dirty bit, because
 * the layout has no bound variables. The static table links each view id to a slot in a bindings
 * array. The first constructor fills that array by walking the root view, and the second casts
 * each slot into the parent constructor; slot 0 is always the root RelativeLayout. invalidateAll
 * sets the bit and asks for a rebind. The rebind later reaches executeBindings, which only clears
 * the bit, so hasPendingBindings turns from true to false without any view being touched.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import me.daltavia.R;

public class UiPkExpressionBindingImpl extends UiPkExpressionBinding {

    /**
     * Stays null because the layout has no included sub-layouts that need their own bindings.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots start at 1 because mapBindings gives slot 0 to the root view. Every slot must be
        // unique and below the count of 15 passed to mapBindings, or the array index would
        // overflow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pk_expression_content, 1);
        sViewsWithIds.put(R.id.pk_expression_panel, 2);
        sViewsWithIds.put(R.id.pk_expression_image, 3);
        sViewsWithIds.put(R.id.pk_expression_title, 4);
        sViewsWithIds.put(R.id.pk_expression_desc, 5);
        sViewsWithIds.put(R.id.layout_left, 6);
        sViewsWithIds.put(R.id.iv_left, 7);
        sViewsWithIds.put(R.id.tv_left_name, 8);
        sViewsWithIds.put(R.id.tv_left_desc, 9);
        sViewsWithIds.put(R.id.layout_right, 10);
        sViewsWithIds.put(R.id.iv_right, 11);
        sViewsWithIds.put(R.id.tv_right_name, 12);
        sViewsWithIds.put(R.id.tv_right_desc, 13);
        sViewsWithIds.put(R.id.pk_expression_avatar, 14);
    }

    /**
     * Starts at -1 with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to 1.
     */
    public long mDirtyFlags = -1L;


    public UiPkExpressionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 15 is the 14 ids in the table plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public UiPkExpressionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order, not slot order. For
        // example, iv_left was put in slot 7, so bindings[7] is the first view argument. Local
        // field count 0 means no observables are tracked.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[11]
                , (com.obrovan.core.uikit.view.stateview.StateLinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (com.daltavia.view.common.CustomAvatarWithRole) bindings[14]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
        );
        // Clears the root's tag now that mapping has read it. setRootTag then stores this binding
        // on the root so a later bind of the same view can find it.
        this.daltaviaLivingBottomDialogLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes to mDirtyFlags consistent with the reads in hasPendingBindings and
        // the reset in executeBindings.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Called outside the lock so the rebind request does not hold this object's monitor.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id and stores nothing, since there is no variable to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, because no observable field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag; callers set the views' content themselves through the public
        // fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
