/*
 * The member the ZEGO engine plays as and whether it runs against the test environment, read
 * from the game session the room fills in.
 */
package com.obrovan.core.game.zego.repo

import session.GameSession

internal val userId: String get() = GameSession.userId
internal val mUserNickname: String get() = GameSession.nickname
internal val mUserAvatar: String get() = GameSession.avatar
internal val isTestEnv: Boolean get() = GameSession.sandbox
