/*
 * Typed access to R.layout.live_gift_wall_item: one place of a gift wall, with the gift's icon,
 * name and price, the giver's avatar and the view that covers an empty place.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

public final class GiftWallItemBinding implements ViewBinding {
    public final FrameLayout contentLayout;
    public final ImageView giftIcon;
    public final TextView nameText;
    public final TextView priceText;
    public final ImageView avatar;
    public final View emptyView;

    private GiftWallItemBinding(View root) {
        contentLayout = (FrameLayout) root;
        giftIcon = root.findViewById(R.id.gift_wall_icon);
        nameText = root.findViewById(R.id.gift_wall_name);
        priceText = root.findViewById(R.id.gift_wall_price);
        avatar = root.findViewById(R.id.gift_wall_avatar);
        emptyView = root.findViewById(R.id.gift_wall_empty);
    }

    @Override
    public FrameLayout getRoot() {
        return contentLayout;
    }

    public static GiftWallItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_gift_wall_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new GiftWallItemBinding(root);
    }
}
