/*
 * Stand-in for Agora's KTV API scenario module (not served by any registry): a member's part in a song.
 */
package ktvapi

enum class KtvRole { SoloSinger, CoSinger, LeadSinger, Audience }
