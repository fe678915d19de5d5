/*
 * Binds R.layout.match_maker_reception, the reception screen shown after registration
 * (MatchMakerReceptionActivity): title bar with the skip text, the normal group (configured title,
 * description and picture), the family group, background, hint, register tip, commit button and
 * loading view. A missing view throws naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.daltavia.view.common.Loading;

import config.ConfigImageView;
import config.ConfigTextView;
import me.daltavia.R;

public final class MatchMakerReceptionBinding implements ViewBinding {
    /** The title bar: its root, centred title and right-hand text. */
    public static final class TitleBar {
        public final View root;
        public final TextView title;
        public final TextView rightText;

        /**
         * Package-private, so a TitleBar is built only by the outer constructor, from the view
         * found under mmr_title_bar.
         */
        TitleBar(View root) {
            this.root = root;
            // Searches only within the title bar view, so the same ids elsewhere on the screen are
            // not matched.
            this.title = (TextView) find(root, R.id.mmr_title);
            // Missing from the bar throws through find, like every other required view here.
            this.rightText = (TextView) find(root, R.id.rightText);
        }
    }

    public final FrameLayout root;
    public final ImageView ivBg;
    public final TitleBar titleBar;
    public final View registerTip;
    public final View normalGroup;
    public final ConfigTextView titleView;
    public final ConfigTextView descView;
    public final ConfigImageView imageView;
    public final View familyGroup;
    public final TextView tvHint;
    public final TextView btnCommit;
    public final Loading loadingView;

    /**
     * Lookups run in field order, so when several views are missing the first one in this list is
     * reported and the rest are never reached.
     */
    private MatchMakerReceptionBinding(FrameLayout root) {
        this.root = root;
        // find checks only presence; each cast throws ClassCastException if the view has another
        // type.
        this.ivBg = (ImageView) find(root, R.id.mmr_iv_bg);
        // The title bar's own children are resolved inside it, after the bar itself is found.
        this.titleBar = new TitleBar(find(root, R.id.mmr_title_bar));
        this.registerTip = find(root, R.id.mmr_register_tip);
        this.normalGroup = find(root, R.id.mmr_normal_group);
        this.titleView = (ConfigTextView) find(root, R.id.mmr_title_view);
        this.descView = (ConfigTextView) find(root, R.id.mmr_desc_view);
        this.imageView = (ConfigImageView) find(root, R.id.mmr_image_view);
        this.familyGroup = find(root, R.id.mmr_family_group);
        this.tvHint = (TextView) find(root, R.id.mmr_tv_hint);
        // Located by the same root-wide search, like every other field.
        this.btnCommit = (TextView) find(root, R.id.btnCommit);
        this.loadingView = (Loading) find(root, R.id.mmr_loading_view);
    }

    /**
     * Every view on this screen goes through this check, so a missing id fails construction
     * instead of leaving a null field.
     */
    private static View find(View root, int id) {
        // root.findViewById searches the whole subtree and also matches root itself, unlike the
        // findChildViewById used by the bind methods in other bindings.
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName returns the package:type/entry name, so the message names the exact
            // absent id.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Shorthand for a null parent and no attach, so no parent layout params apply and the root is
     * left unattached.
     */
    public static MatchMakerReceptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent for layout params, optionally attaches, and then binds every child
     * through bind.
     */
    public static MatchMakerReceptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.match_maker_reception, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere; it performs the same required-view checks as
     * inflate.
     */
    public static MatchMakerReceptionBinding bind(View root) {
        // The FrameLayout cast runs before any child lookup, so a wrong root type throws
        // ClassCastException ahead of any missing-view error.
        return new MatchMakerReceptionBinding((FrameLayout) root);
    }
}
