/*
 * Request-signing configuration: a minimum version string, a member-id whitelist and nested log
 * settings.
 */
package com.daltavia.model.config

import annotation.Inject

@Inject
data class RequestSignSdkConfig(
    var enable_min_version: String? = null,
    var white_list: List<Int>? = null,
    var log_config: RequestSignLogConfig? = null,
)
