/*
 * Stand-in for Agora's BeautyAPI scenario module (source Agora hands out to copy into an app, served by no registry): the mirror mode of the front and the back camera.
 */
package io.agora.beautyapi

data class CameraConfig(
    val frontMirror: MirrorMode = MirrorMode.MIRROR_LOCAL_REMOTE,
    val backMirror: MirrorMode = MirrorMode.MIRROR_NONE
)
