/*
 * Options for one navigation started from a fragment: the request code for a result and the
 * fragment whose onActivityResult receives it.
 */
package route

import androidx.fragment.app.Fragment

class NavigateOptions {
    var requestCode: Int = -1
    var fragment: Fragment? = null
}
