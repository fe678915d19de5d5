/*
 * The presenter tool scene (LiveRoomScene) under the name the PK and reward tools use.
 */
package com.obrovan.core.liveroom.ui.presentertools

typealias PresenterToolScene = LiveRoomScene
