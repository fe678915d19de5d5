/*
 * Experiment states of the signed-in member that the pay entry points read.
 */
package app.util

import com.daltavia.utils.ConfigHolder

object LoginState {
    /** Whether the liked-me options (like_me_opt) are delivered for this member. */
    @JvmStatic
    fun isLikeMeOptExperiment(): Boolean = ConfigHolder.getV3Configuration()?.like_me_opt != null
}
