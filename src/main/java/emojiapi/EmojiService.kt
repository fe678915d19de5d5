/*
 * Downloads an emoji resource zip from its full url.
 */
package emojiapi

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface EmojiService {
    @Streaming
    @GET
    fun download(@Url url: String?): Call<ResponseBody>
}
