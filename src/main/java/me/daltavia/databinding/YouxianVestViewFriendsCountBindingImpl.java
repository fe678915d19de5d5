/*
 * Builds the friends-count binding from an inflated tree by locating fourteen child views by ID
 * and the root at slot 0, then handing them to the abstract base. It tracks no variables or
 * expressions, so its rebind cycle only sets and clears a single dirty bit.
 */
package me.daltavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class YouxianVestViewFriendsCountBindingImpl extends YouxianVestViewFriendsCountBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is reserved for the root LinearLayout, which has no entry here, so the mapped IDs
        // take slots 1 to 14.
        sViewsWithIds.put(me.daltavia.R.id.friends_count_follow_ll, 1);
        sViewsWithIds.put(me.daltavia.R.id.friends_count_follow_name, 2);
        sViewsWithIds.put(me.daltavia.R.id.friends_count_follow_tv, 3);
        sViewsWithIds.put(me.daltavia.R.id.friends_count_followed_ll, 4);
        sViewsWithIds.put(me.daltavia.R.id.friends_count_followed_name, 5);
        sViewsWithIds.put(me.daltavia.R.id.friends_count_followed_tv, 6);
        sViewsWithIds.put(me.daltavia.R.id.friends_count_followed_dot, 7);
        sViewsWithIds.put(me.daltavia.R.id.friends_count_friend_ll, 8);
        sViewsWithIds.put(me.daltavia.R.id.friends_count_friend_name, 9);
        sViewsWithIds.put(me.daltavia.R.id.friends_count_friend_tv, 10);
        sViewsWithIds.put(me.daltavia.R.id.friends_count_visitor_ll, 11);
        sViewsWithIds.put(me.daltavia.R.id.friends_count_visitor_name, 12);
        sViewsWithIds.put(me.daltavia.R.id.friends_count_visitor_tv, 13);
        sViewsWithIds.put(me.daltavia.R.id.friends_count_visitor_dot, 14);
    }

    public YouxianVestViewFriendsCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots cover the root at 0 and the fourteen mapped IDs at 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public YouxianVestViewFriendsCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // bindings[7], the view with ID friends_count_followed_dot, is given as the fourth view,
        // right after the follow section's views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Here root is the LinearLayout field that super set from bindings[0]. The next line's
        // root is instead the constructor's View parameter.
        this.root.setTag(null);
        // Ties this binding to the root view, so later lookups on that view return this binding.
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and queues the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every ID is reported as set and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observables to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
