package app.url

/**
 * WebUrl.kt
 */
class WebUrl(val url: String?)
