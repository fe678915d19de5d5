/*
 * Declares the crash-log upload call, which takes a member_id-tagged parameter and one
 * MultipartBody.Part body and returns EnvelopeCall<Void?>?.
 */
package com.daltavia.utils

import Za.EnvelopeCall
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * API for uploading crash report logs.
 */
interface CrashReportApi {

    @POST("/v3/crash_reports/upload_log")
    @Multipart
    fun uploadCrashLog(
        @Query("member_id") memberId: String?,
        @Part body: MultipartBody.Part
    ): EnvelopeCall<Void?>?
}
