/*
 * Binding of the layout view_sweethearts_effect for the tag "layout/view_sweethearts_effect_0": finds the views by id (and the included
 * layouts by their tags) and hands them to ViewSweetheartsEffectBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

public class ViewSweetheartsEffectBindingImpl extends ViewSweetheartsEffectBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings has no include tags to
     * resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // R.id.card_bg goes to slot 1, so mapBindings stores the card_bg view in bindings[1],
        // which the private constructor casts to ImageView and passes up as cardBg.
        sViewsWithIds.put(R.id.card_bg, 1);
        sViewsWithIds.put(R.id.effect_layout, 2);
        sViewsWithIds.put(R.id.flower_effect_view, 3);
        sViewsWithIds.put(R.id.heart_img, 4);
        sViewsWithIds.put(R.id.left_angel_img, 5);
        sViewsWithIds.put(R.id.left_avatar, 6);
        sViewsWithIds.put(R.id.name_text, 7);
        sViewsWithIds.put(R.id.right_angel_img, 8);
        sViewsWithIds.put(R.id.right_avatar, 9);
        sViewsWithIds.put(R.id.roses_heart_img, 10);
        sViewsWithIds.put(R.id.text_img, 11);
    }

    /**
     * Starts at -1 (all bits set); the constructor's invalidateAll sets it to 1 and
     * executeBindings returns it to 0.
     */
    private long mDirtyFlags = -1L;

    public ViewSweetheartsEffectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the array size: slot 0 for the root plus the eleven ids mapped above; a slot stays
        // null if no view with its id is found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ViewSweetheartsEffectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (com.daltavia.ui.gift.widget.FlowerEffectView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (com.daltavia.ui.gift.widget.GuardAvatarView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (com.daltavia.ui.gift.widget.GuardAvatarView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        // With the layout tag cleared, setRootTag stores this binding on the root view.
        setRootTag(root);
        // The rebind this asks for runs executeBindings, which here only resets the dirty flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
