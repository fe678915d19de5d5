/*
 * Mutable record of one animation's progress through the load stages, with frame counts and error
 * details.
 */
package com.opensource.svgaplayer.trace

class SvgaTraceData{
    var page:String? = null
    var svgaName:String? = null
    var decodeSuccess:Boolean = false
    var error:String? = ""
    var frames:Int = 0
    var playFrames:Int = 0
    var stage:Stage =
        Stage.Request
    var stackInfo:String? = null

    fun isError():Boolean{
        // Counts as an error unless decoding succeeded and both frame counts are non-zero, so a
        // freshly created record is always an error.
        return !decodeSuccess || frames == 0 || playFrames == 0
    }

    override fun toString(): String {
        return "SvgaTraceData{page:$page, svgaName:$svgaName, decodeSuccess:$decodeSuccess, error=$error, frames=$frames, playFrames=$playFrames, stage=$stage, stackInfo=$stackInfo}"
    }

    enum class Stage{
        Request,
        ActivityResource,
        Memory,
        Decode,
        Play,
        Stop
    }
}
