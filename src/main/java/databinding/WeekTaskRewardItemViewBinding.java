/*
 * Typed access to the views of R.layout.ui_screens_week_task_reward_item (root LinearLayout): inflate builds the layout, bind finds
 * each child by id and throws naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.daltavia.R;

public final class WeekTaskRewardItemViewBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout backgroundView;
    public final ImageView iconImage;
    public final TextView amountText;
    public final TextView dayText;

    /**
     * Private, so instances come only from bind, after it has found every child.
     */
    private WeekTaskRewardItemViewBinding(LinearLayout root, LinearLayout backgroundView, ImageView iconImage, TextView amountText, TextView dayText) {
        this.root = root;
        this.backgroundView = backgroundView;
        this.iconImage = iconImage;
        this.amountText = amountText;
        this.dayText = dayText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from one and is never attached.
     */
    public static WeekTaskRewardItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WeekTaskRewardItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false, so the parent only supplies layout params here. When
        // attachToParent is true, parent must be non-null, or addView below throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.ui_screens_week_task_reward_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WeekTaskRewardItemViewBinding bind(View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break leaves id holding the first
        // missing child. The children are checked in field order: background, icon, amount, then
        // day.
        missingId: {
            id = R.id.week_task_item_background;
            LinearLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }
            id = R.id.week_task_item_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.week_task_item_amount;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.week_task_item_day;
            TextView dayText = ViewBindings.findChildViewById(rootView, id);
            if (dayText == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout; any other root throws
            // ClassCastException here.
            return new WeekTaskRewardItemViewBinding((LinearLayout) rootView, backgroundView, iconImage, amountText, dayText);
        }
        // Reached only through a break. getResourceName turns the id back into its resource name,
        // so a missing icon is reported by the week_task_item_icon entry's name, not by a raw
        // number.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
