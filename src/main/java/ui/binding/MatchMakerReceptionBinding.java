/*
 * Binds R.layout.match_maker_reception_cards, the reception screen that offers rooms as a grid of
 * cards (MatchMakerReceptionActivity2): toolbar with title and right-hand text, register tip, the
 * card list and the loading view. A missing view throws naming its id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltavia.view.common.Loading;

import me.daltavia.R;

public final class MatchMakerReceptionBinding implements ViewBinding {
    /** The toolbar: its root, centred title and right-hand text. */
    public static final class Toolbar {
        public final View root;
        public final TextView title;
        public final TextView rightText;

        Toolbar(View root) {
            this.root = root;
            this.title = (TextView) find(root, R.id.mmrc_title);
            this.rightText = (TextView) find(root, R.id.rightText);
        }
    }

    public final FrameLayout root;
    public final Toolbar toolbar;
    public final View registerTip;
    public final RecyclerView recyclerView;
    public final Loading loadingView;

    private MatchMakerReceptionBinding(FrameLayout root) {
        this.root = root;
        this.toolbar = new Toolbar(find(root, R.id.mmrc_toolbar));
        this.registerTip = find(root, R.id.mmrc_register_tip);
        this.recyclerView = (RecyclerView) find(root, R.id.mmrc_recycler_view);
        this.loadingView = (Loading) find(root, R.id.mmrc_loading_view);
    }

    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static MatchMakerReceptionBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.match_maker_reception_cards, null, false);
        return new MatchMakerReceptionBinding((FrameLayout) root);
    }
}
