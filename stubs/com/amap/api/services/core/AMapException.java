/* Stand-in for the AMap search SDK (served, but its searches are answered by AMap's servers, which need a key and cannot be reached here): a POI search fails with AMapException. */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) { super(message); }
}
