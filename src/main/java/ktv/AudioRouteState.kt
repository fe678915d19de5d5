/*
 * A single flag telling whether audio goes to a headset or Bluetooth device.
 */
package ktv

data class AudioRouteState(
    val isHeadSetOrBlueToothDevice: Boolean
)
