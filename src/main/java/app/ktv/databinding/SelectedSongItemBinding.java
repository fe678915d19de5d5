/*
 * Typed access to R.layout.selected_song_item: queue position, song name, singer, who picked it,
 * and the presenter's top and delete buttons of a queued song row.
 */
package app.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

/**
 * Holds the six text views of a queued song row, found by id once, so binding a row only sets
 * their text, visibility and clicks.
 */
public final class SelectedSongItemBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView tvIndex;

    public final TextView tvSongName;

    public final TextView tvSinger;

    public final TextView tvNickname;

    public final TextView tvTop;

    public final TextView tvDelete;

    /**
     * Each id is looked up inside root; an id absent from the layout leaves its field null, and
     * this only shows up when the field is used.
     */
    private SelectedSongItemBinding(LinearLayout root) {
        this.root = root;
        this.tvIndex = root.findViewById(R.id.tv_index);
        this.tvSongName = root.findViewById(R.id.tv_song_name);
        this.tvSinger = root.findViewById(R.id.tv_singer);
        this.tvNickname = root.findViewById(R.id.tv_nickname);
        this.tvTop = root.findViewById(R.id.tv_top);
        this.tvDelete = root.findViewById(R.id.tv_delete);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SelectedSongItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the parent's layout params without attaching the
        // row. It is added to parent only when attachToParent is true, and parent must then not be
        // null.
        View root = inflater.inflate(R.layout.selected_song_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs the layout's root element to be a LinearLayout; any other root type
        // throws.
        return new SelectedSongItemBinding((LinearLayout) root);
    }
}
