/*
 * Stand-in for Agora's KTV API scenario module (not served by any registry): why a role switch failed.
 */
package ktvapi

enum class SwitchFailReason { JOIN_CHANNEL_FAIL, NO_PERMISSION, MUSIC_NOT_LOADED }
