/*
 * Stand-in for the FaceUnity beauty SDK (not served by any registry; a renderer, not rebuilt): the AI
 * kit keeps the face landmark quality and the small-face switch the app sets.
 */
package com.faceunity.core.faceunity

class FUAIKit private constructor() {
    var faceLandmarkQuality = 0
        private set
    var detectSmallFace = false
        private set

    fun faceProcessorSetFaceLandmarkQuality(quality: Int) {
        faceLandmarkQuality = quality
    }

    fun fuFaceProcessorSetDetectSmallFace(enable: Boolean) {
        detectSmallFace = enable
    }

    companion object {
        private val instance = FUAIKit()

        @JvmStatic
        fun getInstance(): FUAIKit = instance
    }
}
