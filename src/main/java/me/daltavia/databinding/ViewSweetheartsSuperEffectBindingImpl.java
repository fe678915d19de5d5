/*
 * Binding of the layout view_sweethearts_super_effect for the tag "layout/view_sweethearts_super_effect_0": finds the views by id (and the included
 * layouts by their tags) and hands them to ViewSweetheartsSuperEffectBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

public class ViewSweetheartsSuperEffectBindingImpl extends ViewSweetheartsSuperEffectBinding {
    /**
     * Null since the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array; slot 0 belongs to the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // bottom_star takes slot 1 because the slots follow the alphabetical order of the ids, so
        // it becomes the first view argument passed up.
        sViewsWithIds.put(R.id.bottom_star, 1);
        sViewsWithIds.put(R.id.card_bg, 2);
        sViewsWithIds.put(R.id.effect_layout, 3);
        sViewsWithIds.put(R.id.flower_effect_view, 4);
        sViewsWithIds.put(R.id.heart_img, 5);
        sViewsWithIds.put(R.id.left_avatar, 6);
        sViewsWithIds.put(R.id.left_star1, 7);
        sViewsWithIds.put(R.id.left_star2, 8);
        sViewsWithIds.put(R.id.left_star3, 9);
        sViewsWithIds.put(R.id.name_text, 10);
        sViewsWithIds.put(R.id.pink_flower_effect_view, 11);
        sViewsWithIds.put(R.id.right_avatar, 12);
        sViewsWithIds.put(R.id.right_star1, 13);
        sViewsWithIds.put(R.id.right_star2, 14);
        sViewsWithIds.put(R.id.roses_heart_img, 15);
        sViewsWithIds.put(R.id.text_img, 16);
        // R.id.top_star takes slot 17, the last one, so bindings[17] is cast to ImageView and
        // becomes topStar, the final constructor argument.
        sViewsWithIds.put(R.id.top_star, 17);
    }

    /**
     * Starts with every bit set; invalidateAll puts 1 here and executeBindings puts 0.
     */
    private long mDirtyFlags = -1L;

    public ViewSweetheartsSuperEffectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 slots are needed: slot 0 for the root and one for each of the seventeen mapped ids;
        // any id not found leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ViewSweetheartsSuperEffectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (com.daltavia.ui.gift.widget.FlowerEffectView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (com.daltavia.ui.gift.widget.GuardAvatarView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (com.daltavia.ui.gift.widget.FlowerEffectView) bindings[11]
                , (com.daltavia.ui.gift.widget.GuardAvatarView) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[17]);
        ((View) bindings[0]).setTag(null);
        // After the layout tag on the root is cleared, this binding is stored on the root view.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, whose executeBindings only clears the
        // flags.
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
            // Stays true from construction or invalidateAll until executeBindings resets the
            // flags.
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
        // No variables exist in this layout, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flags are reset; no view is written because the layout has no binding
            // expressions.
            mDirtyFlags = 0;
        }
    }
}
