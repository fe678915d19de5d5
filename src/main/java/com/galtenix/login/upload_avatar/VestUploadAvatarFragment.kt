/*
 * Lets the user pick an avatar from the gallery or camera, crops it to a square with UCrop and
 * passes each result to a view model shared with the parent fragment. A click asks for the runtime
 * permission first. Once it is granted, the camera or photo chooser activity is started for a
 * result. onActivityResult routes each result by request code to the view model. The view model's
 * crop-config flow then calls handleCropPicture, whose UCrop result comes back through
 * onActivityResult again. Flows collected in initViewModel drive the title and description themes,
 * button texts, toasts and the loading indicator. The layout itself is chosen per app flavor.
 */
package com.galtenix.login.upload_avatar

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.obrovan.core.common.utils.ToastUtil
import com.yalantis.ucrop.UCrop
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.login.bean.PictureCropConfig
import com.daltavia.ui.login.bean.TextThemeData
import com.daltavia.ui.me.avatar.BeautyCameraActivity
import com.daltavia.ui.picture_viewer.ChoosePhotoActivity
import com.daltavia.utils.VestAppUtils
import app.ext.isFragmentAlive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logger.Logger2
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionModule
import permission2.Permissions
import api.appeal.PermissionDialogHelper
import permissiontype.PermissionTypes
import permissiontype.PictureTypes
import router.Router
import zj.SensorsTracker
import util.StringUtils
import app.login2.UploadAvatarViewModel

class VestUploadAvatarFragment: Fragment() {

    private val TAG: String = VestUploadAvatarFragment::class.java.simpleName
    /**
     * Read from the "sensor_title" argument in onCreate and sent with every click-tracking event;
     * it stays null if the argument is missing.
     */
    private var mSensorTitle: String? = null
    /**
     * Cached root view that every find* lookup goes through; it is null until onCreateView runs.
     */
    var mView:View? = null

    /**
     * Scoped to the parent fragment through requireParentFragment, so this fragment must be hosted
     * as a child fragment and shares state with its parent.
     */
    internal val mViewModel: UploadAvatarViewModel by viewModel(ownerProducer = { requireParentFragment() })

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK is handled, so cancelled picks or crops do nothing and the loading
        // indicator is never shown for them; unknown request codes also fall through.
        if(resultCode == Activity.RESULT_OK){
            when(requestCode){
                REQUEST_CODE_PICTURE_PHOTO -> handlePicturePhotoResult(data)
                REQUEST_CODE_CAMERA_PHOTO -> handleCameraPhotoResult(data)
                REQUEST_CODE_CROP_PHOTO -> {
                    // The loading view is shown before the crop is handed over; it is hidden again
                    // only when the upload result-code flow emits, where null maps to GONE.
                    setLoadingVisibility(View.VISIBLE)
                    mViewModel.handleCropPhoto()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSensorTitle = arguments?.getString("sensor_title")
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated once and the cached instance is returned on any later onCreateView
        // call.
        if(mView == null){
            mView = inflater.inflate(resolveVestLayoutId(),container,false)

        }
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * 检查动态权限
     */
    private fun checkPermissions(isCamera: Boolean) {
        // The camera needs the CAMERA permission type and the gallery needs the PICTURE type; both
        // are also reused below for the denied-in-context check.
        val modulePermissions = if (isCamera) {
            arrayOf(PermissionTypes.Type.CAMERA)
        } else {
            arrayOf(PictureTypes.PictureItem.PICTURE)
        }

        PermissionModule.getPermissionStore().request(requireContext(), modulePermissions, object : PermissionDialogHelper.DefaultPermissionListener() {
            override fun onDenied(permissions: MutableList<String>): Boolean {
                // If the fragment is detached, returning true skips the default handling, since
                // requireActivity would throw.
                activity ?: return true
                // The rationale check looks only at the first denied permission.
                val shouldShowRequestPermissionRationale = if (!permissions.isNullOrEmpty()) {
                     ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permissions[0])
                } else false
                val anyDeniedInContext = Permissions.anyDeniedInContext(requireContext(), modulePermissions.flatMap { it.getPermissions().toList() }.toMutableList())
                // The default denial handling runs only when permissions were denied, are still
                // denied in this context, and the system will not show a rationale. Every other
                // case returns true.
                return if (!permissions.isNullOrEmpty() && anyDeniedInContext && !shouldShowRequestPermissionRationale) {
                    super.onDenied(permissions)
                } else {
                    true
                }
            }

            override fun onGranted(permissions: MutableList<String>): Boolean {
                if (isCamera) {
                    startBeautyCameraActivity()
                } else {
                    startChoosePhotoActivity()
                }
                return super.onGranted(permissions)
            }
        })
    }

    /**
     * 拍照返回处理
     */
    private fun handleCameraPhotoResult(data: Intent?) {
        // The camera activity returns the file in the "path" extra; a missing extra is passed on
        // as null.
        mViewModel.handleCameraPhoto(data?.getStringExtra("path"))
    }

    /**
     * 打开摄像头处理
     */
    private fun handleClickCamera() {
        checkPermissions(true)
    }

    /**
     * 打开相册处理
     */
    private fun handleClickPicture() {
        checkPermissions(false)
    }

    /**
     * 裁剪图片处理
     */
    internal fun handleCropPicture(config: PictureCropConfig?) {
        // Crop configs arrive from a flow and may come after the fragment is gone, where
        // requireContext would throw.
        if(!isFragmentAlive()){return}
        // The source URI and output URI must both be present; otherwise no crop is started and
        // nothing is reported.
        if (config != null && config.pictureUri != null && config.outputUri != null) {
            val uCrop = UCrop.of(config.pictureUri, config.outputUri)
            val options = UCrop.Options()
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
            // 设置最大缩放比例 20倍
            options.setMaxBitmapSize(3000)
            options.setMaxScaleMultiplier(20f)
            // 是否显示边框
            options.setShowCropFrame(true)
            // Zero rows and columns hide the grid lines, while the frame set above stays visible.
            options.setCropGridColumnCount(0)
            options.setCropGridRowCount(0)
            // 根布局背景色
            options.setRootViewBackgroundColor(Color.GRAY)
            // 设置裁剪比例 1:1
            uCrop.withAspectRatio(1f, 1f)
            uCrop.withOptions(options)
            // 设置最大输出尺寸
            uCrop.withMaxResultSize(config.maxResultWidth, config.maxResultHeight)
            // Started with the fragment so the result returns to this fragment's onActivityResult
            // under UCrop.REQUEST_CROP.
            uCrop.start(requireContext(), this)
        }
    }

    /**
     * Only results whose "camera_type" is "image_uri" are used, and only the first URI in the list
     * is taken; other types or an empty list are ignored.
     */
    private fun handlePicturePhotoResult(data: Intent?) {
        if (data != null) {
            val type = data.getStringExtra("camera_type")
            if ("image_uri" == type) {
                data.getParcelableArrayListExtra<Uri>("image_uri")?.firstOrNull()?.let { uri ->
                    mViewModel.handlePicturePhoto(uri)
                }
            }
        }
    }

    /**
     * Each action has two click targets, a button and its surrounding layout, which share the same
     * handler and tracking label. Targets missing from the chosen layout come back null and are
     * skipped.
     */
    private fun initListener() {
        mView?.let {
            findUploadAvatarPictureButton(it)?.setOnClickListener(object : NoDoubleClickListener() {

                override fun onNoDoubleClick(v: View) {
                    handleClickPicture()
                    trackClickEvent("本地上传")
                }
            })
        }
        mView?.let {
            findPhotoLayout(it)?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    handleClickPicture()
                    trackClickEvent("本地上传")
                }
            })
        }
        mView?.let {
            findUploadAvatarCameraButton(it)?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    handleClickCamera()
                    trackClickEvent("拍照上传")
                }
            })
        }
        mView?.let {
            findCameraLayout(it)?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    handleClickCamera()
                    trackClickEvent("拍照上传")
                }
            })
        }
    }

    private fun initView() {
        initViewModel()
        initListener()
        // The example image depends on whether the current member is female.
        mView?.let { findUploadAvatarExampleImage(it) }?.setImageResource(if (ExtCurrentMember.mine(context).isFemale) R.drawable.sya else R.drawable.syb)
    }

    private fun initViewModel() {
        // Collectors run on the view lifecycle, so they stop when the view is destroyed. Each flow
        // gets its own child coroutine so that one endless collect does not block the others, and
        // UI work is switched to the main thread.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            launch { mViewModel.getTitleThemeFlow().collect { withContext(Dispatchers.Main) { setTextTheme(mView?.let { root -> findUploadAvatarTitleText(root) },it) } } }
            launch { mViewModel.getDescThemeFlow().collect { withContext(Dispatchers.Main) { setTextTheme(mView?.let { root -> findUploadAvatarDescText(root) },it) } } }
            launch { mViewModel.getExampleAvatarFlow().collect { withContext(Dispatchers.Main) { setExampleAvatar(it.first,it.second) } } }
            // The button text is applied only when the found view is a TextView.
            launch { mViewModel.getPictureButtonTextFlow().collect { withContext(Dispatchers.Main) { mView?.let { root -> findUploadAvatarPictureButton(root) }?.let { view -> if(view is TextView) setButtonText(view,it)} } } }
            launch { mViewModel.getCameraButtonTextFlow().collect { withContext(Dispatchers.Main) { mView?.let { root -> findUploadAvatarCameraButton(root) }?.let { view -> if(view is TextView) setButtonText(view,it)} } } }
            // This flow is collected without switching dispatcher; lifecycleScope already runs on
            // the main dispatcher.
            launch { mViewModel.getPictureCropConfig().collect { handleCropPicture(it) } }
            launch { mViewModel.getSuccessToastFlow().collect { withContext(Dispatchers.Main) { ToastUtil.show(it) } } }
            // A null result code hides the loading view; any other value is used directly as the
            // visibility.
            launch { mViewModel.getUploadResultCodeFlow().collect { withContext(Dispatchers.Main) { setLoadingVisibility(it ?: View.GONE) } } }
        }
    }

    /**
     * The checks run in order and the first matching flavor wins, so the order matters if more
     * than one is true; any other flavor gets the default layout.
     */
    private fun resolveVestLayoutId() = VestAppUtils.run {
        when {
            isXianbanApp() -> R.layout.smo
            isSihuaApp() -> R.layout.smc
            isShujianApp() -> R.layout.szx
            isShunbanApp() -> R.layout.l
            isOrangeMeetApp() -> R.layout.slp
            isGuyouApp() -> R.layout.sjp
            isSmoApp() -> R.layout.slg
            isCloseFriendsApp() -> R.layout.sle
            isQianyuApp() -> R.layout.slu
            isNearbyCityApp() -> R.layout.sjn
            isYuanhuaApp() -> R.layout.u9
            isYouxianApp() -> R.layout.T8
            isYouyuApp() -> R.layout.g9
            else -> R.layout.u2
        }
    }

    internal fun setButtonText(view: TextView?, text: String?) {
        // Null or empty text leaves the text set by the layout.
        if (!StringUtils.isEmpty(text) && view != null) {
            view.text = text
        }
    }

    // 设置头像样例
    internal fun setExampleAvatar(url: String?,placeHolder: Int?) {
        Logger2.info(TAG, "upload_avatar -> setExampleAvatar :: url = $url")
    }

    internal fun setLoadingVisibility(visibility: Int) {
        // Does nothing if the view is not inflated or the layout has no loading view.
        mView?.let { findUploadAvatarLoading(it)?.visibility = visibility }
    }

    // 设置 TextView Style
    internal fun setTextTheme(view: TextView?, themeData: TextThemeData?) {
        // Each field is applied only when set: non-empty text, size above 0, non-null typeface,
        // and non-zero colors. A size of 0f therefore keeps the layout's size, and a color value
        // of 0 can never be applied.
        themeData ?: return
        if(view != null){
            if (!StringUtils.isEmpty(themeData.text)) {
                view.text = themeData.text
            }
            if (themeData.size > 0) {
                view.textSize = themeData.size
            }
            if (themeData.typeface != null) {
                view.typeface = themeData.typeface
            }
            if (themeData.color != 0) {
                view.setTextColor(themeData.color)
            }
            if (themeData.bgColor != 0) {
                view.setBackgroundColor(themeData.bgColor)
            }
        }
    }

    internal fun startBeautyCameraActivity() {
        // context is null once detached, in which case no activity is launched.
        context?.let {
            startActivityForResult(Intent(it, BeautyCameraActivity::class.java),REQUEST_CODE_CAMERA_PHOTO)
        }
    }

    internal fun startChoosePhotoActivity() {
        context?.let {
            val intent = Intent(it, ChoosePhotoActivity::class.java)
            intent.putExtra("type", "photo")
            // Asks the chooser for exactly one photo, which matches handlePicturePhotoResult
            // reading only the first URI.
            intent.putExtra("image_counts", 1)
            startActivityForResult(intent, REQUEST_CODE_PICTURE_PHOTO)
        }
    }

    private fun trackClickEvent(elementContent: String){
        // Sends the screen title with the button label, for example "本地上传" for either gallery
        // target.
        SensorsTracker.EventTracker.trackClickEvent(mSensorTitle,elementContent)
    }

    companion object {
        /**
         * The picture and camera codes must differ from each other and from UCrop.REQUEST_CROP,
         * because onActivityResult tells the three flows apart only by code.
         */
        private const val REQUEST_CODE_PICTURE_PHOTO: Int = 17
        private const val REQUEST_CODE_CAMERA_PHOTO: Int = 18
        private const val REQUEST_CODE_CROP_PHOTO: Int = UCrop.REQUEST_CROP
    }

}
