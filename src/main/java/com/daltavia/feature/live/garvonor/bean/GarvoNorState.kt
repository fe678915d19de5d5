/*
 * A gift dragon round announced in the room, and whether the client should ask the server again.
 */
package com.daltavia.feature.live.garvonor.bean

import domain.IdiomChainInfo

data class GarvoNorState(val info: IdiomChainInfo, val needRequest: Boolean)
