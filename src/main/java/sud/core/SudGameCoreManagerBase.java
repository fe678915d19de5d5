/*
 * Base for managers that fetch, unpack and install a native game core for the device ABI.
 * getSdkCoreConfig validates the config a subclass loads. isCoreInstalled checks whether the
 * configured version has a recorded install. downloadCore picks a URL by ABI and starts a download
 * whose finished file goes through downloadListener, which on a worker thread unzips into
 * sudPathCache, calls copyRuntime and afterUnzip, and reports an InstallResult. sudRootPath and
 * sudPathCache are not set here; they must hold directory paths before downloadCore, which creates
 * both and unpacks into the cache.
 */
package sud.core;

import androidx.annotation.NonNull;

import config.SdkConfig;

import download.ActivityStack;

import env.CoreEnv;

import java.io.File;

import tracelog.Logger;

import manager.AliPayRepository;

import model.CoreDownloadParam;
import model.DownloadRequest;
import model.SudGameCoreInfo;

import pkg.DownloadedPackage;

import processor.DownloadProcessor;

import storage.Storage;

import tech.sud.mgp.base.ThreadUtils;
import tech.sud.mgp.core.PkgDownloadStatus;
import tech.sud.mgp.logger.SudLogger;

import threads.WorkerPool;

import util.AliPayRepo;
import util.FileNames;

/**
 * Downloads, unzips and installs the game core.
 */
public abstract class SudGameCoreManagerBase implements AliPayRepository {

  public static final String TAG = "SudMGP " + SudGameCoreManagerBase.class.getSimpleName();

  /**
   * Scratch directory: the zip is unpacked here, and the whole directory is deleted after every
   * processing run, success or not.
   */
  public String sudPathCache;
  /**
   * Installed core location; it is reported to callbacks on success and by isCoreInstalled.
   */
  public String sudRootPath;
  public final CoreEnv coreEnv;

  public SudGameCoreManagerBase(@NonNull CoreEnv coreEnv) {
    this.coreEnv = coreEnv;
  }

  public abstract SudGameCoreInfo findGameCoreInfo(String sdkCoreName);

  public abstract boolean copyRuntime();

  public abstract void afterUnzip(long downloadId, Object coreInfo, InstallResult result);

  public abstract SdkConfig.SudSdkCoreCfg loadSdkCoreCfg();

  /**
   * Returns null unless urlArm64V8a, version and key are all non-empty; the other ABI URLs are not
   * checked and may be null.
   */
  public final SdkConfig.SudSdkCoreCfg getSdkCoreConfig() {
    SdkConfig.SudSdkCoreCfg sudConfig = loadSdkCoreCfg();
    if (sudConfig == null || sudConfig.urlArm64V8a == null || sudConfig.urlArm64V8a.isEmpty() ||
      sudConfig.version == null || sudConfig.version.isEmpty() ||
      sudConfig.key == null || sudConfig.key.isEmpty()) {
      return null;
    }
    return sudConfig;
  }

  public abstract Object buildCorePath(String sdkCoreName, String zipFileFullName);

  @Override
  public void onCoreLoaded(int coreUpdateType, long loadTs) {
    ActivityStack.Holder.INSTANCE.recordLoadTime(loadTs);
  }

  @Override
  public void onCoreInstalled(int coreUpdateType, String etCorePath, InstallCallback installProgressCallback) {
    // Reports 100 percent progress before success, so a progress display reaches its end before
    // the success callback runs.
    installProgressCallback.onProgress(100.0F);
    installProgressCallback.onSuccess(etCorePath);
  }

  @Override
  public void isCoreInstalled(int coreUpdateType, @NonNull CheckCallback callback) {
    SdkConfig.SudSdkCoreCfg sudConfig = getSdkCoreConfig();
    if (sudConfig == null) {
      callback.onError(new Throwable("sdkCoreCfg url_arm64_v8a version key cannot be empty"));
      return;
    }

    // The configured version is the core name used to find recorded core info.
    String sdkCoreName = sudConfig.version;
    if (callback != null) {
      SudGameCoreInfo coreInfo = findGameCoreInfo(sdkCoreName);
      if (coreInfo != null) {
        Logger.info("RealSudGameCoreManager", "isCoreInstalled gameCoreInfo != null");
        SudLogger.d(TAG, "isCoreInstalled gameCoreInfo != null");

        // updateType is set on the found info before the install check, so the check sees the
        // caller's update type.
        coreInfo.updateType = coreUpdateType;
        if (ActivityStack.Holder.INSTANCE.isInstalled(coreInfo)) {
          callback.onResult(true, Storage.DensityUtil.getPath(), sudRootPath);
          return;
        }
      }
      // Reached when no info exists for this version or it is not installed; both cases report
      // false with the same paths.
      callback.onResult(false, Storage.DensityUtil.getPath(), sudRootPath);
    }
  }

  @Override
  public long downloadCore(int coreUpdateType, @NonNull final DownloadRequest request, String sdkCoreType, String buildVer, @NonNull DownloadCallback callback) {
    SdkConfig.SudSdkCoreCfg sudConfig = getSdkCoreConfig();
    if (sudConfig == null) {
      callback.onFailure(-1, "sdkCoreCfg url_arm64_v8a version key cannot be empty", null);
      return 0L;
    }

    // Both directories are created before the download starts, so the cache exists to receive the
    // zip.
    Storage.DensityUtil.ensureDir(sudRootPath);
    Storage.DensityUtil.ensureDir(sudPathCache);

    String downloadUrl;
    switch (sdkCoreType) {
      case "armeabi-v7a":
        downloadUrl = sudConfig.urlArmeabiV7a;
        break;
      case "arm64-v8a":
        downloadUrl = sudConfig.urlArm64V8a;
        break;
      case "x86":
        downloadUrl = sudConfig.urlX86;
        break;
      case "x86_64":
        downloadUrl = sudConfig.urlX8664;
        break;
      default:
        downloadUrl = sudConfig.urlArm64V8a;// 默认下载arm64-v8a
        break;
    }
    // A null URL for the chosen ABI becomes an empty string before it is used for the file name
    // and the request.
    if (downloadUrl == null) {
      downloadUrl = "";
    }

    String sdkCoreName = sudConfig.version;

    // The zip name is derived from the URL by FileNames.fromUrl with .zip appended; the same name
    // goes to buildCorePath and to the download.
    String filename = FileNames.fromUrl(downloadUrl) + ".zip";
    CoreDownloadParam coreParam = new CoreDownloadParam();
    coreParam.request = request;
    coreParam.url = downloadUrl;
    coreParam.buildVersion = buildVer;
    coreParam.corePath = buildCorePath(sdkCoreName, filename);

    // downloadListener is handed to the download as its processor; onSuccess below expects the
    // InstallResult it builds as coreInfo.
    return ActivityStack.Holder.INSTANCE.download(coreParam, sudPathCache,
      filename, new ActivityStack.DownloadListener() {

        @Override
        public void onStart() {
          // Every event reaches the caller's callback through postUITask, which moves it to the UI
          // thread.
          ThreadUtils.postUITask(() -> {
            Logger.info("RealSudGameCoreManager", "onDownloadStart");
            SudLogger.d(TAG, "onDownloadStart");

            callback.onStart();
          });
        }

        @Override
        public void onProgress(long curr, long size) {
          ThreadUtils.postUITask(() ->
            callback.onProgress(curr, size));
        }

        // Status changes are ignored; only progress, failure and success are forwarded.
        @Override
        public void onStatusChanged(long curr, long size, PkgDownloadStatus status) {
        }

        @Override
        public void onFailure(int code, String msg, DownloadedPackage coreParam) {
          ThreadUtils.postUITask(() ->
            callback.onFailure(code, msg, coreParam));
        }

        @Override
        public DownloadRequest getRequest() {
          return request;
        }

        @Override
        public void onSuccess(String filePath, long size, Object coreInfo, DownloadedPackage coreParam) {
          // Success needs coreInfo to be an InstallResult with both unzipped and runtimeCopied
          // true; anything else becomes a failure with code -1 and a message naming the step that
          // failed.
          ThreadUtils.postUITask(() -> {
            if (coreInfo instanceof InstallResult) {
              InstallResult installResult = (InstallResult) coreInfo;
              if (installResult.unzipped) {
                if (installResult.runtimeCopied) {
                  callback.onSuccess(sudRootPath, coreParam);

                  Logger.info("RealSudGameCoreManager", "onDownloadSuccess success");
                  SudLogger.d(TAG, "onDownloadSuccess success");
                } else {
                  // This calls the listener's own onFailure, so the failure is posted to the UI
                  // thread again rather than sent to callback directly.
                  onFailure(-1, "copy runtime fail", coreParam);

                  Logger.info("RealSudGameCoreManager", "onDownloadSuccess copy runtime fail");
                  SudLogger.d(TAG, "onDownloadSuccess copy runtime fail");
                }
              } else {
                onFailure(-1, "unzip fail", coreParam);

                Logger.info("RealSudGameCoreManager", "onDownloadSuccess unzip fail");
                SudLogger.d(TAG, "onDownloadSuccess unzip fail");
              }
            } else {
              onFailure(-1, "core info empty", coreParam);

              Logger.info("RealSudGameCoreManager", "onDownloadSuccess core info empty");
              SudLogger.d(TAG, "onDownloadSuccess core info empty");
            }
          });
        }
      },
      downloadListener);
  }

  /**
   * Filled in by unzipAndCopy; runtimeCopied stays false when unzipping fails, because the copy is
   * then skipped.
   */
  public static class InstallResult {
    public boolean unzipped;
    public boolean runtimeCopied;
  }

  public abstract boolean isDownloadResult(Object coreInfo);

  public final DownloadProcessor downloadListener = new DownloadProcessor() {

    @Override
    public void onDownloadSuccess(File resultFile, long downloadId, Object coreInfo, DownloadProcessor.Callback processorCallback) {
      // A null file or a coreInfo the subclass rejects is passed on at once with a null result,
      // and nothing is unzipped.
      if (resultFile != null && isDownloadResult(coreInfo)) {
        String sdkCoreFilePath = resultFile.getAbsolutePath();
        Logger.info("RealSudGameCoreManager", "processor onDownloadSuccess:" + sdkCoreFilePath);
        // Unzipping and copying run on WorkerPool.executor, so this method returns before they
        // finish.
        WorkerPool.executor.execute(() -> unzipAndCopy(sdkCoreFilePath, resultFile, downloadId, coreInfo, processorCallback));
      } else {
        processorCallback.onProcessed(null);
      }
    }

    public final void unzipAndCopy(String sdkCoreFilePath, File resultFile, long downloadId, Object coreInfo, DownloadProcessor.Callback processorCallback) {
      Logger.info("RealSudGameCoreManager", "processor onDownloadSuccess beginUnzip file:");
      InstallResult installResult = new InstallResult();
      boolean unzipResult = AliPayRepo.unzip(sdkCoreFilePath, sudPathCache);
      installResult.unzipped = unzipResult;
      Logger.info("RealSudGameCoreManager", "processor onDownloadSuccess unzipResult:" + unzipResult
        + "  path:" + resultFile.getAbsolutePath() + "  _sudPathCache:" + sudPathCache);
      if (unzipResult) {
        boolean copyRuntimeResult = copyRuntime();
        Logger.info("RealSudGameCoreManager", "processor onDownloadSuccess copyRuntimeResult:" + copyRuntimeResult);
        installResult.runtimeCopied = copyRuntimeResult;
        if (copyRuntimeResult) {
          // afterUnzip runs only when both the unzip and the runtime copy succeeded, and before
          // the cache is deleted.
          afterUnzip(downloadId, coreInfo, installResult);
        }
      }
      // The scratch directory is deleted whatever the outcome, after copyRuntime and afterUnzip,
      // so they must be done with its files before returning.
      Storage.DensityUtil.deleteDir(sudPathCache);
      // Every processed file produces exactly one callback, carrying the result even when
      // unzipping failed.
      processorCallback.onProcessed(installResult);
    }
  };

}
