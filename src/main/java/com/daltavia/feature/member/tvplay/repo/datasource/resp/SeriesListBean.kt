/*
 * Server answer of v3/drama/series_list/new: a series (cover, name, episode counts) and its
 * episodes (number, text, id, name, price in roses, whether the free limit is reached).
 */
package com.daltavia.feature.member.tvplay.repo.datasource.resp

class SeriesListBean(
    val image_url: String? = null,
    val name: String? = null,
    val video_count: Int? = null,
    val updated_count: Int? = null,
    val list: List<Item>? = null,
) {
    class Item(
        val count: Int = 0,
        val desc: String? = null,
        val id: String? = null,
        val name: String? = null,
        val price: Int = 0,
        val reach_limit: Boolean = false,
    )
}
