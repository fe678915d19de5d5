/*
 * Typed access to the views of R.layout.ui_screens_section (root LinearLayout): inflate builds the layout, bind finds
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

public final class SectionBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView titleTv;

    private SectionBinding(LinearLayout root, TextView titleTv) {
        this.root = root;
        this.titleTv = titleTv;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Builds a detached section with no parent, so its root has no parent-derived layout params
     * until a caller adds it somewhere.
     */
    public static SectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is never attached during inflation. It is added to parent afterwards when asked,
     * so parent must be non-null in that case.
     */
    public static SectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_screens_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SectionBinding bind(View rootView) {
        int id;
        // The labeled block lets a failed lookup break straight to the throw below. id keeps the
        // last id tried, and that is the one the message names.
        missingId: {
            id = R.id.title_tv;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when nothing matches.
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            return new SectionBinding((LinearLayout) rootView, titleTv);
        }
        // Reached only through the break. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
