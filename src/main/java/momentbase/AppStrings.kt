/*
 * Texts of the moment lists: the two network failures that get the "network" placeholder (the
 * messages ErrorMessageHelper shows when the phone is offline or the connection fails).
 */
package momentbase

import me.daltavia.R

object AppStrings {
    @JvmField val ERROR_MESSAGE_1 = R.string.app_net_error_first
    @JvmField val ERROR_MESSAGE_2 = R.string.app_net_error_second
}
