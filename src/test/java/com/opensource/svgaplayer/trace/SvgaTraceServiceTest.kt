/*
 * Checks the trace gate of the SVGA parse reports. A recording ISvgaTrace is put into the shared
 * SVGAModule.config, SvgaTraceService is called with tracing off and then on, and each recorded
 * event is compared as its name plus the map its query filled. The config is global, so tearDown
 * sets both switches back before other tests run.
 */
package com.opensource.svgaplayer.trace

import com.opensource.svgaplayer.SVGAModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SVGA parse results reach the player's tracer as "/svga_sdk/parse" events, only while tracing is on. */
@RunWith(RobolectricTestRunner::class)
class SvgaTraceServiceTest {

    private val events = ArrayList<Pair<String, Map<String, String>>>()
    private val recorder = object : ISvgaTrace {
        override fun track(eventName: String, query: ((HashMap<String, String>) -> Unit)?) {
            // Each event gets a fresh map, and a null query leaves that map empty.
            events += eventName to HashMap<String, String>().also { query?.invoke(it) }
        }
    }

    @After
    fun tearDown() {
        SVGAModule.config.isTrace = false
        SVGAModule.config.trace = DefaultTrace()
    }

    @Test
    fun parseResultsAreTracedOnlyWhenTracingIsOn() {
        SVGAModule.config.trace = recorder
        SvgaTraceService.traceParseSuccess("gift.svga")
        assertTrue(events.isEmpty())

        SVGAModule.config.isTrace = true
        SvgaTraceService.traceParseSuccess("gift.svga")
        // A null name is recorded as an empty string, and the error text goes under its own key.
        SvgaTraceService.traceParseError(null, "bad header")
        assertEquals("/svga_sdk/parse" to mapOf("name" to "gift.svga", "success" to "true"), events[0])
        assertEquals("/svga_sdk/parse" to mapOf("name" to "", "success" to "false", "error" to "bad header"), events[1])
    }
}
