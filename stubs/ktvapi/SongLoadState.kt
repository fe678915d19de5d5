/*
 * Stand-in for Agora's KTV API scenario module (not served by any registry): a song being loaded, who leads it and how far it is loaded.
 */
package ktvapi

class SongLoadState(val songId: String, val mainSingerUid: Int, var state: LoadState)
