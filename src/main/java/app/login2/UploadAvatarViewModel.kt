/*
 * Drives the avatar upload screen. On creation it loads per-member title, description, example
 * image and button texts in parallel into state flows, which the screen reads through the getter
 * methods. A camera photo is uploaded directly. A gallery pick first emits a crop config holding
 * the source URI and a cache output URI; handleCropPhoto later uploads that output and adds a
 * signature taken from the source. Every path ends in uploadAvatar. Toasts, result codes and URLs
 * go out on shared flows with no replay, so only collectors active at emit time receive them.
 */
package app.login2

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import register.apm.RegisterApmTracker
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.login.bean.PictureCropConfig
import com.daltavia.ui.login.bean.TextThemeData
import com.daltavia.ui.me.events.EventUploadAvatar
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.PrefKeyHelper
import com.daltavia.utils.UriUtils
import com.daltavia.event.EventBusManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logger.Logger2
import me.daltavia.R
import media.FileFormatUtils
import app.login.ProfileRepository
import util.StringUtils

/**
 * 上传头像 ViewModel
 */
class UploadAvatarViewModel constructor(
    private val uploadAvatarRepo: ProfileRepository,
) : ViewModel() {
    private val tag: String = UploadAvatarViewModel::class.java.simpleName

    // 当前会员信息
    private val currentMember = ExtCurrentMember.mine(AppContextHolder.getContext())

    private val titleTheme: MutableStateFlow<TextThemeData?> = MutableStateFlow(null)
    private val descTheme: MutableStateFlow<TextThemeData?> = MutableStateFlow(null)
    /**
     * Holds (null, -1) until getExampleAvatar emits. After that it pairs the configured image text
     * with a bundled drawable, so a collector has both.
     */
    private val exampleAvatar: MutableStateFlow<Pair<String?, Int?>> = MutableStateFlow(Pair(null, -1))
    private val pictureButtonText: MutableStateFlow<String?> = MutableStateFlow(null)
    private val cameraButtonText: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Only the most recent gallery pick is kept. getPictureFilePath and handleCropPhoto read
     * `.value`, so they always act on the latest config, or on null before any pick.
     */
    private val pictureCropConfig: MutableStateFlow<PictureCropConfig?> = MutableStateFlow(null)

    // Toast 提示消息
    private val _successToast: MutableSharedFlow<String> = MutableSharedFlow()

    // 上传结果码
    private val _uploadResultCode: MutableSharedFlow<Int?> = MutableSharedFlow()

    // 上传成功后的新头像 URL
    private val _avatarUrl: MutableSharedFlow<String?> = MutableSharedFlow()

    // 上传完成事件，携带新头像 URL
    private val _uploadFinished: MutableSharedFlow<String?> = MutableSharedFlow()

    /**
     * ViewModel 初始化
     *
     * 初始化时并行加载标题、描述、示例头像及按钮文案
     */
    init {
        // Each loader runs in its own IO child of viewModelScope, so they run independently and
        // are cancelled together when the view model is cleared.
        viewModelScope.launch {
            launch(Dispatchers.IO) { getTitleTheme() }
            launch(Dispatchers.IO) { getDescTheme() }
            launch(Dispatchers.IO) { getExampleAvatar() }
            launch(Dispatchers.IO) { getPictureButtonText() }
            launch(Dispatchers.IO) { getCameraButtonText() }
        }
    }

    /**
     * 根据年龄 A/B 测试和性别加载示例头像及其默认图
     */
    private suspend fun getExampleAvatar() {
        val key: String
        val default: Int
        // The A/B check comes before gender, so a female member in the test still gets the age key
        // and drawable. getTitleTheme and getDescTheme use the same priority.
        if (isAgeAbTestEnabled()) {
            key = "upload_avatar_image_age"
            default = R.drawable.upload_avatar_age
        } else if (currentMember.isFemale()) {
            key = "upload_avatar_image_female"
            default = R.drawable.upload_avatar_female
        } else {
            key = "upload_avatar_image_male"
            default = R.drawable.upload_avatar_default
        }
        Logger2.i(tag, "upload_avatar -> getExampleAvatar :: key = $key")
        // The fetched text may be null; the drawable default is emitted alongside it either way.
        val avatarImage = uploadAvatarRepo.getConfigText(key)
        exampleAvatar.emit(avatarImage to default)
    }

    /**
     * 获取示例头像
     */
    fun getExampleAvatarFlow(): Flow<Pair<String?, Int?>> {
        return exampleAvatar
    }

    /**
     * 获取上传结果码
     */
    fun getUploadResultCodeFlow(): Flow<Int?> {
        return _uploadResultCode
    }

    /**
     * 检查是否启用了上传头像年龄 A/B 测试
     *
     * @return 是否启用年龄 A/B 测试
     */
    fun isAgeAbTestEnabled(): Boolean {
        return ConfigHolder.get().inUploadAvatarAgeAB()
    }

    /**
     * 根据所选图片文件计算签名
     *
     * @return 图片签名，可能为 null
     */
    fun getPictureFilePath(): String? {
        // The signature comes from the originally picked URI, not the cropped output.
        val fileUri = pictureCropConfig.value?.pictureUri
        return PrefKeyHelper.getSign(uriToFile(fileUri))
    }

    /**
     * 获取选择图片按钮文本
     */
    fun getPictureButtonTextFlow(): Flow<String?> {
        return pictureButtonText
    }

    /**
     * 根据性别加载选择图片按钮文本
     */
    private suspend fun getPictureButtonText() {
        // Button texts depend only on gender; the A/B test is not consulted.
        val key = if (currentMember.isFemale()) "upload_local_button_female" else "upload_local_button_male"
        val message = uploadAvatarRepo.getLocalizedText(key)
        pictureButtonText.emit(message)
    }

    /**
     * 获取标题文案
     */
    fun getTitleThemeFlow(): Flow<TextThemeData?> {
        return titleTheme
    }

    /**
     * 根据年龄 A/B 测试和性别加载标题文案
     */
    private suspend fun getTitleTheme() {
        val key = when {
            isAgeAbTestEnabled() -> "upload_avatar_title_age"
            currentMember.isFemale() -> "upload_avatar_title_female"
            else -> "upload_avatar_title_male"
        }
        titleTheme.emit(uploadAvatarRepo.getThemeText(key))
    }

    /**
     * 获取提示文案
     */
    fun getSuccessToastFlow(): Flow<String> {
        return _successToast
    }

    /**
     * Camera uploads pass isCamera = true, so no signature is added to the request.
     */
    fun handleCameraPhoto(filePath: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // An empty path ends here with a toast and no upload.
            if (StringUtils.isEmpty(filePath)) {
                _successToast.emit("美颜拍照失败")
                return@launch
            }
            uploadAvatar(File(filePath!!), true)
        }
    }

    fun handleCropPhoto() {
        viewModelScope.launch(Dispatchers.IO) {
            // A missing config or output URI yields a null file, which uploadAvatar rejects with
            // its own toast.
            val cropFile = uriToFile(pictureCropConfig.value?.outputUri)
            uploadAvatar(cropFile, false)
        }
    }

    fun handlePicturePhoto(fileUri: Uri?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (fileUri == null) {
                _successToast.emit("选择照片失败，请重新选择照片")
                return@launch
            }

            // A millisecond timestamp name gives each pick its own file in the cache dir, which is
            // used as the crop output.
            val photoName = "${System.currentTimeMillis()}.jpg"
            val cropUri = Uri.fromFile(File(AppContextHolder.getContext().cacheDir, photoName))

            val cropConfig = PictureCropConfig(fileUri, cropUri)
            // Emitting the config is what the screen observes to start cropping; nothing is
            // uploaded yet.
            pictureCropConfig.emit(cropConfig)
        }
    }

    /**
     * 处理上传结果
     *
     * @param isSuccess 是否上传成功
     * @param file 文件
     * @param successToast 成功提示文案
     */
    private suspend fun handleUploadAvatarResult(isSuccess: Boolean, file: File?, successToast: String) {
        // 删除已上传的本地照片文件
        file?.takeIf { file.exists() }?.delete()

        // The local file is deleted before this check, so it is removed whether or not the upload
        // succeeded.
        if (!isSuccess) return

        _successToast.emit(successToast)
        // The toast and the global upload event are only sent on success.
        EventBusManager.post(EventUploadAvatar())
    }

    /**
     * 获取上传成功后的新头像 URL
     */
    fun getAvatarUrl(): Flow<String?> {
        return _avatarUrl
    }

    /**
     * 上传头像
     *
     * @param file 文件
     * @param isCamera 是否是拍照
     */
    private suspend fun uploadAvatar(file: File?, isCamera: Boolean) {
        // Null, missing and zero-length files are all refused before any request is built.
        if (file == null || !file.exists() || file.length() == 0L) {
            _successToast.emit("获取照片失败，请重新拍照或选择其他照片")
            return
        }

        // 构建请求参数
        val params = hashMapOf<String?, String?>(
            "id" to (currentMember.id ?: ""),
            "token" to (currentMember.token ?: ""),
        )
        // 相册照片需附带签名
        if (!isCamera) {
            // Gallery uploads carry the source signature; a null signature is sent as an empty
            // string.
            val sign = getPictureFilePath()
            params["sign"] = sign ?: ""
        }

        val result = uploadAvatarRepo.uploadAvatar(currentMember.id, file, params)
        // A null result from the repository counts as a failure.
        val isSuccess = result?.first == true
        val response = result?.second

        // Reporting is wrapped so a failure here is only logged and the result is still emitted
        // below.
        try {
            val fileSize = file.length()
            // Falls back from the detected format to the name's extension, then to "unknown". For
            // example, "a.JPG" with no detected format gives "jpg"; a name without a dot gives ""
            // from substringAfterLast, so "unknown".
            val fileFormat = FileFormatUtils.getFormat(file)?.takeIf { !it.isBlank() }?.lowercase()
                ?: file.name.substringAfterLast('.', "").takeIf { !it.isBlank() }?.lowercase()
                ?: "unknown"
            // On success there is no error code, and the message is the server msg or the default
            // text. On failure the server's code and error are reported.
            val errorCode = if (isSuccess) null else response?.code?.toString()
            val errorMessage = if (isSuccess) response?.msg ?: "头像上传成功，请等待审核" else response?.error
            RegisterApmTracker.reportAvatarUploadResult(
                isSuccess,
                errorCode,
                errorMessage,
                fileSize,
                fileFormat
            )
        } catch (e: Exception) {
            Logger2.e(tag, "upload_avatar -> reportAvatarUploadResult error: ${e.message}")
        }

        // 更新上传结果
        _uploadResultCode.emit(8)
        // Both branches fall back to the same default text. On failure the value is never shown,
        // because handleUploadAvatarResult returns before emitting.
        val successMessage = if (isSuccess) response?.msg ?: "头像上传成功，请等待审核" else "头像上传成功，请等待审核"
        handleUploadAvatarResult(isSuccess, file, successMessage)

        // Failed uploads stop after the result code and file cleanup; no URL is emitted.
        if (!isSuccess) return

        // 发送上传成功事件
        val url = response?.avatar
        // The same URL, possibly null, goes to both flows, the avatar flow first.
        _avatarUrl.emit(url)
        _uploadFinished.emit(url)
    }

    private fun uriToFile(uri: Uri?): File? = uri?.let {
        if (uri.toString().startsWith("file://")) {
            File(uri.toString().replace("file://", ""))
        } else {
            File(UriUtils.getFilePath(AppContextHolder.getContext(), uri))
        }
    }

    fun getUploadFinished(): Flow<String?> {
        return _uploadFinished
    }

    /**
     * 获取相机按钮文本
     */
    fun getCameraButtonTextFlow(): Flow<String?> {
        return cameraButtonText
    }

    /**
     * Exposes the pending crop request set by handlePicturePhoto, starting at null.
     */
    fun getPictureCropConfig(): Flow<PictureCropConfig?> {
        return pictureCropConfig
    }

    /**
     * 获取描述文案
     */
    fun getDescThemeFlow(): Flow<TextThemeData?> {
        return descTheme
    }

    /**
     * 根据年龄 A/B 测试和性别加载描述文案
     */
    private suspend fun getDescTheme() {
        val key = when {
            isAgeAbTestEnabled() -> "upload_avatar_desc_age"
            currentMember.isFemale() -> "upload_avatar_desc_female"
            else -> "upload_avatar_desc_male"
        }
        descTheme.emit(uploadAvatarRepo.getThemeText(key))
    }

    /**
     * 根据性别加载相机按钮文本
     */
    private suspend fun getCameraButtonText() {
        val key = if (currentMember.isFemale()) "upload_camera_button_female" else "upload_camera_button_male"
        val message = uploadAvatarRepo.getLocalizedText(key)
        cameraButtonText.emit(message)
    }
}
