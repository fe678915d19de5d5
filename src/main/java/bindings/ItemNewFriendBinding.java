/*
 * Typed access to R.layout.item_new_friend: one friend request row of NewFriendAdapter (time
 * header, avatar, name, VIP badge, agree and follow buttons).
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.daltavia.ui.live.group.view.CustomStageAvatarView;
import com.daltavia.view.common.CustomLoadingButton;

import me.daltavia.R;

/**
 * The root is private and reached through getRoot; the child fields are public and assigned once
 * in the constructor.
 */
public final class ItemNewFriendBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView timeHeaderView;
    public final CustomStageAvatarView gamingView;
    public final TextView nicknameView;
    public final View vipBadge;
    public final View actionView;
    public final CustomLoadingButton agreeButton;
    public final View followButton;
    public final View divider;

    private ItemNewFriendBinding(View root) {
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        rootView = (LinearLayout) root;
        timeHeaderView = root.findViewById(R.id.new_friend_time_header);
        // gamingView is looked up under new_friend_avatar; like every lookup here it is unchecked
        // and stays null when the id is missing.
        gamingView = root.findViewById(R.id.new_friend_avatar);
        nicknameView = root.findViewById(R.id.new_friend_nickname);
        vipBadge = root.findViewById(R.id.new_friend_vip_badge);
        actionView = root.findViewById(R.id.new_friend_action);
        agreeButton = root.findViewById(R.id.new_friend_agree);
        followButton = root.findViewById(R.id.new_friend_follow);
        divider = root.findViewById(R.id.new_friend_divider);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached so parent only supplies layout params, then adds root itself when
     * attachToParent is true; parent must then be non-null.
     */
    public static ItemNewFriendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_new_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Delegating to bind means inflated and externally supplied roots get their fields the
        // same way.
        return bind(root);
    }

    public static ItemNewFriendBinding bind(View root) {
        return new ItemNewFriendBinding(root);
    }
}
