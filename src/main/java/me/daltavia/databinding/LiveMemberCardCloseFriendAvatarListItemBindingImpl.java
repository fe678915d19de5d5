/*
 * Binding of the layout live_member_card_close_friend_avatar_list_item for the tag "layout/live_member_card_close_friend_avatar_list_item_0": finds the views by id (and the included
 * layouts by their tags) and hands them to LiveMemberCardCloseFriendAvatarListItemBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Holds the two image views of the close-friend avatar item. The public constructor maps the
 * inflated tree once and fills them, and no data is bound after that.
 */
public class LiveMemberCardCloseFriendAvatarListItemBindingImpl extends LiveMemberCardCloseFriendAvatarListItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so iv_avatar
     * lands in slot 1 and iv_relation in slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.iv_relation, 2);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     * After that, only the value 1 or 0 is stored.
     */
    private long mDirtyFlags = -1L;

    public LiveMemberCardCloseFriendAvatarListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 3 is the root plus the two id slots. It must stay above the largest
        // index put in sViewsWithIds, or the casts in the private constructor read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LiveMemberCardCloseFriendAvatarListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so that the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind. executeBindings then only clears the flag,
        // because the layout has no expressions.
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
            // True from construction, or from an invalidateAll call, until executeBindings has
            // run.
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
        // No variables are declared for this layout, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
