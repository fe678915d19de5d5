/*
 * Binds R.layout.sln, a RelativeLayout root that also serves as contentLayout. The layout holds an
 * included bar wrapped in its own binding, a RefreshLayout and a RecyclerView. bind resolves the
 * three children in order and throws, naming the first absent ID.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.view.common.RefreshLayout;

import me.daltavia.R;

public final class RefreshListBinding implements ViewBinding {
    public final RelativeLayout contentLayout;

    /**
     * A nested binding for the view found under R.id.Gj, not the view itself.
     */
    public final RefreshListBarBinding includedBar;

    public final RefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final RelativeLayout root;

    public RefreshListBinding(RelativeLayout root, RelativeLayout contentLayout,
            RefreshListBarBinding includedBar, RefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.includedBar = includedBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static RefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.sln, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout missing a required child fails here with the same exception as a direct bind
        // call.
        return bind(root);
    }

    public static RefreshListBinding bind(View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
            // ClassCastException before any ID is searched.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.Gj;
            // Found as a plain View, then passed to RefreshListBarBinding.bind. The field keeps
            // that nested binding.
            View includedBar = ViewBindings.findChildViewById(rootView, id);
            if (includedBar == null) {
                break missingId;
            }
            RefreshListBarBinding binding_includedBar = RefreshListBarBinding.bind(includedBar);

            id = R.id.WG;
            RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.VI;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is passed twice, so root and contentLayout always refer to the same view.
            return new RefreshListBinding((RelativeLayout) rootView, contentLayout,
                    binding_includedBar, refreshLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
