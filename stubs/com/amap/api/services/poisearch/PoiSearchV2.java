/* Stand-in for the AMap search SDK (served, but its searches are answered by AMap's servers, which need a key and cannot be reached here): a POI search fails with AMapException. */
package com.amap.api.services.poisearch;

import android.content.Context;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

public class PoiSearchV2 {
    private Query query;
    private SearchBound bound;

    public PoiSearchV2(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public Query getQuery() { return query; }
    public void setQuery(Query query) { this.query = query; }
    public SearchBound getBound() { return bound; }
    public void setBound(SearchBound bound) { this.bound = bound; }

    /** The POI search service is AMap's server, which is not reachable here. */
    public PoiResultV2 searchPOI() throws AMapException {
        throw new AMapException("POI search service unavailable");
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() { return query; }
        public String getCategory() { return category; }
        public String getCity() { return city; }
        public int getPageSize() { return pageSize; }
        public void setPageSize(int pageSize) { this.pageSize = pageSize; }
        public int getPageNum() { return pageNum; }
        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public LatLonPoint getCenter() { return center; }
        public int getRange() { return radiusInMeters; }
    }
}
