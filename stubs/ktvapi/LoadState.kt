/*
 * Stand-in for Agora's KTV API scenario module (not served by any registry): how far a song's music is loaded.
 */
package ktvapi

enum class LoadState { LOAD_NONE, LOADING, LOADED, LOAD_FAILED }
