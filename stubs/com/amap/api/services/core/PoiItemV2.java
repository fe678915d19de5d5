/* Stand-in for the AMap search SDK (served, but its searches are answered by AMap's servers, which need a key and cannot be reached here): a POI search fails with AMapException. */
package com.amap.api.services.core;

public class PoiItemV2 {
    private final String poiId;
    private final String title;
    private final String snippet;

    public PoiItemV2(String poiId, String title, String snippet) {
        this.poiId = poiId;
        this.title = title;
        this.snippet = snippet;
    }

    public String getPoiId() { return poiId; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
}
