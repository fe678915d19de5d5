/*
 * Posted after a photo upload to the member's album (SendPhotoActivity): whether it worked and the
 * message to show; the member detail screens refresh the album on success.
 */
package com.daltavia.ui.member_detail.event

class EventUploadImage(val success: Boolean, val message: String?)
