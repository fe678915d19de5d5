/*
 * On a hot start the splash ad shows again only when at least intervalMillis (30 minutes by
 * default) have passed since it was last shown.
 */
package splashad

object SplashIntervalChecker {
    var intervalMillis: Long = 30 * 60 * 1000L

    fun isOverInterval(now: Long, lastExposeTime: Long): Boolean = now - lastExposeTime >= intervalMillis
}
