/*
 * The real-name verification flows the server offers; value is the scene name sent with requests.
 */
package scene

enum class AuthScene(val value: String) {
    FV_BIO_ONLY("FV_BIO_ONLY"),
    RP_BIO_ONLY("RP_BIO_ONLY");

    companion object {
        /** The scene with this value; an unknown or missing value falls back to RP_BIO_ONLY. */
        @JvmStatic
        fun fromValue(value: String?): AuthScene = values().firstOrNull { it.value == value } ?: RP_BIO_ONLY
    }
}
