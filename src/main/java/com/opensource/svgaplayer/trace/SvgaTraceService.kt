/*
 * Reports SVGA parse results through the tracer held in SVGAModule.config, but only when
 * config.isTrace is set. Each report logs the name, then calls track with one shared event name
 * and a lambda that fills the parameter map. Success and failure are told apart by the "success"
 * value, "true" or "false", and a failure also carries its message under "error", which
 * DefaultTrace reads back together with "name".
 */
package com.opensource.svgaplayer.trace

import com.opensource.svgaplayer.SVGAModule
import com.opensource.svgaplayer.load.Key
import com.opensource.svgaplayer.load.SvgaExecutor
import com.opensource.svgaplayer.utils.log.LogUtils
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap

object SvgaTraceService{
    private val TAG = SvgaTraceService.javaClass.simpleName
    private var startTime = 0L
    private val excutor = SvgaExecutor.newExecutor()
    private val traceData = ConcurrentHashMap<String, ConcurrentHashMap<Key,SvgaTraceData>>()
    private val successData = LinkedHashSet<Key>()
    private val errorData = LinkedHashSet<Key>()
    /**
     * Event name shared by both parse success and parse failure reports.
     */
    private val event = "/svga_sdk/parse"
    private val event_page = "/svga_sdk_page"

    fun onStartUpdateData(page:String){
    }

    fun onDestroyUpdateData(page:String){
    }

    fun traceParseSuccess(name:String?){
        // Nothing is logged or tracked while tracing is off.
        if(SVGAModule.config.isTrace){
            LogUtils.info(TAG,"traceParseSuccess:: name=$name")
            SVGAModule.config.trace.track(event){ params->
                params["name"] = name.orEmpty()
                params["success"] = "true"
            }
        }
    }

    fun traceParseError(name:String?, error:String?){
        if(SVGAModule.config.isTrace){
            LogUtils.info(TAG,"traceParseSuccess:: name=$name")
            SVGAModule.config.trace.track(event){ params->
                params["name"] = name.orEmpty()
                params["success"] = "false"
                // A null error message is likewise sent as an empty string.
                params["error"] = error.orEmpty()
            }
        }
    }

    fun traceRequest(page:String, key: Key?, init:(SvgaTraceData)->Unit){
    }

    fun traceResource(page:String, key: Key?, init:(SvgaTraceData)->Unit){
    }

    fun traceDecodeError(page:String, key: Key?, init:(SvgaTraceData)->Unit){
    }

    fun traceDecode(page:String, key: Key?, init:(SvgaTraceData)->Unit){
    }

    fun tracePlay(page:String, key: Key?, init:(SvgaTraceData)->Unit){
    }

    fun traceMemory(page:String, key: Key?, init:(SvgaTraceData)->Unit){
    }

    fun traceStopError(page:String, key: Key?, init:(SvgaTraceData)->Unit){
    }

    // Per-stage tracing does nothing; only parse results are reported.
    private fun trace(page:String, init:(SvgaTraceData)->Unit, key: Key?, stage: SvgaTraceData.Stage){
    }
}
