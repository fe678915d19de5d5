/*
 * Shows a photo sheet that lets the user take a picture or pick one from the gallery, then either
 * hands the image back to the caller or uploads it. The intent action and the TYPE_KEY extra
 * decide whether the sheet is shown or a source is launched at once, and whether the result is
 * returned or uploaded. On the camera path, cameraUpload asks for permission and openCamera
 * records the output file in imagePaths; onActivityResult then has afterOpenCamera compress that
 * file. On the gallery path, the picker's compressed file is taken by afterChosePicture. Both
 * paths meet in postImage and apiPostImage, which pick the form field and endpoint by action, and
 * postResult deletes the uploaded file and finishes on success. imagePaths is kept across
 * recreation, and the file field links an upload to its callback cleanup.
 */
package com.daltavia.ui.picture_viewer;

import app.api.ApiResultHandler;

import toast.ToastUtil;

import permission.PermissionModule;

import permission.PermissionRequester;

import permissiontype.PermissionGroups;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obrovan.data.account.bean.BaseMemberBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltavia.event.EventBusManager;
import com.daltavia.model.ext.ExtCurrentMember;
import com.daltavia.model.net.ApiResult;
import com.daltavia.ui.member_detail.event.EventUploadImage;
import com.daltavia.utils.ImageUtils;
import com.daltavia.utils.LogUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.daltavia.R;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import presenter.ConfigManager;

import network.Call2;
import network.Callback2;
import network.Response2;

import api.appeal.PermissionDialogHelper;

import zj.SensorsTracker;

import service.ServiceLocator;

import lifecycle.LifecycleService;

/**
 * A single click handler serves all three buttons; any touch that reaches the activity itself
 * closes it.
 */
public class SendPhotoActivity extends Activity implements View.OnClickListener
{
    private final String TAG = SendPhotoActivity.class.getSimpleName();
    public static final String TYPE_KEY = "take_photo";
    public static final int TYPE_PHOTO = 0;
    public static final int TYPE_CAMERA = 1;
    /**
     * Default when the TYPE_KEY extra is missing: handleIntent launches nothing and the sheet
     * waits for a button press.
     */
    public static final int TYPE_OTHER = 2; //0和1都没有，什么都不执行

    /**
     * Request code sent with the camera intent and matched again in onActivityResult.
     */
    private final int CAMERA_UPLOAD_RESULT = 1;
    private final int LOCAL_UPLOAD_RESULT = 2;
    /**
     * Last image URI produced by the camera or gallery path; onDestroy reports whether it is
     * non-null.
     */
    private Uri uri = null;
    /**
     * Absolute path of the camera output file; saved in onSaveInstanceState so the path still
     * exists if the activity is recreated while the camera app is in front.
     */
    private String imagePaths;

    private TextView mBtnCameraUpload, mBtnLocalUpload, mBtnCancel, mTitle;

    /**
     * JPEG quality given to ImageUtils.compressImage; initData replaces it with the "id_card"
     * extra, falling back to 80.
     */
    private int quality = 80;
    private ConfigManager presenter;
    /**
     * File being uploaded, kept so both postResult callbacks can delete it; afterChosePicture also
     * assigns it.
     */
    private File file;
    /**
     * Launch mode read in handleIntent; on a cancelled result, TYPE_PHOTO and TYPE_CAMERA finish
     * because no sheet choice started the flow.
     */
    private int type = 2;
    private LinearLayout mBgLayout;

    /**
     * Close animation resources read from the theme, applied in finish; 0 means none was found.
     */
    private int closeEnterAnimation;
    private int closeExitAnimation;
    /**
     * Intent action; it picks between returning and uploading and selects the upload field and
     * endpoint.
     */
    private String action;

    public SendPhotoActivity()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_photo);

        // Stretches the window to full width so the sheet spans the screen.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // Runs before anything can call finish, so the close animations are already loaded when
        // overridePendingTransition needs them.
        recycleActivityStyle();
        this.action = getIntent().getAction();
        // Restores the camera path so afterOpenCamera can still find the photo after recreation.
        if (savedInstanceState != null)
        {
            imagePaths = savedInstanceState.getString("img_path");
        }
        // Views must be bound first, because initData writes to mTitle and mBgLayout and may start
        // the camera.
        initView();
        initListener();
        initData();
        handleIntent();
    }

    private void initView()
    {
        mBtnCameraUpload = (TextView)findViewById(R.id.btn_camera_upload);
        mBtnLocalUpload = (TextView)findViewById(R.id.btn_local_upload);
        mBtnCancel = (TextView)findViewById(R.id.btn_cancel);
        mTitle = (TextView)findViewById(R.id.title);
        mBgLayout = (LinearLayout)findViewById(R.id.send_photo);
    }

    private void initListener()
    {
        mBtnCameraUpload.setOnClickListener(this);
        mBtnLocalUpload.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    private void initData()
    {
        String title = getIntent().getStringExtra("title");
        boolean top_bg_corner = getIntent().getBooleanExtra("top_bg_corner", false);
        // The "id_card" extra feeds the compression quality, with a default of 80.
        quality = getIntent().getIntExtra("id_card", 80);
        if (!TextUtils.isEmpty(title))
        {
            mTitle.setText(title);
        }
        if (top_bg_corner)
        {
            mBgLayout.setBackgroundResource(R.drawable.send_photo_top_corner_bg);
            mTitle.setTextColor(getResources().getColor(R.color.send_photo_title_color));
        }

        // The auth action hides the sheet and opens the camera directly; cancel and upload both
        // end in finish.
        if ("action.photo.auth".equals(action))
        {
            findViewById(R.id.send_photo).setVisibility(View.GONE);
            if (TextUtils.isEmpty(imagePaths))
            {
                cameraUpload();
            }
        }
    }

    private void handleIntent()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            // Without the extra, type becomes TYPE_OTHER and nothing is launched.
            type = intent.getIntExtra(TYPE_KEY, TYPE_OTHER);
            if (type == TYPE_PHOTO)
            {
                localUpload();
            }
            else if (type == TYPE_CAMERA && TextUtils.isEmpty(imagePaths))
            {
                cameraUpload();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.btn_camera_upload)
        {
            cameraUpload();
        }
        else if (id == R.id.btn_local_upload)
        {
            localUpload();
        }
        else if (id == R.id.btn_cancel)
        {
            onBackPressed();
        }
        // Tracking is recorded after every handled click, cancel included.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //点击照相上传
    private void cameraUpload()
    {
        LogUtils2.i(TAG, "cameraUpload() ::");
        // checkSDcard shows its own toast, so returning here silently is enough.
        if (!checkSDcard())
        {
            return;
        }
        PermissionRequester[] sMediaPermission = {PermissionGroups.Camera};
        // openCamera runs only from onGranted, so the camera never starts without the CAMERA
        // grant.
        PermissionModule.getPermissionStore().requestPermissions(this, sMediaPermission,
                new PermissionDialogHelper.DefaultPermissionListener()
                {
                    @Override
                    public boolean onGranted(List<String> grantedPermissions)
                    {
                        openCamera();
                        return super.onGranted(grantedPermissions);
                    }
                });
    }

    //点击从相册选择照片
    private void localUpload()
    {
        LogUtils2.i(TAG, "localUpload ::");
        PermissionRequester[] sMediaPermission = {PermissionGroups.Storage.READ_MEDIA};

        PermissionDialogHelper.obtainInstance();
        PermissionModule.getPermissionStore().requestPermissions(this, sMediaPermission,
                new PermissionDialogHelper.DefaultPermissionListener()
                {
                    @Override
                    public boolean onGranted(List<String> grantedPermissions)
                    {
                        // Storage state is checked again at grant time, because the grant can come
                        // back asynchronously.
                        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
                        {
                            // 进入相册
                            PictureSelector.create(SendPhotoActivity.this)
                                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                    .imageSpanCount(4)// 每行显示个数
                                    .selectionMode(PictureConfig.SINGLE)// 单选
                                    .previewImage(true)// 是否可预览图片
                                    .isCamera(false)// 是否显示拍照按钮
                                    .compress(true)// 是否压缩
                                    .minimumCompressSize(0)
                                    .theme(R.style.picture_selector_style)// 主题样式
                                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                        }
                        else
                        {
                            ToastUtil.show("请插入手机存储卡再使用本功能");
                        }
                        return false;
                    }
                });
    }


    private void openCamera()
    {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        int version = Build.VERSION.SDK_INT;
        // Which facing extras are added depends on API level: all three on 22 and above, only
        // CAMERA_FACING below.
        if (version >= 22)
        {
            cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            cameraIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
            cameraIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        }
        else
        {
            cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        }

        // The format string has no specifiers, so the name is just the current millis plus ".jpg",
        // e.g. "123456789.jpg".
        String fileName = String.format(System.currentTimeMillis() + ".jpg", System.currentTimeMillis());
        Uri cameraUri;
        File image;
        try
        {
            image = new File(getExternalFilesDir("camera"), fileName);
            // Set before the camera launches so onActivityResult and onSaveInstanceState know
            // where the photo will be written.
            imagePaths = image.getAbsolutePath();
            cameraUri = Uri.fromFile(image);
            if (version >= 24)
            {
                cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(cameraUri.getPath()));
            }
            LogUtils2.i(TAG, "cameraUpload() :: cameraUri = " + cameraUri);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(cameraIntent, CAMERA_UPLOAD_RESULT);
            LogUtils2.i(TAG, "cameraUpload() :: imagePaths = " + imagePaths);
        }
        catch (ActivityNotFoundException e)
        {
            try
            {
                cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE_SECURE);
                startActivityForResult(cameraIntent, CAMERA_UPLOAD_RESULT);
            }
            catch (ActivityNotFoundException e2)
            {
                ToastUtil.show("启动系统摄像头失败");
                e.printStackTrace();
            }
        }
    }

    // check sdcard
    public final boolean checkSDcard()
    {
        // Only the camera path uses this; the gallery listener checks storage state inline.
        boolean flag = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (!flag)
        {
            ToastUtil.show("请插入手机存储卡再使用本功能");
        }
        return flag;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        LogUtils2.i(TAG, "onActivityResult :: requestCode = " + requestCode + ", resultCode = " + resultCode + ", data = " + data);
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case PictureConfig.CHOOSE_REQUEST:
                    LogUtils2.i(TAG, "onActivityResult :: CHOOSE_REQUEST :: data = " + data);
                    if (data != null)
                    {
                        // When data is null, uri keeps whatever value it held before.
                        uri = afterChosePicture(data);
                    }
                    // A gallery pick makes any earlier camera file at imagePaths unnecessary, so
                    // it is removed here.
                    deleteFile();
                    break;
                case CAMERA_UPLOAD_RESULT:
                    LogUtils2.i(TAG, "onActivityResult :: CAMERA_UPLOAD_RESULT ::");
                    // Compresses the camera output into a new file and returns that file's URI, or
                    // null on failure.
                    uri = afterOpenCamera();
                    LogUtils2.i(TAG, "onActivityResult :: CAMERA_UPLOAD_RESULT :: uri = " + uri);
                    break;
            }
            // For this action the URI, even a null one, is returned to the caller and nothing is
            // uploaded.
            if ("action.send.image.msg".equals(action))
            {
                Intent intent = new Intent();
                intent.putExtra("uri", uri);
                this.setResult(RESULT_OK, intent);
                finish();
            }
            else
            {
                // postImage deals with a null uri by showing a toast and finishing.
                postImage(uri);
            }
        }
        else
        {
            // Cancelled or failed results delete the camera file. Only auto-launched flows and the
            // auth action finish; otherwise the sheet stays up for another try.
            deleteFile();
            if (type == TYPE_PHOTO || type == TYPE_CAMERA)
            {
                finish();
            }
            if ("action.photo.auth".equals(getIntent().getAction()))
            {
                finish();
            }
        }
    }

    //从相册选择后
    private Uri afterChosePicture(Intent data)
    {
        // Selection mode is single, yet the list is still walked; only the first compressed path
        // is used.
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        LogUtils2.i(TAG, "afterChosePicture :: selected list size = " + (list == null ? "null" : list.size()));
        List<String> paths = new ArrayList<>();
        if (list != null && !list.isEmpty())
        {
            for (LocalMedia localMedia : list)
            {
                String path = localMedia.getPath();
                String compressPath = localMedia.getCompressPath();
                LogUtils2.i(TAG, "afterChosePicture ::\n" + "path = " + path + "\n" + "compress path = " + compressPath);
                // The compressed path is collected because the picker was opened with
                // compress(true); it may be empty, which is checked below.
                paths.add(compressPath);
            }
            if (!paths.isEmpty())
            {
                final String imagePath = paths.get(0);
                if (!TextUtils.isEmpty(imagePath))
                {
                    file = new File(imagePath);
                    // An empty or missing file yields null, which postImage reports as a failure.
                    if (file.exists() && file.length() > 0)
                    {
                        LogUtils2.i(TAG, "afterChosePicture :: file exists，so return path!");
                        return Uri.parse(Uri.decode(Uri.fromFile(file).toString()));
                    }
                }
            }
        }
        return null;
    }

    //打开相机后
    private Uri afterOpenCamera()
    {
        LogUtils2.i(TAG, "afterOpenCamera :: imagePaths = " + imagePaths);
        // Empty when no camera capture was started in this activity or restored from saved state.
        if (TextUtils.isEmpty(imagePaths))
        {
            return null;
        }
        try
        {
            // If getExternalFilesDir returns null, the exception is caught by the outer handler
            // and the method returns null.
            String dirPath = getExternalFilesDir("compress").getAbsolutePath() + File.separator;
            String compressPath = dirPath + System.currentTimeMillis() + ".jpg";
            ImageUtils.createDirectory(compressPath);
            LogUtils2.i(TAG, "afterOpenCamera :: imagePaths = " + imagePaths);
            LogUtils2.i(TAG, "afterOpenCamera :: compressPath = " + compressPath);
            try
            {
                // Writes a compressed copy at the given quality; the original capture at
                // imagePaths is then deleted.
                File file = ImageUtils.compressImage(null, imagePaths, compressPath, quality);
                Uri compressedUri = Uri.fromFile(file);
                deleteFile();
                return compressedUri;
            }
            catch (OutOfMemoryError e)
            {
                // An OutOfMemoryError is not an Exception, so it needs this separate catch to
                // return null instead of crashing.
                ToastUtil.show("您的磁盘空间不足，暂时无法使用该功能!");
                return null;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private void postImage(Uri uri)
    {
        if (uri == null)
        {
            ToastUtil.show("获取图片失败，请重新选择或选择其他图片");
            finish();
            return;
        }
        String uriStr = uri.toString();
        File file = uriStr.contains("file://") ? new File(uri.toString().replace("file://", "")) : new File(ImageUtils.getPathFromUri(this, uri));
        apiPostImage(file);
    }

    /**
     * Shared by the auth and default upload calls; both outcomes delete this.file, set in
     * apiPostImage.
     */
    private Callback2<ApiResult> postResult = new Callback2<ApiResult>()
    {
        @Override
        public void onResponse(Call2<ApiResult> call, Response2<ApiResult> response)
        {
            // The file is deleted before the outcome is checked, so after a failed upload the user
            // must pick or capture again.
            deleteFile(file);
            if (response.isSuccessful())
            {
                LogUtils2.d(TAG, "postResult :: success");
                ToastUtil.show("图片上传成功，请等待审核");
                EventBusManager.post(new EventUploadImage(true, ""));
                finish();
            }
            else
            {
                try
                {
                    LogUtils2.e(TAG, "postResult :: error, code = " + response.code());
                    // Errors are passed to ApiResultHandler and the activity stays open.
                    ApiResultHandler.requestWithoutRoom(SendPhotoActivity.this, response.raw(), "", new HashMap<String, Object>());
                }
                catch (Exception e)
                {
                    LogUtils2.i(TAG, "postResult :: exception = " + e.toString());
                }
            }
        }

        @Override
        public void onFailure(Call2<ApiResult> call, Throwable t)
        {
            deleteFile(file);
            // Network failure shows an exception toast and leaves the activity open.
            ApiResultHandler.showExceptionToast(SendPhotoActivity.this, "请求失败", t);
        }
    };

    private void apiPostImage(File file)
    {
        if (file == null)
        {
            finish();
            return;
        }
        // The whole file is the part body, labelled multipart/form-data.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = null;
        // Form field name by action: "content[content]" for auth, "meta[content]" for the call
        // action, and "picture" otherwise.
        if ("action.photo.auth".equals(action))
        {
            body = MultipartBody.Part.createFormData("content[content]", file.getName(), requestBody);
        }
        else if ("action.send.image.call".equals(action))
        {
            body = MultipartBody.Part.createFormData("meta[content]", file.getName(), requestBody);
        }
        else
        {
            body = MultipartBody.Part.createFormData("picture", file.getName(), requestBody);
        }
        if (body == null)
        {
            ToastUtil.show("不能发送空的内容!");
            finish();
            return;
        }
        BaseMemberBean mine = ExtCurrentMember.mine(SendPhotoActivity.this);
        // Must be stored before enqueue, because postResult reads this field to delete the file.
        this.file = file;
        if ("action.photo.auth".equals(action))
        {
            // The auth upload sends only the member id along with the part.
            ApiResultHandler.getAppealService().uploadPhotoAuth(mine.id, body).enqueue(postResult);
        }
        else if ("action.send.image.call".equals(action))
        {
            // Created lazily once and reused for later uploads; postResult is not attached on this
            // path.
            if (presenter == null)
            {
                presenter = new ConfigManager();
            }
            presenter.uploadImage(this, body);
        }
        else
        {
            // The default upload sends both the member id and the token.
            ApiResultHandler.getAppealService().uploadPicture(mine.id, auth.AuthTokenManager.getToken(), body).enqueue(postResult);
        }
    }

    /**
     * Deletes the camera output named by imagePaths; does nothing when no path was recorded.
     */
    private void deleteFile()
    {
        if (TextUtils.isEmpty(imagePaths))
        {
            return;
        }
        File file = new File(imagePaths);
        if (file.exists())
        {
            file.delete();
        }
    }

    /**
     * Deletes the given file if it exists; null is ignored.
     */
    private void deleteFile(File file)
    {
        if (file == null)
        {
            return;
        }
        if (file.exists())
        {
            file.delete();
        }
    }

    /**
     * Reads the theme's windowAnimationStyle, then its close enter and exit animations from that
     * style, with 0 when either is absent; each TypedArray is recycled after reading.
     */
    private void recycleActivityStyle()
    {
        TypedArray typedArray1 = getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = typedArray1.getResourceId(0, 0);
        typedArray1.recycle();
        TypedArray typedArray2 = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
                new int[] {android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        closeEnterAnimation = typedArray2.getResourceId(0, 0);
        closeExitAnimation = typedArray2.getResourceId(1, 0);
        typedArray2.recycle();
    }

    /**
     * Every exit goes through here, callbacks included, so the theme's close animation is always
     * applied.
     */
    public void finish()
    {
        super.finish();
        overridePendingTransition(closeEnterAnimation, closeExitAnimation);
    }

    /**
     * Routed through finish so back presses use the same close animation.
     */
    public void onBackPressed()
    {
        finish();
    }

    @Override
    public void onDestroy()
    {
        // Posts a Boolean telling subscribers whether an image URI was obtained before closing.
        EventBusManager.post(uri != null);
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // A touch that no child view consumed, such as one on the dimmed area outside the sheet,
        // closes the activity.
        finish();
        return super.onTouchEvent(event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        LogUtils2.i(TAG, "onSaveInstanceState :: imagePaths = " + imagePaths);
        // Saved only when a camera path exists, matching the restore in onCreate.
        if (!TextUtils.isEmpty(imagePaths))
        {
            outState.putString("img_path", imagePaths);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // The lifecycle service is optional; when it isn't registered the call is skipped.
        LifecycleService lifecycleService = ServiceLocator.getService(LifecycleService.class);
        if (lifecycleService != null)
        {
            lifecycleService.onPause(this);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        LifecycleService lifecycleService = ServiceLocator.getService(LifecycleService.class);
        if (lifecycleService != null)
        {
            lifecycleService.onResume(this);
        }
        // Fires a tracking event on every resume.
        SensorsTracker.EventTracker.trackEvent("");
    }

}
