/*
 * Sets the avatar picture (by URL) of a UikitAvatarView, as the chat title bar calls it.
 */
package avatar

import com.obrovan.core.uikit.view.avatar.UikitAvatarView

fun UikitAvatarView.setAvatar(url: String?) = setAvatarUrl(url)
