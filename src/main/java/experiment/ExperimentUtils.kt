/*
 * Experiment switches read from the AB groups the server assigned (AbTestManager).
 */
package experiment

import app.abtest.AbTestManager

object ExperimentUtils {

    /** The "liked me" optimisation: group B of experiment likedme_opt gets the new VIP page flag. */
    @JvmStatic
    fun isLikedMeOptExp(): Boolean = AbTestManager.isInGroup("likedme_opt", "B")
}
