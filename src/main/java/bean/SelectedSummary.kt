/*
 * Size of the selected-song queue with the id and name of songs from it.
 */
package bean

data class SelectedSummary(val count: Int, val songId: String?, val songName: String?)
