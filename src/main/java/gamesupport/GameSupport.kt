/*
 * Which room games this build can run: a game is named by its code tag, and a game without a tag
 * cannot be started.
 */
package gamesupport

object GameSupport {
    fun isSupported(codeTag: String?): Boolean = !codeTag.isNullOrEmpty()
}
