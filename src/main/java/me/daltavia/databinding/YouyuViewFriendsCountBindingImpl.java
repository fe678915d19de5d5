/*
 * Connects the friends-count layout to YouyuViewFriendsCountBinding. An 18-slot array is filled
 * from the inflated tree and each view is passed to the superclass constructor, which stores it in
 * a final field. Slot 0 is the outer StateConstraintLayout and already has the superclass field
 * root, so no extra root field is kept here. A single dirty flag, guarded by the instance lock, is
 * the only state, and with nothing to bind a rebind just clears it.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public class YouyuViewFriendsCountBindingImpl extends YouyuViewFriendsCountBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots run from 1 to 17 in the layout's view order, and the constructor reads the array at
     * these exact indices.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.friends_count_follow_ll, 1);
        viewIds.put(R.id.friends_count_follow_name, 2);
        viewIds.put(R.id.friends_count_follow_tv, 3);
        viewIds.put(R.id.tv_divider_follow, 4);
        viewIds.put(R.id.friends_count_friend_ll, 5);
        viewIds.put(R.id.friends_count_friend_name, 6);
        viewIds.put(R.id.friends_count_friend_tv, 7);
        viewIds.put(R.id.tv_divider_friend, 8);
        viewIds.put(R.id.friends_count_followed_ll, 9);
        viewIds.put(R.id.friends_count_followed_name, 10);
        viewIds.put(R.id.friends_count_followed_tv, 11);
        viewIds.put(R.id.friends_count_followed_dot, 12);
        viewIds.put(R.id.tv_divider_followed, 13);
        viewIds.put(R.id.friends_count_visitor_ll, 14);
        viewIds.put(R.id.friends_count_visitor_name, 15);
        viewIds.put(R.id.friends_count_visitor_tv, 16);
        viewIds.put(R.id.friends_count_visitor_dot, 17);
    }

    public YouyuViewFriendsCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is the highest slot, 17, plus one for the root: 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewIds));
    }
    public YouyuViewFriendsCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For instance, friendsCountFollowedDot
        // receives bindings[12], which viewIds assigns to friends_count_followed_dot, and root
        // receives bindings[0].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.obrovan.core.uikit.view.stateview.StateConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        // this.root is the StateConstraintLayout field from slot 0. setRootTag below receives the
        // constructor parameter root, which is the same view typed as View.
        this.root.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1, so the first rebind pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No view has an expression to update, so only the flag is reset.
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or invalidateAll until executeBindings has run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used as a flag.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, though nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
