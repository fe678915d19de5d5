/*
 * Typed access to the views of R.layout.ui_screens_phone_auth_one_key (one-key phone binding): title, subtitle,
 * bind button, the link to the other way of binding, the agreement checkbox and agreement text. A missing view
 * throws naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.daltavia.view.ClickSpanTextView;

import me.daltavia.R;

/**
 * Instances exist only through inflate. The constructor resolves all six children, so every field
 * is non-null once a binding is returned.
 */
public final class PhoneAuthOneKeyBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Button bindButton;
    public final TextView defaultAuthButton;
    public final CheckBox checkBox;
    public final ClickSpanTextView agreementView;

    /**
     * Lookup order follows field order, so when several ids are missing the exception names
     * title_text first, then subtitle_text, and so on. A view of an unexpected class, such as a
     * plain TextView at check_box, fails its cast instead.
     */
    private PhoneAuthOneKeyBinding(LinearLayout root) {
        this.root = root;
        this.titleText = (TextView) find(root, R.id.title_text);
        this.subtitleText = (TextView) find(root, R.id.subtitle_text);
        this.bindButton = (Button) find(root, R.id.bind_button);
        this.defaultAuthButton = (TextView) find(root, R.id.default_auth_button);
        this.checkBox = (CheckBox) find(root, R.id.check_box);
        this.agreementView = (ClickSpanTextView) find(root, R.id.agreement_view);
    }

    /**
     * findViewById also checks root itself. On a miss it throws NullPointerException carrying the
     * full resource name from getResourceName, so the crash names the absent id.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with parent but attachToRoot false so the parent's LayoutParams apply, then adds
     * the view only if attachToParent is true. parent must be non-null in that case, since addView
     * is called on it directly. The root must be a LinearLayout for the cast.
     */
    public static PhoneAuthOneKeyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_screens_phone_auth_one_key, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PhoneAuthOneKeyBinding((LinearLayout) root);
    }
}
