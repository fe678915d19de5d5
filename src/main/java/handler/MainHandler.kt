/*
 * The main-looper handler, under the name the PK room's message list imports it.
 */
package handler

typealias MainHandler = mainthread.MainHandler
