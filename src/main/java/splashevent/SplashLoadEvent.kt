/*
 * Posted when the splash ad page closes, so the main screen builds its tabs.
 */
package splashevent

class SplashLoadEvent
