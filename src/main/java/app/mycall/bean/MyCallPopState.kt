/*
 * One greeting group offered in the chat: its id and name, and the list's trace id that goes back
 * with it when it is sent.
 */
package app.mycall.bean

data class MyCallPopState(val id: Long, val name: String?, val traceId: String?)
