/*
 * Binds R.layout.reward_gift_dialog, the match-task reward gift dialog (the name is the one its
 * dialog imports): the opening effect, the gift with its backdrop and value, the two candidates and
 * the send button. bind throws, naming the first missing child id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.ui.base.view.CustomSVGAImageView;

import me.daltavia.R;

/**
 * svgaView is the only optional child; bind requires all the others.
 */
public final class RewardViewModel implements ViewBinding {
    public final FrameLayout root;
    /**
     * Null when the layout has no svga_view child, so callers must check it before use.
     */
    @Nullable
    public final CustomSVGAImageView svgaView;
    public final ImageView ivGiftBg;
    public final ImageView ivGift;
    public final LinearLayout ll;
    public final TextView tvGiftValue;
    public final ImageView ivCandidateOne;
    public final ImageView ivCandidateTwo;
    public final TextView btnSend;

    private RewardViewModel(FrameLayout root, @Nullable CustomSVGAImageView svgaView, ImageView ivGiftBg,
            ImageView ivGift, LinearLayout ll, TextView tvGiftValue, ImageView ivCandidateOne,
            ImageView ivCandidateTwo, TextView btnSend) {
        this.root = root;
        this.svgaView = svgaView;
        this.ivGiftBg = ivGiftBg;
        this.ivGift = ivGift;
        this.ll = ll;
        this.tvGiftValue = tvGiftValue;
        this.ivCandidateOne = ivCandidateOne;
        this.ivCandidateTwo = ivCandidateTwo;
        this.btnSend = btnSend;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates against parent without attaching so the parent's layout params apply, adds the view
     * only on request (parent must then be non-null), and lets bind resolve the children.
     */
    public static RewardViewModel inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reward_gift_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * svgaView is looked up with no check, so if it is absent it stays null instead of failing.
     * The required children are checked one at a time inside the labeled block. Each sets id
     * before its lookup, and a null result breaks out with id naming that child. For example, if
     * iv_gift_bg and iv_gift are found but ll is not, the break leaves id at R.id.ll and the
     * exception names ll.
     */
    public static RewardViewModel bind(View rootView) {
        CustomSVGAImageView svgaView = ViewBindings.findChildViewById(rootView, R.id.svga_view);
        int id;
        // The label lets any failed lookup jump straight to the shared throw after the block,
        // skipping the remaining lookups. Only full success reaches the return inside.
        missingId: {
            id = R.id.iv_gift_bg;
            ImageView ivGiftBg = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftBg == null) break missingId;
            id = R.id.iv_gift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) break missingId;
            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) break missingId;
            id = R.id.tv_gift_value;
            TextView tvGiftValue = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftValue == null) break missingId;
            id = R.id.iv_candidate_one;
            ImageView ivCandidateOne = ViewBindings.findChildViewById(rootView, id);
            if (ivCandidateOne == null) break missingId;
            id = R.id.iv_candidate_two;
            ImageView ivCandidateTwo = ViewBindings.findChildViewById(rootView, id);
            if (ivCandidateTwo == null) break missingId;
            id = R.id.btn_send;
            TextView btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) break missingId;
            // The cast to FrameLayout throws ClassCastException for a root of any other class.
            return new RewardViewModel((FrameLayout) rootView, svgaView, ivGiftBg, ivGift, ll, tvGiftValue,
                    ivCandidateOne, ivCandidateTwo, btnSend);
        }
        // The String named missingId does not clash with the label of the same name, because Java
        // keeps labels and variables apart. getResourceName gives the full resource name of the
        // failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
