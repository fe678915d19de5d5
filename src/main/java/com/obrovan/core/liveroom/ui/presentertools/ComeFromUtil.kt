/*
 * The presenter tool scene (LiveRoomScene) under the name several tools use.
 */
package com.obrovan.core.liveroom.ui.presentertools

typealias ComeFromUtil = LiveRoomScene
