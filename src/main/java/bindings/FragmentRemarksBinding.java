/*
 * Typed access to R.layout.fragment_remarks: the member remarks page (title bar, the two remark
 * fields with their counters, submit, loader, and the half-screen backdrop and bar).
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltavia.view.common.Loading;
import com.daltavia.view.common.TitleBar2;

import me.daltavia.R;

/**
 * There is no bind method, so every instance comes from inflate over a freshly inflated
 * fragment_remarks root.
 */
public final class FragmentRemarksBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TitleBar2 titleBar;
    public final EditText memberRemark;
    public final TextView memberCount;
    public final EditText recommendRemark;
    public final TextView recommendCount;
    public final TextView submit;
    public final Loading loading;
    public final View transparentBackground;
    public final View halfScreenBar;

    private FragmentRemarksBinding(View root) {
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        rootView = (ConstraintLayout) root;
        // These lookups are unchecked: a missing id leaves its field null rather than failing
        // here.
        titleBar = root.findViewById(R.id.remarks_title_bar);
        memberRemark = root.findViewById(R.id.remarks_member_remark);
        memberCount = root.findViewById(R.id.remarks_member_count);
        recommendRemark = root.findViewById(R.id.remarks_recommend_remark);
        recommendCount = root.findViewById(R.id.remarks_recommend_count);
        submit = root.findViewById(R.id.remarks_submit);
        loading = root.findViewById(R.id.remarks_loading);
        transparentBackground = root.findViewById(R.id.remarks_transparent_background);
        halfScreenBar = root.findViewById(R.id.remarks_half_screen_bar);
    }

    /**
     * getRoot returns the private ConstraintLayout, the only way callers reach the root.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentRemarksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps inflate from attaching while parent still supplies layout params; attaching
        // happens below only when asked.
        View root = inflater.inflate(R.layout.fragment_remarks, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return new FragmentRemarksBinding(root);
    }
}
