/*
 * Experiment states of the signed-in member that the conversation list and the me tabs read. The
 * liked-me option (like_me_opt) is the one app.util.LoginState reads from the remote config.
 */
package login

object LoginState {
    /** Whether the liked-me options (like_me_opt) are delivered for this member. */
    @JvmStatic
    fun isLikedMeOptExp(): Boolean = app.util.LoginState.isLikeMeOptExperiment()

    /** With the liked-me options on, the list shows the "be_likeds" entry in place of "say_hello". */
    @JvmStatic
    fun showBeLikeds(): Boolean = isLikedMeOptExp()
}
