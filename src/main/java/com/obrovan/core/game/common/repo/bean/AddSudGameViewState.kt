/*
 * The game view to put into the room's game panel (remove false, the vendor's view), or the
 * request to take it out again (remove true, no view).
 */
package com.obrovan.core.game.common.repo.bean

import android.view.View

data class AddSudGameViewState(val remove: Boolean, val view: View?)
