/*
 * Home card style "Delta" (HomeCardStyleConfig "delta"). The eight Greek-named styles
 * are the eight non-default say-hi card styles of app.sayhi; the code does not name the pairs, so
 * they are paired in the order both sets are listed. This one binds as PlainImageStyle.
 */
package card

import app.sayhi.CardStyle
import app.sayhi.PlainImageStyle

object CardStyleDelta : CardStyle by PlainImageStyle
