/*
 * Avatar drawables for the "someone greeted you" bubble, by the viewer's sex. A value of 0 means
 * none configured and the bubble uses its default picture.
 */
package likeme

object LikeMeAvatarConfig {
    val femaleKey: String = "like_me_avatar_female"
    val maleKey: String = "like_me_avatar_male"
    private val values = HashMap<String, Int>()

    fun getInt(key: String, default: Int): Int = values[key] ?: default

    fun putInt(key: String, value: Int) {
        values[key] = value
    }
}
