/*
 * Where the ZEGO game repository gets the member's engine token from (the server's answer, read
 * by ZegoGameRepoImpl.getGameToken: success, the token, else the error message).
 */
package com.obrovan.core.game.zego.repo.datasource

import kotlinx.coroutines.Deferred

interface IZegoGameDataSource {
    fun getZegoToken(): Deferred<ZegoTokenResponse?>
}
