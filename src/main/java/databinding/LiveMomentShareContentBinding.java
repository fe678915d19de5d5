/*
 * Binds R.layout.live_moment_share_content, the room card of the share dialog: cover, live mark,
 * room title, action button and the audio-room label.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.daltavia.view.common.LiveVideoSvgView;

import me.daltavia.R;

public final class LiveMomentShareContentBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView coverImage;
    public final LiveVideoSvgView svgView;
    public final TextView titleView;
    public final TextView actionButton;
    public final TextView extraLabel;

    /**
     * No view is checked, so any child field is null when its id is absent from the layout.
     */
    private LiveMomentShareContentBinding(View root) {
        // Throws ClassCastException unless the layout's root is a FrameLayout.
        this.root = (FrameLayout) root;
        coverImage = root.findViewById(R.id.live_share_cover);
        svgView = root.findViewById(R.id.live_share_svg);
        titleView = root.findViewById(R.id.live_share_content_title);
        actionButton = root.findViewById(R.id.live_share_action);
        extraLabel = root.findViewById(R.id.live_share_extra_label);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static LiveMomentShareContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachToRoot is false.
        View root = inflater.inflate(R.layout.live_moment_share_content, parent, false);
        if (attachToParent) {
            // This add throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return new LiveMomentShareContentBinding(root);
    }
}
