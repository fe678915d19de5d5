/*
 * The chat screen's view model of the chat's gradient income (the other side's earnings tiers). The chat's input fragments (InputBottomAudioFragment)
 * share one per chat screen through the screen's Koin scope; no file of the first commit reads a
 * member of it, so it holds none.
 */
package gradient

import androidx.lifecycle.ViewModel

class GradientIncomeViewModel : ViewModel()
