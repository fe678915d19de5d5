/*
 * Typed access to R.layout.live_member_card_dialog: the member's avatar, name, guest info and
 * relation, the follow, gag, kick-out and invite-to-mic buttons and the progress bar.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

/**
 * The constructor does no null checks, so any child field is null when its id is missing from the
 * layout.
 */
public final class LiveMemberCardBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView avatar;
    public final TextView nickname;
    public final TextView info;
    public final TextView relation;
    public final TextView followButton;
    public final TextView gagButton;
    public final TextView kickoutButton;
    public final TextView inviteMicButton;
    public final ContentLoadingProgressBar progressBar;

    /**
     * Takes the inflated view and resolves every field from it. Only inflate calls it.
     */
    private LiveMemberCardBinding(View root) {
        // This cast is the only check made here; a root that is not a FrameLayout throws
        // ClassCastException.
        this.root = (FrameLayout) root;
        // findViewById returns null for an unknown id, and the result is stored as it is.
        avatar = root.findViewById(R.id.member_card_avatar);
        nickname = root.findViewById(R.id.member_card_nickname);
        info = root.findViewById(R.id.member_card_info);
        relation = root.findViewById(R.id.member_card_relation);
        followButton = root.findViewById(R.id.member_card_follow);
        gagButton = root.findViewById(R.id.member_card_gag);
        kickoutButton = root.findViewById(R.id.member_card_kickout);
        inviteMicButton = root.findViewById(R.id.member_card_invite_mic);
        // The progress bar is looked up like the others, so it too may be null.
        progressBar = root.findViewById(R.id.member_card_progress);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
     */
    public static LiveMemberCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the card itself, not the parent, is returned.
        View root = inflater.inflate(R.layout.live_member_card_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Field lookups happen after the optional attach.
        return new LiveMemberCardBinding(root);
    }
}
