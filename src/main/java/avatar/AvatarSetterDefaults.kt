/*
 * Passes an avatar URL to AvatarView.setAvatar and uses true in place of the given enabled flag
 * when the mask has value 2 set. A non-null marker throws.
 */
package avatar

import com.obrovan.core.uikit.view.avatar.AvatarView

object AvatarSetterDefaults {
    @JvmStatic
    fun setAvatar(view: AvatarView, url: String?, enabled: Boolean, mask: Int, marker: Any?) {
        if (marker != null) {
            throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setAvatar")
        }
        // Bit 2 of the mask means the caller left out enabled, which then defaults to true
        view.setAvatar(url, if ((mask and 2) != 0) true else enabled)
    }

    /** The call with enabled left out. */
    @JvmStatic
    fun setAvatar(view: AvatarView, url: String?) = setAvatar(view, url, true, 2, null)
}
