/*
 * A singleton that holds the fixed label text for real-name verification.
 */
package app.verify

object VerifyConstants {
    val label = "实名认证"
}
