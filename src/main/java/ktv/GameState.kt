/*
 * A message shown over a live room (the top float error strip and the room's event messages): its text
 * and what kind of message it is. An empty msg means "nothing to show" for that source.
 */
package ktv

data class GameState(val msg: String?, val kind: Kind = Kind.Error) {
    constructor(msg: String?, level: Style.Level) : this(msg, Kind.Error)
    constructor(msg: String?, scene: Error.Scene) : this(msg, Kind.Error) {
        this.scene = scene
    }

    /** The connection an error message comes from, when its sender names one. */
    var scene: Error.Scene? = null
        private set

    /** The room's top error strip for this message, by the connection it comes from. */
    fun toTopFloatErrorState(): toperror.TopFloatErrorState = toperror.TopFloatErrorState(
        when (scene) {
            Error.Scene.RTC -> toperror.TopFloatErrorState.Type.RtcError
            Error.Scene.NET -> toperror.TopFloatErrorState.Type.NetError
            else -> toperror.TopFloatErrorState.Type.ImError
        },
        msg
    )

    enum class Kind { Exit, Stop, Room, Error, Text, Warning }

    object Style {
        enum class Level { DEFAULT }
    }

    object Error {
        /** Which connection the error comes from (NIM: the IM chat room). */
        enum class Scene { NIM, RTC, NET }
    }
}
