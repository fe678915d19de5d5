/*
 * Home card style "Zeta" (HomeCardStyleConfig "zeta"). The eight Greek-named styles
 * are the eight non-default say-hi card styles of app.sayhi; the code does not name the pairs, so
 * they are paired in the order both sets are listed. This one binds as SayHiViewBinder.
 */
package card

import app.sayhi.CardStyle
import app.sayhi.SayHiViewBinder

object CardStyleZeta : CardStyle by SayHiViewBinder
