/*
 * Binds R.layout.live_invite_dialog, the room invite pop-up: the dialog container, the invite view in
 * it and the loading view shown until the invite is laid out. bind throws, naming the missing child id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.ui.live.video.widget.view.NewInviteDialogView;

import me.daltavia.R;

public final class LiveInviteDialogBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout dialogView;
    public final NewInviteDialogView inviteView;
    public final View loadingView;

    private LiveInviteDialogBinding(FrameLayout root, FrameLayout dialogView, NewInviteDialogView inviteView, View loadingView) {
        this.root = root;
        this.dialogView = dialogView;
        this.inviteView = inviteView;
        this.loadingView = loadingView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static LiveInviteDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // own layout_ attributes are not applied and the root is left unattached.
        return bind(inflater.inflate(R.layout.live_invite_dialog, null, false));
    }

    public static LiveInviteDialogBinding bind(View rootView) {
        // Checked in this order, so with several missing the message names the first: if
        // invite_view and loading_view are both absent, it reports invite_view.
        int[] ids = {R.id.dialog_view, R.id.invite_view, R.id.loading_view};
        for (int id : ids) {
            // This loop only proves presence; the views are looked up a second time below.
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
        }
        // The second lookup uses rootView.findViewById; assigning the results to FrameLayout and
        // NewInviteDialogView throws ClassCastException if a view has another type.
        return new LiveInviteDialogBinding((FrameLayout) rootView, rootView.findViewById(R.id.dialog_view),
                rootView.findViewById(R.id.invite_view), rootView.findViewById(R.id.loading_view));
    }
}
