/*
 * Typed access to the views of R.layout.ui_screens_university_item (root LinearLayout): inflate builds the layout, bind finds
 * each child by id and throws naming the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.daltavia.R;

/**
 * Wraps one university row. Both the root and the name view are required; the name view is checked
 * in bind.
 */
public final class UniversityItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView nameTv;

    private UniversityItemBinding(LinearLayout root, TextView nameTv) {
        this.root = root;
        this.nameTv = nameTv;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Convenience form with no parent, giving an unattached row whose root has no parent-derived
     * layout params.
     */
    public static UniversityItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached and then added to parent when requested, so the returned
     * binding always wraps the row itself.
     */
    public static UniversityItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_screens_university_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UniversityItemBinding bind(View rootView) {
        int id;
        // Any failed lookup breaks out of the labeled block to the throw. id holds the id of that
        // failed lookup.
        missingId: {
            id = R.id.name_tv;
            // Searches only beneath rootView, so an id on the root view itself would not match.
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new UniversityItemBinding((LinearLayout) rootView, nameTv);
        }
        // Builds the message from the resource's package:type/entry name rather than the raw
        // integer.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
