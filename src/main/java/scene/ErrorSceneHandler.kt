/*
 * Routes a server error that belongs to a screen's scene (for example the recent-visitor list refused
 * with code 50056) to the handler that screen registered for it; a scene with no handler is ignored.
 */
package scene

class ErrorSceneHandler private constructor() {
    enum class Scene { RECENT_VISITOR }

    private val handlers = HashMap<Scene, () -> Unit>()

    fun register(scene: Scene, handler: () -> Unit) {
        handlers[scene] = handler
    }

    fun unregister(scene: Scene) {
        handlers.remove(scene)
    }

    fun handle(scene: Scene) {
        handlers[scene]?.invoke()
    }

    companion object {
        @JvmStatic
        val instance: ErrorSceneHandler by lazy { ErrorSceneHandler() }
    }
}
