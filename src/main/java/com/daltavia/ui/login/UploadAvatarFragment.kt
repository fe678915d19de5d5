/*
 * Lets the user take or pick an avatar photo, crops it to a square and passes each step to a view
 * model shared with the parent fragment. A button tap checks the camera or picture permission and,
 * once it is granted, starts the camera or chooser activity. onActivityResult hands the returned
 * path or Uri to the view model, which answers through pictureCropConfig and so starts the crop.
 * When the crop returns, the loading view is shown and the view model continues. Its flows also
 * drive the title, description, button texts, example avatar, toasts and loading visibility.
 */
package com.daltavia.ui.login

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
import com.daltavia.ui.login.bean.PictureCropConfig
import com.daltavia.ui.login.bean.TextThemeData
import com.daltavia.ui.me.avatar.BeautyCameraActivity
import com.daltavia.ui.picture_viewer.ChoosePhotoActivity
import common.NetworkUtils
import image.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logger.Logger2
import me.daltavia.databinding.FragmentUploadAvatarBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionModule
import permission2.Permissions
import api.appeal.PermissionDialogHelper
import permissiontype.PermissionTypes
import permissiontype.PictureTypes
import zj.SensorsTracker
import util.StringUtils
import app.login2.UploadAvatarViewModel

class UploadAvatarFragment : Fragment() {

    companion object {
        private const val REQUEST_CODE_PICTURE_PHOTO = 17
        private const val REQUEST_CODE_CAMERA_PHOTO = 18
        /**
         * Equals the request code UCrop uses when started with start(context, fragment), so the
         * crop result reaches onActivityResult under this code.
         */
        private const val REQUEST_CODE_CROP_PHOTO = 69
    }

    /**
     * Read from the "sensor_title" argument in onCreate and sent with every click event; it stays
     * null when no argument is given.
     */
    private var mSensorTitle: String? = null
    private val TAG = UploadAvatarFragment::class.java.simpleName

    // The view model is shared with the parent fragment
    private val mViewModel: UploadAvatarViewModel by viewModel(ownerProducer = {
        requireParentFragment()
    })
    /**
     * Created once in onCreateView and kept afterwards; every use goes through ?. so calls made
     * before inflation do nothing.
     */
    private var mBinding: FragmentUploadAvatarBinding? = null

    /**
     * Requests either the camera or the picture permission group and, once it is granted, opens
     * the matching activity.
     */
    private fun checkPermissions(isCamera: Boolean) {
        val modulePermissionItems =
            if (isCamera) arrayOf(PermissionTypes.CameraItem.CAMERA) else arrayOf(PictureTypes.PictureItem.PICTURE)
        PermissionModule.getPermissionStore().request(requireContext(), modulePermissionItems, object : PermissionDialogHelper.DefaultPermissionListener() {
            override fun onDenied(deniedPermissions: MutableList<String>): Boolean {
                // With the fragment detached there is no activity to ask about rationale, so it
                // returns true at once.
                activity ?: return true
                // A rationale can be shown only when at least one permission was denied and the
                // system still allows explaining the first of them.
                val shouldShowRequestPermissionRationale = deniedPermissions?.isNotEmpty() == true && ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), deniedPermissions[0])
                // Builds the full permission list from every requested item to check whether any
                // of them is still denied in this context.
                val anyDenied = Permissions.anyDeniedInContext(requireContext(), mutableListOf<String>().apply {
                    modulePermissionItems.forEach { addAll(it.getPermissions().toList()) }
                })
                // Fall back to the default handling only when no rationale can be shown any more
                return if (deniedPermissions?.isNotEmpty() == true && anyDenied && !shouldShowRequestPermissionRationale) {
                    super.onDenied(deniedPermissions)
                } else {
                    // A denial that can still be explained, or one where nothing remains denied,
                    // returns true without calling the default handler.
                    true
                }
            }

            override fun onGranted(grantedPermissions: MutableList<String>): Boolean {
                if (isCamera) {
                    startBeautyCameraActivity()
                } else {
                    startChoosePhotoActivity()
                }
                // The activity is started before the default grant handling runs.
                return super.onGranted(grantedPermissions)
            }
        })
    }

    private fun handleCameraPhotoResult(data: Intent?) {
        // The camera activity returns the photo as a "path" string extra; a missing intent or
        // extra passes null to the view model.
        mViewModel.handleCameraPhoto(data?.getStringExtra("path"))
    }

    private fun handleClickCamera() = checkPermissions(true)

    private fun handleClickPicture() = checkPermissions(false)

    /**
     * Starts a square UCrop session from the view model's config, and does nothing when offline or
     * when the source or output Uri is missing. For example, maxResultWidth 400 and
     * maxResultHeight 400 give a cropped JPEG of at most 400 by 400 pixels.
     */
    private fun handleCropPicture(pictureCropConfig: PictureCropConfig?) {
        if (!NetworkUtils.isNetworkConnected(this)) {
            return
        }

        if (pictureCropConfig?.pictureUri == null || pictureCropConfig.outputUri == null) {
            return
        }
        val crop: UCrop = UCrop.of(pictureCropConfig.pictureUri, pictureCropConfig.outputUri)
        var options: UCrop.Options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setMaxBitmapSize(3000)
        options.setMaxScaleMultiplier(20.0f)
        options.setShowCropFrame(true)
        // With zero grid rows and columns, no grid lines are drawn inside the crop frame.
        options.setCropGridColumnCount(0)
        options.setCropGridRowCount(0)
        options.setRootViewBackgroundColor(Color.GRAY)
        crop.withAspectRatio(1f, 1f)
        crop.withOptions(options)
        crop.withMaxResultSize(pictureCropConfig.maxResultWidth, pictureCropConfig.maxResultHeight)
        // The result returns to this fragment's onActivityResult under REQUEST_CODE_CROP_PHOTO.
        crop.start(requireContext(), this)
    }

    private fun handlePicturePhotoResult(data: Intent?) {
        val pictures = data ?: return
        // Only results whose "camera_type" extra is "image_uri" are handled. Only the first Uri is
        // used, matching the single image requested in startChoosePhotoActivity, and a null first
        // entry ends the call.
        if ("image_uri" == pictures.getStringExtra("camera_type")) {
            val parcelableArrayListExtra: ArrayList<Uri?>? = pictures.getParcelableArrayListExtra("image_uri")
            parcelableArrayListExtra ?: return
            val imageUri: Uri = parcelableArrayListExtra.firstOrNull() ?: return
            mViewModel.handlePicturePhoto(imageUri)
        }
    }

    private fun initListener() {
        mBinding?.let {
            // Each tap starts the permission flow and then records a tracking event with a fixed
            // label for that button.
            it.uploadAvatarPictureBt.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    handleClickPicture()
                    trackClickEvent("本地上传")
                }
            })
            it.uploadAvatarCameraBt.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    handleClickCamera()
                    trackClickEvent("拍照上传")
                }
            })
        }
    }

    private fun initView() {
        initViewModel()
        initListener()
    }

    private fun initViewModel() {
        // Each flow is collected in its own coroutine, so one collector does not hold back the
        // others. UI updates switch to the main dispatcher, while the crop config goes straight to
        // handleCropPicture.
        viewLifecycleOwner.lifecycleScope.launch {
            launch { mViewModel.getTitleThemeFlow().collect { textTheme -> withContext(Dispatchers.Main) { setTextTheme(mBinding?.uploadAvatarTitleTv, textTheme) } } }
            launch { mViewModel.getDescThemeFlow().collect { textTheme -> withContext(Dispatchers.Main) { setTextTheme(mBinding?.uploadAvatarDescTv, textTheme) } } }
            // The pair holds the example image URL first and the placeholder resource id second.
            launch { mViewModel.getExampleAvatarFlow().collect { pair -> withContext(Dispatchers.Main) { setExampleAvatar(pair.first, pair.second ?: -1) } } }
            launch { mViewModel.getPictureButtonTextFlow().collect { text -> withContext(Dispatchers.Main) { setButtonText(mBinding?.uploadAvatarPictureBt, text) } } }
            launch { mViewModel.getCameraButtonTextFlow().collect { text -> withContext(Dispatchers.Main) { setButtonText(mBinding?.uploadAvatarCameraBt, text) } } }
            launch { mViewModel.getPictureCropConfig().collect { cropConfig -> handleCropPicture(cropConfig) } }
            launch { mViewModel.getSuccessToastFlow().collect { text -> withContext(Dispatchers.Main) { ToastUtil.showToast(text) } } }
            // Codes are applied directly as View visibility values; see setLoadingVisibility.
            launch { mViewModel.getUploadResultCodeFlow().collect { code -> withContext(Dispatchers.Main) { setLoadingVisibility(code ?: View.GONE) } } }
        }
    }

    /**
     * Empty or null text leaves the button's current label unchanged.
     */
    private fun setButtonText(tv: TextView?, text: String?) {
        if (!StringUtils.isEmpty(text) && tv != null) {
            tv.text = text
        }
    }

    /**
     * A holderResId of -1 means no placeholder. With an empty url and a valid id, the resource is
     * shown directly; otherwise the loader receives both the url and the id.
     */
    private fun setExampleAvatar(url: String?, holderResId: Int) {
        Logger2.i(TAG, "upload_avatar -> setExampleAvatar :: url = $url")
        mBinding?.uploadAvatarExampleIv?.let {
            if (StringUtils.isEmpty(url) && holderResId != -1) {
                it.setImageResource(holderResId)
            } else {
                ImageLoader.display(it, url, holderResId)
            }
        }
    }

    /**
     * The code is used as a View visibility constant: View.VISIBLE (0) shows the loading view and
     * View.GONE (8) hides it. The value is not checked.
     */
    private fun setLoadingVisibility(code: Int) {
        mBinding?.uploadAvatarLoading?.visibility = code
    }

    /**
     * Only fields that carry a value are applied: empty text, a size of 0 or less, a null typeface
     * and a color of 0 keep what the view already has.
     */
    private fun setTextTheme(textView: TextView?, textTheme: TextThemeData?) {
        if (textTheme == null || textView == null) {
            return
        }
        if (!StringUtils.isEmpty(textTheme.text)) {
            textView.text = textTheme.text
        }
        if (textTheme.size > 0) {
            textView.textSize = textTheme.size
        }
        textTheme.typeface?.let {
            textView.typeface = it
        }
        if (textTheme.color != 0) {
            textView.setTextColor(textTheme.color)
        }
        if (textTheme.bgColor != 0) {
            textView.setBackgroundColor(textTheme.bgColor)
        }
    }

    private fun startBeautyCameraActivity() {
        // Nothing starts when the fragment is no longer attached to a context.
        context?.let {
            startActivityForResult(Intent(it, BeautyCameraActivity::class.java), REQUEST_CODE_CAMERA_PHOTO)
        }
    }

    private fun startChoosePhotoActivity() {
        context?.let {
            // Asks the chooser for a single photo, which handlePicturePhotoResult relies on when
            // it reads only the first Uri.
            startActivityForResult(Intent(it, ChoosePhotoActivity::class.java).apply {
                putExtra("type", "photo")
                putExtra("image_counts", 1)
            }, REQUEST_CODE_PICTURE_PHOTO)
        }
    }

    private fun trackClickEvent(content: String) {
        SensorsTracker.EventTracker.track(mSensorTitle, content)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Canceled or failed results are ignored for every request code, so an aborted crop never
        // shows the loading view.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_PICTURE_PHOTO -> {
                    handlePicturePhotoResult(data)
                }
                REQUEST_CODE_CAMERA_PHOTO -> {
                    handleCameraPhotoResult(data)
                }
                REQUEST_CODE_CROP_PHOTO -> {
                    // Loading is shown before the view model continues with the cropped image;
                    // from then on, uploadResultCode drives its visibility.
                    setLoadingVisibility(View.VISIBLE)
                    mViewModel.handleCropPhoto()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSensorTitle = arguments?.getString("sensor_title")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation happens only the first time, and later calls return the same root view.
        if (mBinding == null) {
            mBinding = FragmentUploadAvatarBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so the binding used by the collectors and listeners
        // already exists.
        initView()
    }

}
