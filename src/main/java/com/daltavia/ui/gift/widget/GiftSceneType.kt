/*
 * How the gift panel is opened in a room: from an interaction (a seat or the gift button) with a
 * fixed receiver.
 */
package com.daltavia.ui.gift.widget

enum class GiftSceneType(val value: String) {
    INTERACT_SCENE("interact_scene")
}
