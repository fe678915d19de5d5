/*
 * Typed access to R.layout.live_member_manager_item: a room manager's avatar and name, and the
 * button that cancels the manager role.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

/**
 * The fields are not verified, so each child may be null if its id is absent.
 */
public final class MemberManagerItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView avatar;
    public final TextView nickname;
    public final TextView clickArea;

    /**
     * The root is cast to LinearLayout, which throws ClassCastException on any other root type.
     */
    private MemberManagerItemBinding(View root) {
        this.root = (LinearLayout) root;
        avatar = root.findViewById(R.id.member_manager_avatar);
        nickname = root.findViewById(R.id.member_manager_nickname);
        // clickArea is the view with id member_manager_cancel, the button that cancels the manager
        // role.
        clickArea = root.findViewById(R.id.member_manager_cancel);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static MemberManagerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the row itself is returned. It is added by hand only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.live_member_manager_item, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        // Field lookups happen after the optional attach, inside the constructor.
        return new MemberManagerItemBinding(root);
    }
}
