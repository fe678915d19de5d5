/*
 * View binding of one section that the home card layouts include (home_card module): the gifts the member received.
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

public final class CardInfoGiftsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView giftsTitleTv;
    @NonNull
    public final LinearLayout giftsContainer;

    private CardInfoGiftsBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.giftsTitleTv = rootView.findViewById(R.id.gifts_title_tv);
        this.giftsContainer = rootView.findViewById(R.id.gifts_container);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardInfoGiftsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CardInfoGiftsBinding(rootView);
    }
}
