/*
 * Reporting hook: an event name plus a lambda that fills its string parameters.
 */
package com.opensource.svgaplayer.trace

interface ISvgaTrace{
    /**
     * @param eventName 事件
     * @param query 事件参数
     */
    fun track(eventName:String, query:((HashMap<String,String>)->Unit)?=null)
}
