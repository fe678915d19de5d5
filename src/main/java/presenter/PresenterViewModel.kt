/*
 * The PK room's view model under the name the magic-emoji and no-talk tools use.
 */
package presenter

typealias PresenterViewModel = viewmodel.PkLiveViewModel
