/*
 * View binding of one section that the home card layouts include (home_card module): name, gender and age, place, badges and number.
 * The including binding wraps the section's root with bind(view); the views are found under it.
 */
package cardbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

/**
 * Holds the section's root and the views found under it, with the gender-and-age pill and the
 * place pill gathered into the nested holders GenderAge and Position.
 */
public final class CardInfoBaseBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView nicknameTv;
    @NonNull
    public final View creatorLabelBg;
    @NonNull
    public final ImageView excellentCreatorIv;
    @NonNull
    public final TextView creatorLabelTv;
    @NonNull
    public final GenderAge genderAge;
    @NonNull
    public final Position position;
    @NonNull
    public final LinearLayout identityTagContainer;
    @NonNull
    public final TextView uidTv;

    /**
     * Each view is looked up once, here, so a caller reads the fields instead of searching the
     * view tree on every bind.
     */
    private CardInfoBaseBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.nicknameTv = rootView.findViewById(R.id.nickname_tv);
        this.creatorLabelBg = rootView.findViewById(R.id.creator_label_bg);
        this.excellentCreatorIv = rootView.findViewById(R.id.excellent_creator_iv);
        this.creatorLabelTv = rootView.findViewById(R.id.creator_label_tv);
        // GenderAge and Position search the same root, not a child view of it, so their ids must
        // differ from every other id in this section.
        this.genderAge = new GenderAge(rootView);
        this.position = new Position(rootView);
        this.identityTagContainer = rootView.findViewById(R.id.identity_tag_container);
        this.uidTv = rootView.findViewById(R.id.uid_tv);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardInfoBaseBinding bind(@NonNull View rootView) {
        // The explicit check still runs because a Java caller can pass null despite @NonNull; the
        // exception names the argument rather than failing later inside findViewById.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CardInfoBaseBinding(rootView);
    }

    /** The gender and age pill. */
    public static final class GenderAge {
        @NonNull
        public final View genderBg;
        @NonNull
        public final ImageView genderIv;
        @NonNull
        public final TextView ageTv;

        /**
         * Package-private, so only CardInfoBaseBinding builds this holder, from the section root
         * it was bound to.
         */
        GenderAge(@NonNull View rootView) {
            genderBg = rootView.findViewById(R.id.gender_bg);
            genderIv = rootView.findViewById(R.id.gender_iv);
            ageTv = rootView.findViewById(R.id.age_tv);
        }
    }

    /** The place pill. */
    public static final class Position {
        @NonNull
        public final View positionBg;
        @NonNull
        public final ImageView positionIv;
        @NonNull
        public final TextView positionTv;

        /**
         * Like GenderAge, it reads its three views straight from the section root when the binding
         * is built.
         */
        Position(@NonNull View rootView) {
            positionBg = rootView.findViewById(R.id.position_bg);
            positionIv = rootView.findViewById(R.id.position_iv);
            positionTv = rootView.findViewById(R.id.position_tv);
        }
    }
}
