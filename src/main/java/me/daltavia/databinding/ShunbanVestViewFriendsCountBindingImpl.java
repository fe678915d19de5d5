/*
 * Supplies the concrete binding for shunban_vest_view_friends_count, built the same way as
 * ShunbanVestMeFragmentBindingImpl. viewIdToIndex assigns indices 1 to 17, mapBindings fills an
 * 18-slot array with the root at slot 0, and the long constructor casts the slots into the
 * parent's fields. No variables exist, so executeBindings only clears dirtyFlags, the lone mutable
 * value, which is guarded by this object's lock.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateConstraintLayout;
import com.obrovan.core.uikit.view.stateview.StateTextView;

import me.daltavia.R;

public class ShunbanVestViewFriendsCountBindingImpl extends ShunbanVestViewFriendsCountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Each index here must match the slot read in the long constructor; friendsCountVisitorDot,
     * for example, sits at 17 and is read as bindings[17].
     */
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending: -1 during construction, 1 after invalidateAll, 0 after
     * executeBindings.
     */
    public long dirtyFlags;

    static {
        viewIdToIndex.put(R.id.friendsCountFollowLl, 1);
        viewIdToIndex.put(R.id.friendsCountFollowName, 2);
        viewIdToIndex.put(R.id.friendsCountFollowTv, 3);
        viewIdToIndex.put(R.id.tvDividerFollow, 4);
        viewIdToIndex.put(R.id.friendsCountFriendLl, 5);
        viewIdToIndex.put(R.id.friendsCountFriendName, 6);
        viewIdToIndex.put(R.id.friendsCountFriendTv, 7);
        viewIdToIndex.put(R.id.tvDividerFriend, 8);
        viewIdToIndex.put(R.id.friendsCountFollowedLl, 9);
        viewIdToIndex.put(R.id.friendsCountFollowedName, 10);
        viewIdToIndex.put(R.id.friendsCountFollowedTv, 11);
        viewIdToIndex.put(R.id.friendsCountFollowedDot, 12);
        viewIdToIndex.put(R.id.tvDividerFollowed, 13);
        viewIdToIndex.put(R.id.friendsCountVisitorLl, 14);
        viewIdToIndex.put(R.id.friendsCountVisitorName, 15);
        viewIdToIndex.put(R.id.friendsCountVisitorTv, 16);
        viewIdToIndex.put(R.id.friendsCountVisitorDot, 17);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and after each invalidateAll
            // until the next.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind so the pending state is visible as soon as the rebind is
            // scheduled.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the id and value and always returns true.
        return true;
    }

    public ShunbanVestViewFriendsCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root's slot 0 plus indices 1 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, viewIdToIndex));
    }

    public ShunbanVestViewFriendsCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes the parent's root field, so unlike the me-fragment Impl no separate root
        // field is kept here.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (StateTextView) bindings[12], (RelativeLayout) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (LinearLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (StateTextView) bindings[17], (RelativeLayout) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (StateConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[13], (TextView) bindings[8]);
        this.dirtyFlags = -1L;
        // Clears the tag the layout left on the root before setRootTag stores this binding on it.
        this.root.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which only resets dirtyFlags from 1 to 0.
        invalidateAll();
    }
}
