/* Stand-in for the AMap map SDK (not served by the registries reached here): only what the app's map fragment calls; no map engine runs. */
package com.amap.api.col.mapview;

public class RequestException extends Exception {
    public RequestException(String message, Throwable cause) { super(message, cause); }
}
