/*
 * Binds R.layout.hall_stage_empty, an empty seat of the hall stage: seat icon, host badge, the
 * seat's title and its value line.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

public final class HallStageEmptyBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView emptyIcon;
    public final ImageView hostBadge;
    public final TextView title;
    public final TextView subtitle;

    /**
     * Each child is looked up with findViewById and nothing checks the result, so a field is null
     * when its id is missing from the layout.
     */
    private HallStageEmptyBinding(View root) {
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        this.root = (LinearLayout) root;
        emptyIcon = root.findViewById(R.id.empty_icon);
        hostBadge = root.findViewById(R.id.host_badge);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static HallStageEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Giving parent with attachToRoot false still lets the inflater build layout params from
        // parent.
        View root = inflater.inflate(R.layout.hall_stage_empty, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, where the
            // Kotlin bindings skip the add.
            parent.addView(root);
        }
        return new HallStageEmptyBinding(root);
    }
}
