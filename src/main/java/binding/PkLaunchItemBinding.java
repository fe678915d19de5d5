/*
 * Typed access to R.layout.item_pk_launch: one member of the PK / link-up invite list, with the
 * section title, live badge, avatar, name, room type, info tags and the action button.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.daltavia.ui.live.pk_live.view.PkInfoTagView;
import com.daltavia.view.common.LiveVideoSvgView;
import com.obrovan.core.uikit.view.UiKitWaveView;

import me.daltavia.R;

/**
 * Only bind exists, so the caller must supply a root already inflated from item_pk_launch; the
 * binding does no inflation of its own.
 */
public final class PkLaunchItemBinding implements ViewBinding {
    public final LinearLayout itemRoot;
    public final TextView titleText;
    public final UiKitWaveView waveView;
    public final View liveStatusBg;
    public final LiveVideoSvgView svgView;
    public final ImageView avatar;
    public final TextView nickname;
    public final TextView typeText;
    public final TextView actionButton;
    public final PkInfoTagView ageInfo;
    public final PkInfoTagView locationInfo;
    public final PkInfoTagView onlineInfo;

    private PkLaunchItemBinding(View root) {
        // The root itself must be a LinearLayout, or this cast throws ClassCastException.
        itemRoot = (LinearLayout) root;
        // None of these lookups is checked: a missing id leaves its field null, so a caller
        // reading titleBar-like fields of a layout variant without that child gets null.
        titleText = root.findViewById(R.id.pk_launch_title);
        waveView = root.findViewById(R.id.pk_launch_wave);
        liveStatusBg = root.findViewById(R.id.pk_launch_live_status_bg);
        svgView = root.findViewById(R.id.pk_launch_svg);
        avatar = root.findViewById(R.id.pk_launch_avatar);
        nickname = root.findViewById(R.id.pk_launch_nickname);
        typeText = root.findViewById(R.id.pk_launch_type);
        actionButton = root.findViewById(R.id.pk_launch_action);
        ageInfo = root.findViewById(R.id.pk_launch_age);
        locationInfo = root.findViewById(R.id.pk_launch_location);
        onlineInfo = root.findViewById(R.id.pk_launch_online);
    }

    /**
     * getRoot returns the same LinearLayout cast in the constructor, typed narrower than View.
     */
    @Override
    public LinearLayout getRoot() {
        return itemRoot;
    }

    /**
     * Each call runs all eleven child lookups again and returns a new binding; nothing is cached
     * between calls on the same root.
     */
    public static PkLaunchItemBinding bind(View root) {
        return new PkLaunchItemBinding(root);
    }
}
