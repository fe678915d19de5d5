/*
 * Binds R.layout.moment_select_friends, the friends picker of the moment publish page: the close
 * button, the submit button, the refreshable friends list, the empty view and the loading view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrovan.core.uikit.view.UiKitLoadingView;
import com.obrovan.core.uikit.view.UiKitPlaceholderView;
import com.obrovan.core.uikit.view.UiKitRefreshLayout;

import me.daltavia.R;

public final class SelectFriendsBinding implements ViewBinding {
    private final LinearLayout root;
    /**
     * dismissView is typed as plain View, so any view class under dismiss_view is accepted.
     */
    public final View dismissView;
    public final TextView tvFriendsDialogSubmit;
    public final UiKitRefreshLayout vpFriendsDialogRefresh;
    public final RecyclerView rvFriendsDialogList;
    public final UiKitPlaceholderView placeholderView;
    public final UiKitLoadingView loadingView;

    /**
     * Each field comes from findViewById, which searches root and its descendants and returns null
     * when nothing carries the id. Any public view field may therefore be null; the constructor
     * does not throw for a missing view.
     */
    private SelectFriendsBinding(LinearLayout root) {
        this.root = root;
        dismissView = root.findViewById(R.id.dismiss_view);
        tvFriendsDialogSubmit = root.findViewById(R.id.tv_friends_dialog_submit);
        vpFriendsDialogRefresh = root.findViewById(R.id.vp_friends_dialog_refresh);
        rvFriendsDialogList = root.findViewById(R.id.rv_friends_dialog_list);
        placeholderView = root.findViewById(R.id.placeholder_view);
        loadingView = root.findViewById(R.id.loading_view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The only factory. It inflates with no parent and without attaching, so the root's layout_
     * attributes get no LayoutParams until a caller adds it to a container. The cast throws
     * ClassCastException if the layout root is not a LinearLayout.
     */
    public static SelectFriendsBinding inflate(LayoutInflater inflater) {
        return new SelectFriendsBinding((LinearLayout) inflater.inflate(R.layout.moment_select_friends, null, false));
    }
}
