/*
 * Typed binding of the layout view_conversation_tab_search. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ViewConversationTabSearchBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract typed holder for the search bar's six views. ViewConversationTabSearchBindingImpl
 * resolves them by id and passes them up, and callers use the public final fields directly instead
 * of looking views up.
 */
public abstract class ViewConversationTabSearchBinding extends ViewDataBinding {
    public final android.widget.TextView btnSearch;
    public final android.widget.ImageView clearImgButton;
    public final android.widget.EditText editText;
    public final android.widget.LinearLayout layoutConversationSearch;
    /**
     * This field and layoutHide are typed as plain View, so only View methods are available on
     * them without a cast.
     */
    public final android.view.View layoutConversationSearchMask;
    public final android.view.View layoutHide;

    /**
     * Parameters arrive in the same order as the fields. The subclass passes 0 for localFieldCount
     * because it observes nothing.
     */
    protected ViewConversationTabSearchBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView btnSearch,
            android.widget.ImageView clearImgButton,
            android.widget.EditText editText,
            android.widget.LinearLayout layoutConversationSearch,
            android.view.View layoutConversationSearchMask,
            android.view.View layoutHide) {
        super(bindingComponent, root, localFieldCount);
        this.btnSearch = btnSearch;
        this.clearImgButton = clearImgButton;
        this.editText = editText;
        this.layoutConversationSearch = layoutConversationSearch;
        this.layoutConversationSearchMask = layoutConversationSearchMask;
        this.layoutHide = layoutHide;
    }

    /**
     * Inflates R.layout.view_conversation_tab_search and returns the binding for the newly
     * inflated tree. It attaches to root only when attachToRoot is true.
     */
    public static ViewConversationTabSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_conversation_tab_search, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes are not
     * turned into layout parameters; the caller supplies them when adding the view to a container.
     */
    public static ViewConversationTabSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * For a view already inflated from this layout. The cast throws ClassCastException if the
     * binding returned is of another type.
     */
    public static ViewConversationTabSearchBinding bind(View view) {
        return (ViewConversationTabSearchBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_conversation_tab_search);
    }
}
