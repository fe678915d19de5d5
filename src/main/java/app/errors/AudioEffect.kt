/*
 * The audio effect the RTC controller applies (addEffect): the KTV reverb preset under this name.
 */
package app.errors

typealias AudioEffect = audio.ReverbMode
