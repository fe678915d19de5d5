/*
 * The game SDK's handle for one download request; a cancelled request stops its download.
 */
package model;

public class DownloadRequest {
    public volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
