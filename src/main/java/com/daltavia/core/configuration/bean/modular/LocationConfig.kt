/*
 * Location upload rules: whether an empty location is uploaded, and whether nothing is uploaded
 * without the location permission.
 */
package com.daltavia.core.configuration.bean.modular

class LocationConfig {
    var uploadWhenEmpty: Boolean = false
    var disableUploadWhenNoPermission: Boolean = false
}
