/*
 * Holds the load control given to a player, which defaults to a new one.
 */
package player

import loadcontrol.LoadControl

data class PlayerServiceConfig (
        var loadControl: LoadControl = LoadControl()
)
