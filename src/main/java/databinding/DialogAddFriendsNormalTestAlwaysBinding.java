/*
 * View binding of layout dialog_add_friends_normal_test_always: the add-friend-with-gift dialog of
 * a video room, with the member's avatar and name, three gift panels and the add, close and skip
 * buttons.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

/**
 * Children are found with plain findViewById and no check, so a field is null when the layout
 * lacks its id instead of failing at creation; only rootView is marked NonNull.
 */
public final class DialogAddFriendsNormalTestAlwaysBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    public final ImageView bottomIcon;
    public final TextView nicknameTv;
    public final ImageView footerIcon;
    /**
     * The three gift panels share one shape: a container plus an icon, a name and a price, whose
     * ids start with the panel's own id.
     */
    public final LinearLayout loveLl;
    public final ImageView loveLlIcon;
    public final TextView loveLlName;
    public final TextView loveLlPrice;
    public final LinearLayout loveRose;
    public final ImageView loveRoseIcon;
    public final TextView loveRoseName;
    public final TextView loveRosePrice;
    public final LinearLayout loveBigRose;
    public final ImageView loveBigRoseIcon;
    public final TextView loveBigRoseName;
    public final TextView loveBigRosePrice;
    public final TextView centerText;
    public final TextView footerText;

    /**
     * The constructor does every lookup itself, searching the whole tree under root, so a child
     * may sit at any depth.
     */
    private DialogAddFriendsNormalTestAlwaysBinding(@NonNull LinearLayout root) {
        rootView = root;
        bottomIcon = root.findViewById(R.id.bottom_icon);
        nicknameTv = root.findViewById(R.id.nickname_tv);
        footerIcon = root.findViewById(R.id.footer_icon);
        loveLl = root.findViewById(R.id.love_ll);
        loveLlIcon = root.findViewById(R.id.love_ll_icon);
        loveLlName = root.findViewById(R.id.love_ll_name);
        loveLlPrice = root.findViewById(R.id.love_ll_price);
        loveRose = root.findViewById(R.id.love_rose);
        loveRoseIcon = root.findViewById(R.id.love_rose_icon);
        loveRoseName = root.findViewById(R.id.love_rose_name);
        loveRosePrice = root.findViewById(R.id.love_rose_price);
        loveBigRose = root.findViewById(R.id.love_big_rose);
        loveBigRoseIcon = root.findViewById(R.id.love_big_rose_icon);
        loveBigRoseName = root.findViewById(R.id.love_big_rose_name);
        loveBigRosePrice = root.findViewById(R.id.love_big_rose_price);
        centerText = root.findViewById(R.id.center_text);
        footerText = root.findViewById(R.id.footer_text);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddFriendsNormalTestAlwaysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddFriendsNormalTestAlwaysBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and attaching below keeps the dialog's own root as the value used;
        // inflate with attach true would return parent instead.
        View root = inflater.inflate(R.layout.dialog_add_friends_normal_test_always, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's root to be a LinearLayout.
        return new DialogAddFriendsNormalTestAlwaysBinding((LinearLayout) root);
    }
}
