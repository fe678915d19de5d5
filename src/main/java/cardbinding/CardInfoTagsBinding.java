/*
 * View binding of one section that the home card layouts include (home_card module): the profile tag chips.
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

public final class CardInfoTagsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View tagsLayout;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout tagsFlow;

    private CardInfoTagsBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.tagsLayout = rootView.findViewById(R.id.tags_layout);
        this.tagsFlow = rootView.findViewById(R.id.tags_flow);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardInfoTagsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CardInfoTagsBinding(rootView);
    }
}
