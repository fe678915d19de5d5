/*
 * One file upload to object storage: the local file, where it goes (bucket, endpoint, remote path
 * and name), the size limit, the temporary credentials and the upload callback's address and
 * variables.
 */
package com.obrovan.base.ossupload.oss.bean

class OssUploadBean {
    var localPath: String? = null
    var remotePath: String? = null
    var remoteFileName: String? = null
    var maxFileSize: Long = 0
    var bucket: String? = null
    var endpoint: String? = null
    var accessToken: String? = null
    var accessKeySecret: String? = null
    var accessKeyId: String? = null
    var expiration: String? = null
    var ossCallbackUrl: String? = null
    var ossCallbackVarClientId: String? = null
    var ossCallbackVarId: String? = null
}
