/* Stand-in for the AMap search SDK (served, but its searches are answered by AMap's servers, which need a key and cannot be reached here): a POI search fails with AMapException. */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItemV2;
import java.util.ArrayList;

public class PoiResultV2 {
    private final ArrayList<PoiItemV2> pois;

    public PoiResultV2(ArrayList<PoiItemV2> pois) { this.pois = pois; }

    public ArrayList<PoiItemV2> getPois() { return pois; }
}
