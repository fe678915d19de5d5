/*
 * Body of the key exchange POST {baseUrl}/api/v1/signature/key: who asks and its (encrypted)
 * public key.
 */
package com.obrovan.sign.internal.request

import com.google.gson.annotations.SerializedName

data class KeyUploadRequest(
    @SerializedName("app_name") val appName: String,
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("sdk_version") val sdkVersion: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("device_type") val deviceType: String,
    @SerializedName("sign_key") val signKey: String
)
