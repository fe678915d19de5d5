/*
 * A medal picture in a chat row's text: the medal's bitmap or drawable drawn in place of its
 * placeholder text, centred on the line.
 */
package chatmsg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class MedalSpan : ImageSpan {
    constructor(context: Context, bitmap: Bitmap?) : super(context, bitmap!!, ALIGN_CENTER)
    constructor(drawable: Drawable?) : super(drawable!!.apply { if (bounds.isEmpty) setBounds(0, 0, intrinsicWidth, intrinsicHeight) }, ALIGN_CENTER)
}
