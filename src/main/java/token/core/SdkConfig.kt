/*
 * Settings of TokenManager: the SDK's app key and options, how many init attempts and how long a
 * token may be, and the waits (ms) for the init lock, the init permit and the session read.
 */
package token.core

interface SdkConfig {
    fun key(): String
    fun options(): Map<String, String>
    fun maxInitCount(): Int
    fun maxTokenLength(): Int
    fun initLockTimeout(): Long
    fun semaphoreTimeout(): Long
    fun refreshDelay(): Long
}
