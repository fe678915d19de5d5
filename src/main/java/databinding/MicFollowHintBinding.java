/*
 * Binds R.layout.mic_follow_hint, the follow prompt for a mic partner: avatar, nickname, hint and
 * the action button.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

public final class MicFollowHintBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView avatarImage;
    public final TextView nicknameText;
    public final TextView hintText;
    public final TextView actionButton;

    /**
     * The cast makes a root of any other class throw ClassCastException. Children come from
     * findViewById with no check here, so a field holds null when the layout has no view with that
     * id, and callers then get null from it.
     */
    private MicFollowHintBinding(View root) {
        this.root = (LinearLayout) root;
        avatarImage = root.findViewById(R.id.avatar_image);
        nicknameText = root.findViewById(R.id.nickname_text);
        hintText = root.findViewById(R.id.hint_text);
        actionButton = root.findViewById(R.id.action_button);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so nothing is attached and the root's layout_ attributes produce no
     * LayoutParams. The container that later adds getRoot() supplies them.
     */
    public static MicFollowHintBinding inflate(LayoutInflater inflater) {
        return new MicFollowHintBinding(inflater.inflate(R.layout.mic_follow_hint, null, false));
    }
}
