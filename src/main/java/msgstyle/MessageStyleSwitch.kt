/*
 * Whether the conversation list shows its new style: the app's conversation tab in its alternate
 * theme (the flavor config's conversation_tab.useAltTheme), whose rows use the new unread badge.
 */
package msgstyle

import com.daltavia.utils.VestAppUtils

object MessageStyleSwitch {
    @JvmStatic
    fun isNewStyle(): Boolean = VestAppUtils.useAltTheme()
}
