/*
 * Home card style "Gamma" (HomeCardStyleConfig "gamma"). The eight Greek-named styles
 * are the eight non-default say-hi card styles of app.sayhi; the code does not name the pairs, so
 * they are paired in the order both sets are listed. This one binds as OverlayTextStyle.
 */
package card

import app.sayhi.CardStyle
import app.sayhi.OverlayTextStyle

object CardStyleGamma : CardStyle by OverlayTextStyle
