/*
 * Buffering settings handed to the video player with its service config; the defaults are the
 * player's own.
 */
package loadcontrol

class LoadControl
