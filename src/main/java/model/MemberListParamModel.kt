/*
 * The query of one page of the home member list (GET v3/members/list): the page, the scene (home,
 * same_city, same_city_filter, friend_all, cp, reception, ...), whether the personal profile may
 * be used, and the same-city filter. toParams gives the query map; filter values that are not set
 * are left out.
 */
package model

class MemberListParamModel(val page: Int) {
    var scene: String = "home"
    var personalizeRecommend: Boolean = true
    val filter = Filter()

    class Filter {
        var locationId: String? = null
        var cityName: String? = null
        /** Lowest and highest age, both included. */
        var ageRange: Pair<Int, Int>? = null
    }

    fun toParams(): Map<String, Any> {
        val params = LinkedHashMap<String, Any>()
        params["page"] = page
        params["scene"] = scene
        params["personalize_recommend"] = if (personalizeRecommend) 1 else 0
        filter.locationId?.let { params["location_id"] = it }
        filter.cityName?.let { params["city_name"] = it }
        filter.ageRange?.let {
            params["age_start"] = it.first
            params["age_end"] = it.second
        }
        return params
    }
}
