/*
 * Whether this is a published (release) build: not a debug build (BuildConfig.DEBUG). Published
 * builds hide the developer configuration entries.
 */
package build

object PublishConfig {
    @JvmStatic
    val isPublish: Boolean
        get() = !BuildConfig.DEBUG
}
