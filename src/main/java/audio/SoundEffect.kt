/*
 * A KTV sound effect as the KTV repositories apply it: the reverb preset (ReverbMode) under this name.
 */
package audio

typealias SoundEffect = ReverbMode
