/*
 * The chat screen's view model of the chat input's open bottom panel. The chat's input fragments (InputBottomAudioFragment)
 * share one per chat screen through the screen's Koin scope; no file of the first commit reads a
 * member of it, so it holds none.
 */
package draft

import androidx.lifecycle.ViewModel

class PanelViewModel : ViewModel()
