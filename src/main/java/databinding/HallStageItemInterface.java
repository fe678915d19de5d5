/*
 * Binds R.layout.hall_stage_item, an occupied seat of the hall stage: avatar with wreath, the
 * speaking effect behind it, the gift effect over it, host badge, mic icon, name and value line.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.obrovan.core.uikit.view.UiKitSVGAImageView;
import com.obrovan.core.uikit.view.avatar.AvatarView;

import me.daltavia.R;

public final class HallStageItemInterface implements ViewBinding {
    /**
     * The same LinearLayout that inflate created; getRoot returns this field.
     */
    public final LinearLayout root;
    public final AvatarView avatar;
    public final UiKitSVGAImageView micEffect;
    public final UiKitSVGAImageView effectView;
    public final ImageView hostBadge;
    public final ImageView micIcon;
    public final TextView nameText;
    public final TextView subtitle;

    /**
     * All seven children come from unchecked findViewById calls, so any of them is null when its
     * id is absent, and callers get no error until they use it.
     */
    private HallStageItemInterface(View root) {
        // The cast is the only check made here: it throws ClassCastException if the layout's root
        // is not a LinearLayout.
        this.root = (LinearLayout) root;
        avatar = root.findViewById(R.id.avatar);
        micEffect = root.findViewById(R.id.mic_effect);
        effectView = root.findViewById(R.id.effect_view);
        hostBadge = root.findViewById(R.id.host_badge);
        micIcon = root.findViewById(R.id.mic_icon);
        nameText = root.findViewById(R.id.name_text);
        subtitle = root.findViewById(R.id.subtitle);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static HallStageItemInterface inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the layout params parent would give,
        // before the optional add below.
        View root = inflater.inflate(R.layout.hall_stage_item, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return new HallStageItemInterface(root);
    }
}
