/*
 * The KTV reverb presets: code is what the per-account setting stores, label what the picker shows.
 */
package audio

enum class ReverbMode(val code: String, val label: String) {
    ORIGIN("ORIGIN", "原声"),
    POP("POP", "流行"),
    KTV("KTV", "KTV"),
    CONCERT("CONCERT", "演唱会"),
    STUDIO("STUDIO", "录音棚"),
}
