/*
 * Typed access to the views of R.layout.ui_screens_item_report_option (root LinearLayout): inflate builds the layout, bind finds
 * each child by id and throws naming the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.daltavia.R;

/**
 * Holds the row plus its click area, check icon and text. Instances come only from bind.
 */
public final class ItemReportOptionBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout clickArea;
    public final ImageView checkIcon;
    public final TextView optionText;

    private ItemReportOptionBinding(LinearLayout root, LinearLayout clickArea, ImageView checkIcon, TextView optionText) {
        this.root = root;
        this.clickArea = clickArea;
        this.checkIcon = checkIcon;
        this.optionText = optionText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Convenience form that builds a detached row with no parent.
     */
    public static ItemReportOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemReportOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the row itself is returned and handed to bind.
        View root = inflater.inflate(R.layout.ui_screens_item_report_option, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemReportOptionBinding bind(View rootView) {
        int id;
        // Lookups run in order: click area, check icon, then text. id holds whichever was last
        // tried, so on a break it names the first missing view. For example, a missing check icon
        // leaves id as R.id.report_option_check, and the text is never looked up.
        missingId: {
            id = R.id.report_option_click_area;
            LinearLayout clickArea = ViewBindings.findChildViewById(rootView, id);
            if (clickArea == null) {
                break missingId;
            }
            id = R.id.report_option_check;
            ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }
            id = R.id.report_option_text;
            TextView optionText = ViewBindings.findChildViewById(rootView, id);
            if (optionText == null) {
                break missingId;
            }
            // The root is cast unchecked, so a non-LinearLayout root throws ClassCastException.
            return new ItemReportOptionBinding((LinearLayout) rootView, clickArea, checkIcon, optionText);
        }
        // Reached only through a break; the message carries the resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
