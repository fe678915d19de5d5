/*
 * Typed access to the views of R.layout.ui_screens_item_checkable_option (root LinearLayout): inflate builds the layout, bind finds
 * each child by id and throws naming the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.daltavia.R;

/**
 * Holds the inflated row and its two children. The constructor is private, so instances come only
 * from bind, directly or through inflate.
 */
public final class ItemCheckableOptionBinding implements ViewBinding {
    public final LinearLayout root;
    public final CheckedTextView optionText;
    public final ImageView satisfactionIcon;

    private ItemCheckableOptionBinding(LinearLayout root, CheckedTextView optionText, ImageView satisfactionIcon) {
        this.root = root;
        this.optionText = optionText;
        this.satisfactionIcon = satisfactionIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Builds a detached row with no parent, so the row gets no layout params from a parent.
     */
    public static ItemCheckableOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCheckableOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false and added by hand below, so the
        // view handed to bind is the row itself rather than the parent.
        View root = inflater.inflate(R.layout.ui_screens_item_checkable_option, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCheckableOptionBinding bind(View rootView) {
        int id;
        // id is overwritten before each lookup, so after any break it still holds the id that was
        // not found. Lookups run in order: text, then icon.
        missingId: {
            id = R.id.checkable_option_text;
            CheckedTextView optionText = ViewBindings.findChildViewById(rootView, id);
            if (optionText == null) {
                break missingId;
            }
            id = R.id.checkable_option_satisfaction;
            ImageView satisfactionIcon = ViewBindings.findChildViewById(rootView, id);
            if (satisfactionIcon == null) {
                break missingId;
            }
            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException here.
            return new ItemCheckableOptionBinding((LinearLayout) rootView, optionText, satisfactionIcon);
        }
        // Reached only through a break. For example, if the text is found but the icon is not, id
        // still holds R.id.checkable_option_satisfaction, and the message ends with its resource
        // name, in the form package:id/checkable_option_satisfaction.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
