/*
 * Loads a chat row's avatar picture (null clears it).
 */
package avatar

import com.obrovan.core.uikit.view.avatar.Avatar

fun Avatar.loadAvatar(url: String?) = setAvatarUrl(url)
