/*
 * The presenter tool scene (LiveRoomScene) under the name the room PK button tool uses.
 */
package com.obrovan.core.liveroom.ui.presentertools

typealias PresenterSceneArg = LiveRoomScene
