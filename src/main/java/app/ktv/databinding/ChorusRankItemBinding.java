/*
 * Typed access to R.layout.chorus_rank_item: avatar, tag, nickname, score and grade of a chorus rank row.
 */
package app.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

/**
 * Holds the views of one chorus rank row, found once when the binding is built, so an adapter can
 * fill the row without searching the view tree again.
 */
public final class ChorusRankItemBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView ivAvatar;

    public final ImageView ivTag;

    public final TextView tvNickname;

    public final TextView tvScore;

    public final ImageView ivGrade;

    /**
     * Each child is looked up by id inside root; an id missing from the layout leaves its field
     * null instead of failing here.
     */
    private ChorusRankItemBinding(LinearLayout root) {
        this.root = root;
        this.ivAvatar = root.findViewById(R.id.iv_avatar);
        this.ivTag = root.findViewById(R.id.iv_tag);
        this.tvNickname = root.findViewById(R.id.tv_nickname);
        this.tvScore = root.findViewById(R.id.tv_score);
        this.ivGrade = root.findViewById(R.id.iv_grade);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ChorusRankItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still applies the parent's layout params; the view is
        // added by hand only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.chorus_rank_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs the layout's root element to be a LinearLayout, or it throws
        // ClassCastException.
        return new ChorusRankItemBinding((LinearLayout) root);
    }
}
