/*
 * The real-name verification service the server assigns for a scene: its provider type and the
 * address of its page.
 */
package service

data class AuthService(val type: String? = null, val url: String? = null)
