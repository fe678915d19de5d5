/*
 * Works on a downloaded file before the download reports success (a core is unzipped and
 * installed); the result it hands to the callback goes to the download's listener as the core info.
 */
package processor;

import java.io.File;

public interface DownloadProcessor {

    void onDownloadSuccess(File resultFile, long downloadId, Object coreInfo, Callback processorCallback);

    interface Callback {
        void onProcessed(Object result);
    }
}
