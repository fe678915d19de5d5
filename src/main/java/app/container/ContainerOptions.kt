/*
 * Plain settings holder whose defaults give the standard mode, non-immersive, and white colors.
 */
package app.container

import android.graphics.Color

class ContainerOptions(
    val mode:Int = ContainerLauncher.MODE_STANDARD,
    val immersive:Boolean = false,
    val statusColor:Int= Color.WHITE,
    val backgrandColor: Int= Color.WHITE,
    val navigationColor: Int= Color.WHITE
)
