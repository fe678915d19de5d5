/*
 * The chat screen's view model of the chat's pop-up clicks. The chat's input fragments (InputBottomAudioFragment)
 * share one per chat screen through the screen's Koin scope; no file of the first commit reads a
 * member of it, so it holds none.
 */
package popup

import androidx.lifecycle.ViewModel

class PopupClickViewModel : ViewModel()
