/*
 * Binds R.layout.live_moment_share, the frame of the live room's share dialogs: title, content
 * container and the two buttons.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

public final class LiveMomentShareBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout frame;
    public final TextView titleView;
    public final FrameLayout container;
    public final TextView leftButton;
    public final TextView rightButton;

    /**
     * Children come from findViewById without checks, so a field is null if its id is missing.
     */
    private LiveMomentShareBinding(View root) {
        this.root = (LinearLayout) root;
        // frame is the same LinearLayout object as root, not a separate child view.
        frame = (LinearLayout) root;
        titleView = root.findViewById(R.id.live_share_title);
        container = root.findViewById(R.id.live_share_container);
        leftButton = root.findViewById(R.id.live_share_left_button);
        rightButton = root.findViewById(R.id.live_share_right_button);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout_ attributes are not applied and the view stays unattached
     * until the caller places it.
     */
    public static LiveMomentShareBinding inflate(LayoutInflater inflater) {
        return new LiveMomentShareBinding(inflater.inflate(R.layout.live_moment_share, null, false));
    }
}
