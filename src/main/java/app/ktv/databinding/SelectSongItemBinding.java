/*
 * Typed access to R.layout.select_song_item: song name, singer and the pick button of a song row.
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
 * Holds a song row's three text views so a view holder can set the name, the singer and the pick
 * button without looking them up on each bind.
 */
public final class SelectSongItemBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView tvSongName;

    public final TextView tvSinger;

    public final TextView tvSelect;

    /**
     * The ids are looked up once in root; any the layout lacks leave their field null.
     */
    private SelectSongItemBinding(LinearLayout root) {
        this.root = root;
        this.tvSongName = root.findViewById(R.id.tv_song_name);
        this.tvSinger = root.findViewById(R.id.tv_singer);
        this.tvSelect = root.findViewById(R.id.tv_select);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SelectSongItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent's layout params are used without adding the row; it
        // is added only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.select_song_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root element must be a LinearLayout for this cast.
        return new SelectSongItemBinding((LinearLayout) root);
    }
}
