/*
 * The 1v1 room screen (MelveRenFragment) as MelveRenActivity drives it.
 */
package page

import melveren.IMelveRen

interface LoveVideoPage : IMelveRen
