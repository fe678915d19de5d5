/*
 * The camera scenes whose beauty settings are stored apart, by the prefix of their stored key
 * ("<value>beauty_effect_params").
 */
package scene

enum class SceneType(val value: String) {
    ONE2ONE_ROOM("one2one"),
    PARTY_ROOM("party")
}
