/*
 * The 1v1 match screen (MelveRenMatchFragmentNew) as MelveRenActivity drives it; it has no room
 * while matching.
 */
package app.melveren

import melveren.IMelveRen

interface MelveRenPage : IMelveRen
