/*
 * An upload description as the IM server writes it (snake_case JSON), which
 * ImDatabaseManager.parseOssBean turns into an OssUploadBean.
 */
package com.obrovan.base.miim.im.bean.oss

class OssBean {
    var local_path: String? = null
    var remote_path: String? = null
    var file_name: String? = null
    var max_file_size: Long? = null
    var bucket: String? = null
    var endpoint: String? = null
    var access_token: String? = null
    var access_key_secret: String? = null
    var access_key_id: String? = null
    var expiration: String? = null
    var oss_callback_url: String? = null
    var oss_callback_var_client_id: String? = null
    var oss_callback_var_id: String? = null
}
