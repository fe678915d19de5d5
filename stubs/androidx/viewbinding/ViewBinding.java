/*
 * Stand-in for the view binding runtime (androidx.databinding:viewbinding), which no registry
 * serves here: the interface every generated binding implements.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
