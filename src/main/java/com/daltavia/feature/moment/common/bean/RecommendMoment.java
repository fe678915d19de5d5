/*
 * Server answer of a page of moments: GET /v3/moments/guest_list (MomentGuestApi.getMomentList)
 * and the moment feeds of MomentApi, read from JSON by the Gson converter.
 */
package com.daltavia.feature.moment.common.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendMoment implements Serializable {
    public List<Moment> moment_list;
}
