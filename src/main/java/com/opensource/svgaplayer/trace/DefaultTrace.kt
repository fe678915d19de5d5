/*
 * Reports each tracked event by writing it to the error log.
 */
package com.opensource.svgaplayer.trace

import com.opensource.svgaplayer.utils.log.LogUtils

class DefaultTrace:ISvgaTrace{

    private val TAG = DefaultTrace::class.java.simpleName

    override fun track(eventName: String, query: ((HashMap<String, String>) -> Unit)?) {
        val params = HashMap<String,String>()
        // The caller's lambda fills the map; with a null lambda, name and error print as null.
        query?.invoke(params)
        LogUtils.error(
            TAG,
            "track:: eventName=$eventName, svgaName=${params["name"]}, error=${params["error"]}"
        )
    }
}
