/*
 * A game core manager as the game SDK drives it: whether the core is installed, its download and
 * install, and the load report, each answering through the callbacks declared here.
 */
package manager;

import model.DownloadRequest;
import pkg.DownloadedPackage;

public interface AliPayRepository {

    void onCoreLoaded(int coreUpdateType, long loadTs);

    void onCoreInstalled(int coreUpdateType, String etCorePath, InstallCallback installProgressCallback);

    void isCoreInstalled(int coreUpdateType, CheckCallback callback);

    /** Starts the core download for the ABI; the download's id, or 0 when it did not start. */
    long downloadCore(int coreUpdateType, DownloadRequest request, String sdkCoreType, String buildVer, DownloadCallback callback);

    interface InstallCallback {
        void onProgress(float progress);

        void onSuccess(String corePath);
    }

    interface CheckCallback {
        void onResult(boolean installed, String storagePath, String corePath);

        void onError(Throwable error);
    }

    interface DownloadCallback {
        void onStart();

        void onProgress(long curr, long size);

        void onFailure(int code, String msg, DownloadedPackage pkg);

        void onSuccess(String corePath, DownloadedPackage pkg);
    }
}
