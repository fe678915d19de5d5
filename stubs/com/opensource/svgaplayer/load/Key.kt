/* Stand-in for the forked SVGAPlayer library (not served by any registry): only what the app calls. */
package com.opensource.svgaplayer.load

/** Identifies one SVGA resource (its source and size). */
data class Key(val source: String, val width: Int = 0, val height: Int = 0)
