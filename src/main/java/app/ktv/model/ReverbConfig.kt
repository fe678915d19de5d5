/*
 * One reverb preset in the KTV picker: its icon, the preset and whether it is the chosen one.
 */
package app.ktv.model

import audio.ReverbMode

class ReverbConfig(enabled: Boolean, val iconRes: Int, val reverbType: ReverbMode) {
    var isSelected: Boolean = enabled
}
