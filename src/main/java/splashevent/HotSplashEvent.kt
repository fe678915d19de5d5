/*
 * Posted when the app comes back to the foreground, so the main screen may show its splash ad.
 */
package splashevent

class HotSplashEvent
