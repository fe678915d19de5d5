/*
 * Checks of the switches the server names by number (for example "244": pick the customer service
 * queue by matchmaker role). A switch is on when the v3 configuration lists its id in
 * enabled_switch_ids.
 */
package app.utils

import com.daltavia.utils.ConfigHolder

object StringUtils {
    @JvmStatic
    fun isEnabled(switchId: String?): Boolean =
        !switchId.isNullOrEmpty() && ConfigHolder.getV3Configuration()?.enabled_switch_ids?.contains(switchId) == true

    /** Whether the text is null or has no characters. */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
