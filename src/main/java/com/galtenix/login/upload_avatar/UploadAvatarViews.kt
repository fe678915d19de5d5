/*
 * Looks up the upload-avatar screen's child views by resource id, and each lookup returns null
 * when that id is not in the searched hierarchy. The extension functions make the findViewById
 * calls. The plain functions below take the root view as an argument and delegate to them, so
 * callers get the same result from either form.
 */
package com.galtenix.login.upload_avatar

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.daltavia.view.common.Loading
import me.daltavia.R

internal fun View.findUploadAvatarLoadingView(): Loading? = findViewById(R.id.upload_avatar_loading)
internal fun View.findUploadAvatarCameraButtonView(): View? = findViewById(R.id.upload_avatar_camera_bt)
internal fun View.findUploadAvatarPictureButtonView(): View? = findViewById(R.id.upload_avatar_picture_bt)
internal fun View.findUploadAvatarDescTextView(): TextView? = findViewById(R.id.upload_avatar_desc_tv)
internal fun View.findUploadAvatarTitleTextView(): TextView? = findViewById(R.id.upload_avatar_title_tv)
internal fun View.findUploadAvatarExampleImageView(): ImageView? = findViewById(R.id.upload_avatar_example_iv)
internal fun View.findPhotoLayoutView(): View? = findViewById(R.id.layout_photo)
internal fun View.findCameraLayoutView(): View? = findViewById(R.id.layout_camera)

/**
 * These wrappers add no logic of their own. A change to an id or a return type belongs in the
 * matching extension above, so that both forms stay in step.
 */
internal fun findUploadAvatarLoading(view: View): Loading? = view.findUploadAvatarLoadingView()
internal fun findUploadAvatarCameraButton(view: View): View? = view.findUploadAvatarCameraButtonView()
internal fun findUploadAvatarPictureButton(view: View): View? = view.findUploadAvatarPictureButtonView()
internal fun findUploadAvatarDescText(view: View): TextView? = view.findUploadAvatarDescTextView()
internal fun findUploadAvatarTitleText(view: View): TextView? = view.findUploadAvatarTitleTextView()
internal fun findUploadAvatarExampleImage(view: View): ImageView? = view.findUploadAvatarExampleImageView()
internal fun findPhotoLayout(view: View): View? = view.findPhotoLayoutView()
internal fun findCameraLayout(view: View): View? = view.findCameraLayoutView()
