/*
 * Holds typed references to the views of the shunban_vest_view_friends_count layout. The views
 * form four groups named follow, friend, followed and visitor. Each group has a container, a name
 * TextView and a value TextView; the followed and visitor groups also have a StateTextView dot,
 * and three divider TextViews sit between groups. The static factories inflate or bind
 * R.layout.shunban_vest_view_friends_count through ViewDataBinding, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateConstraintLayout;
import com.obrovan.core.uikit.view.stateview.StateTextView;

import me.daltavia.R;

/**
 * Abstract: ShunbanVestViewFriendsCountBindingImpl fills these fields from its mapped array and
 * keeps the rebind state.
 */
public abstract class ShunbanVestViewFriendsCountBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout friendsCountFollowLl;

    @NonNull
    public final TextView friendsCountFollowName;

    @NonNull
    public final TextView friendsCountFollowTv;

    @NonNull
    public final StateTextView friendsCountFollowedDot;

    @NonNull
    public final RelativeLayout friendsCountFollowedLl;

    @NonNull
    public final TextView friendsCountFollowedName;

    @NonNull
    public final TextView friendsCountFollowedTv;

    @NonNull
    public final LinearLayout friendsCountFriendLl;

    @NonNull
    public final TextView friendsCountFriendName;

    @NonNull
    public final TextView friendsCountFriendTv;

    @NonNull
    public final StateTextView friendsCountVisitorDot;

    @NonNull
    public final RelativeLayout friendsCountVisitorLl;

    @NonNull
    public final TextView friendsCountVisitorName;

    @NonNull
    public final TextView friendsCountVisitorTv;

    /**
     * The layout's root view, exposed as a field here, whereas ShunbanVestMeFragmentBinding keeps
     * its root only in its Impl.
     */
    @NonNull
    public final StateConstraintLayout root;

    @NonNull
    public final TextView tvDividerFollow;

    @NonNull
    public final TextView tvDividerFollowed;

    @NonNull
    public final TextView tvDividerFriend;

    /**
     * Only stores the arguments. The Impl passes them by position, so any reordering here must be
     * mirrored in its argument list.
     */
    public ShunbanVestViewFriendsCountBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout friendsCountFollowLl, TextView friendsCountFollowName, TextView friendsCountFollowTv, StateTextView friendsCountFollowedDot, RelativeLayout friendsCountFollowedLl, TextView friendsCountFollowedName, TextView friendsCountFollowedTv, LinearLayout friendsCountFriendLl, TextView friendsCountFriendName, TextView friendsCountFriendTv, StateTextView friendsCountVisitorDot, RelativeLayout friendsCountVisitorLl, TextView friendsCountVisitorName, TextView friendsCountVisitorTv, StateConstraintLayout root, TextView tvDividerFollow, TextView tvDividerFollowed, TextView tvDividerFriend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.friendsCountFollowLl = friendsCountFollowLl;
        this.friendsCountFollowName = friendsCountFollowName;
        this.friendsCountFollowTv = friendsCountFollowTv;
        this.friendsCountFollowedDot = friendsCountFollowedDot;
        this.friendsCountFollowedLl = friendsCountFollowedLl;
        this.friendsCountFollowedName = friendsCountFollowedName;
        this.friendsCountFollowedTv = friendsCountFollowedTv;
        this.friendsCountFriendLl = friendsCountFriendLl;
        this.friendsCountFriendName = friendsCountFriendName;
        this.friendsCountFriendTv = friendsCountFriendTv;
        this.friendsCountVisitorDot = friendsCountVisitorDot;
        this.friendsCountVisitorLl = friendsCountVisitorLl;
        this.friendsCountVisitorName = friendsCountVisitorName;
        this.friendsCountVisitorTv = friendsCountVisitorTv;
        this.root = root;
        this.tvDividerFollow = tvDividerFollow;
        this.tvDividerFollowed = tvDividerFollowed;
        this.tvDividerFriend = tvDividerFriend;
    }

    @NonNull
    public static ShunbanVestViewFriendsCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an already inflated shunban_vest_view_friends_count layout, or the
     * cast fails.
     */
    public static ShunbanVestViewFriendsCountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the view is added to root; with false, root, if non-null, only
     * supplies layout params.
     */
    @NonNull
    public static ShunbanVestViewFriendsCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes the component explicitly; the cast assumes the layout id yields
     * this class.
     */
    @Deprecated
    public static ShunbanVestViewFriendsCountBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShunbanVestViewFriendsCountBinding) ViewDataBinding.bind(component, view, R.layout.shunban_vest_view_friends_count);
    }

    /**
     * All inflation ends here or in the two-argument variant below; only parent, attach flag and
     * component vary.
     */
    @NonNull
    @Deprecated
    public static ShunbanVestViewFriendsCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ShunbanVestViewFriendsCountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shunban_vest_view_friends_count, root, attachToRoot, component);
    }

    /**
     * Same as above, with a null parent and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static ShunbanVestViewFriendsCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ShunbanVestViewFriendsCountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shunban_vest_view_friends_count, null, false, component);
    }
}
