/*
 * Typed access to R.layout.item_pk_record: one past PK battle, with the opponent's and the
 * signed-in member's avatars, the score, the time and the two result labels.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

/**
 * The root is kept private and reached only through getRoot. The six child views are public final
 * fields.
 */
public final class PkRecordItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView avatar;
    public final ImageView selfAvatar;
    public final TextView score;
    public final TextView time;
    public final TextView leftResult;
    public final TextView rightResult;

    /**
     * Each child is found once here. An id absent from the layout leaves its field null, since no
     * check follows. A root that is not a LinearLayout throws ClassCastException.
     */
    private PkRecordItemBinding(View root) {
        rootView = (LinearLayout) root;
        avatar = root.findViewById(R.id.pk_record_avatar);
        selfAvatar = root.findViewById(R.id.pk_record_self_avatar);
        score = root.findViewById(R.id.pk_record_score);
        time = root.findViewById(R.id.pk_record_time);
        leftResult = root.findViewById(R.id.pk_record_left_result);
        rightResult = root.findViewById(R.id.pk_record_right_result);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToRoot false and adding the view afterwards means the returned view is
     * always the record row itself. A null parent combined with attachToParent true fails at
     * addView.
     */
    public static PkRecordItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pk_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PkRecordItemBinding(root);
    }
}
