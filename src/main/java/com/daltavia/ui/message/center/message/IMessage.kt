/*
 * Single entry point that every message type implements to build its payload and send it.
 */
package com.daltavia.ui.message.center.message

interface IMessage {
    fun send()
}
