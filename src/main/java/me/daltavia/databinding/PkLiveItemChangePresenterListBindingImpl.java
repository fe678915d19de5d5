/*
 * Binding of the layout pk_live_item_change_presenter_list for the tag "layout/pk_live_item_change_presenter_list_0": finds the views by id (and the included
 * layouts by their tags) and hands them to PkLiveItemChangePresenterListBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Finds five views of a list row by id and passes them up to the typed binding; the layout
 * declares no variables, so rebinding never changes a view.
 */
public class PkLiveItemChangePresenterListBindingImpl extends PkLiveItemChangePresenterListBinding {
    /**
     * Null because the row includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot in the mapBindings array; the slot numbers match the order of the
     * superclass constructor's view parameters.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The invite view in slot 1 is cast to a state text view type rather than a plain
        // TextView.
        sViewsWithIds.put(R.id.mask_members_invite_mic, 1);
        sViewsWithIds.put(R.id.mask_members_item_avatar_iv, 2);
        sViewsWithIds.put(R.id.mask_members_item_base_rl, 3);
        sViewsWithIds.put(R.id.mask_members_item_nickname_tv, 4);
        sViewsWithIds.put(R.id.mask_members_item_sex_iv, 5);
    }

    /**
     * Every bit starts set, so the binding is pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public PkLiveItemChangePresenterListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: slot 0 for the root and slots 1 to 5 for the invite view, avatar, base layout,
        // nickname and sex icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PkLiveItemChangePresenterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout or it throws ClassCastException; a
        // missing id leaves its slot null, and the root's lookup tag is then cleared.
        super(bindingComponent, root, 0
                , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for all state, since there are no expressions.
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings for a later frame; calls that come before it runs lead to one
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that guards every write to it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The base class stores the owner; nothing here observes LiveData.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // false means no variable with this id exists in the layout, so nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, because localFieldCount is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag completes the pass; hasPendingBindings then returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
