/*
 * Typed access to the views of R.layout.ui_screens_choice_group (root LinearLayout): inflate builds the layout, bind finds
 * each child by id and throws naming the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.daltavia.R;

/**
 * Wraps a LinearLayout root and its one RecyclerView; instances come only from bind, which refuses
 * to build one without the list.
 */
public final class ChoiceGroupBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    private ChoiceGroupBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Same as the three-argument form with no parent and no attach, so the root's layout params
     * stay unresolved until the caller adds it somewhere.
     */
    public static ChoiceGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChoiceGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the view is added below only when asked, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.ui_screens_choice_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChoiceGroupBinding bind(View rootView) {
        int id;
        // id is set before the lookup so the throw after the block can name the missing view by
        // its resource name.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // Reached only when the list was found; the cast throws ClassCastException if the root
            // is not a LinearLayout.
            return new ChoiceGroupBinding((LinearLayout) rootView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
