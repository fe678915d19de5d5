/*
 * View binding of one section that the home card layouts include (home_card module): the distance and the online state.
 * The including binding wraps the section's root with bind(view); the views are found under it.
 */
package cardbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

public final class CardInfoDistanceBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View distanceLayout;
    @NonNull
    public final ImageView distanceIcon;
    @NonNull
    public final TextView distanceTv;
    @NonNull
    public final View onlineLayout;
    @NonNull
    public final View onlineDot;
    @NonNull
    public final TextView onlineTv;

    private CardInfoDistanceBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.distanceLayout = rootView.findViewById(R.id.distance_layout);
        this.distanceIcon = rootView.findViewById(R.id.distance_icon);
        this.distanceTv = rootView.findViewById(R.id.distance_tv);
        this.onlineLayout = rootView.findViewById(R.id.online_layout);
        this.onlineDot = rootView.findViewById(R.id.online_dot);
        this.onlineTv = rootView.findViewById(R.id.online_tv);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardInfoDistanceBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CardInfoDistanceBinding(rootView);
    }
}
