/*
 * Typed access to R.layout.member_rank_item, one row of a room's rose ranking: rank medal or
 * number, avatar, nickname, VIP mark, age and location, and the rose count.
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
 * Holds the rank row's child views, each looked up once when the binding is built, so callers
 * reach them as plain fields instead of searching the tree again.
 */
public final class MemberRankItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView rankIcon;
    public final TextView rankNumber;
    public final ImageView avatar;
    public final TextView nickname;
    public final View vipIcon;
    public final TextView ageLocation;
    public final TextView roseCount;

    /**
     * Private, so instances come only from inflate. Each findViewById searches the row's subtree.
     * A child that is not found leaves its field null, because nothing here checks. The root cast
     * throws ClassCastException if the layout's root is not a LinearLayout.
     */
    private MemberRankItemBinding(View root) {
        this.root = (LinearLayout) root;
        rankIcon = root.findViewById(R.id.member_rank_icon);
        rankNumber = root.findViewById(R.id.member_rank_number);
        avatar = root.findViewById(R.id.member_rank_avatar);
        nickname = root.findViewById(R.id.member_rank_nickname);
        vipIcon = root.findViewById(R.id.member_rank_vip);
        ageLocation = root.findViewById(R.id.member_rank_age_location);
        roseCount = root.findViewById(R.id.member_rank_roses);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflating with attachToRoot false still takes layout params from parent, and it returns the
     * row itself rather than parent. The row is then added by hand when asked. Passing
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    public static MemberRankItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.member_rank_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MemberRankItemBinding(root);
    }
}
