/*
 * Declares the crash-log upload call, which takes a member_id-tagged parameter and one
 * MultipartBody.Part body and returns sd_2<Void?>?.
 */
package com.daltavia.utils

import Za.sd_2
import okhttp3.MultipartBody
import uD.sk_2
import uD.sn_2
import uD.sp
import uD.ss_2

/**
 * API for uploading crash report logs.
 */
interface CrashReportApi {

    @sn_2("/v3/crash_reports/upload_log")
    @sk_2
    fun uploadCrashLog(
        @ss_2("member_id") memberId: String?,
        @sp body: MultipartBody.Part
    ): sd_2<Void?>?
}
