/*
 * Recommendation bean of the home screen; CityListBean is the answer of GET v3/member/city_info (getMemberCityInfo)
 * with the city and province lists the location filter shows. Mapped by the Gson converter.
 */
package com.daltavia.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class RecBean implements Serializable {
    public static class CityListBean implements Serializable {
        public List<String> city;
        public List<String> province;
    }
}
