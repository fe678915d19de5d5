/*
 * Single-method callback that runs one action each time execute is called.
 */
package me.status

interface MeActionListener {
    fun execute()
}
