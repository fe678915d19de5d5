/*
 * Logging part of the request-signing config: the minimum version string from which logging is on.
 */
package com.daltavia.model.config

data class RequestSignLogConfig(
    var enable_min_version: String? = null,
)
