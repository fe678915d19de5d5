/*
 * The logger the engine factories hand to their event handlers; lines carry the "MlRtc" prefix.
 */
package app.rtc

import logging.Logger

object LogSink : Logger {
    override fun v(tag: String, msg: String) = super.v("MlRtc:$tag", msg)
    override fun d(tag: String, msg: String) = super.d("MlRtc:$tag", msg)
    override fun i(tag: String, msg: String) = super.i("MlRtc:$tag", msg)
    override fun w(tag: String, msg: String) = super.w("MlRtc:$tag", msg)
    override fun e(tag: String, msg: String, t: Throwable?) = super.e("MlRtc:$tag", msg, t)
}
