/*
 * Server answer of v3/drama/watch/new: one episode's cover frame, video url and rose price.
 */
package com.daltavia.feature.member.tvplay.repo.datasource.resp

class WatchBean(
    val video_frame: String? = null,
    val video_url: String? = null,
    val rose_count: Int? = null,
)
