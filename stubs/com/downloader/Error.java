/* Stand-in for PRDownloader (not served by any registry): downloads over HttpURLConnection on a worker thread; callbacks arrive on that thread. */
package com.downloader;

public class Error {
    private final Exception connectionException;

    public Error(Exception connectionException) { this.connectionException = connectionException; }
    public Exception getConnectionException() { return connectionException; }
}
