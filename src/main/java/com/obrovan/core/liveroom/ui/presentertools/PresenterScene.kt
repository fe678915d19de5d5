/*
 * The presenter tool scene (LiveRoomScene) under the name the KTV tool uses.
 */
package com.obrovan.core.liveroom.ui.presentertools

typealias PresenterScene = LiveRoomScene
