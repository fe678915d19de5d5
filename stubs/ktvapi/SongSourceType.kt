/*
 * Stand-in for Agora's KTV API scenario module (not served by any registry): where songs come from (a music file's URL or a content-centre song code).
 */
package ktvapi

enum class SongSourceType { SONG_URL, SONG_CODE }
