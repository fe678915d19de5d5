/*
 * Typed access to the views of R.layout.ui_screens_item_report_data (root LinearLayout): inflate builds the layout, bind finds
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
 * Holds the row plus its click area, title and check icon. Instances come only from bind.
 */
public final class ItemReportDataBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout clickArea;
    public final TextView titleText;
    public final ImageView checkIcon;

    private ItemReportDataBinding(LinearLayout root, LinearLayout clickArea, TextView titleText, ImageView checkIcon) {
        this.root = root;
        this.clickArea = clickArea;
        this.titleText = titleText;
        this.checkIcon = checkIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Convenience form that builds a detached row with no parent.
     */
    public static ItemReportDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemReportDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the row itself is returned and handed to bind.
        View root = inflater.inflate(R.layout.ui_screens_item_report_data, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemReportDataBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so on a break it names the first missing view. For
        // example, if the click area is found but the title is not, id holds
        // R.id.report_data_title and the check icon is never looked up.
        missingId: {
            id = R.id.report_data_click_area;
            LinearLayout clickArea = ViewBindings.findChildViewById(rootView, id);
            if (clickArea == null) {
                break missingId;
            }
            id = R.id.report_data_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.report_data_check;
            ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }
            // The root is cast unchecked, so a non-LinearLayout root throws ClassCastException.
            return new ItemReportDataBinding((LinearLayout) rootView, clickArea, titleText, checkIcon);
        }
        // Reached only through a break from the block above, with id naming the missing child.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
