/*
 * Tag shown beside a create-room choice: a text, or else an image.
 */
package com.daltavia.feature.live.open.repo.datasource.resp

data class CreateRoomTag(
    val text: String? = null,
    val image_url: String? = null
)
