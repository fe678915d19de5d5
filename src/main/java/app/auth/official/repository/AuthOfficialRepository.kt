/*
 * The official (third-party certified) authentication of a member: what the server knows for a
 * scene, and the result the certification page hands back.
 */
package app.auth.official.repository

import com.daltavia.feature.auth.official.bean.AuthOfficialData
import com.daltavia.feature.auth.official.bean.AuthOfficialReult

interface AuthOfficialRepository {
    suspend fun getAuthInfo(scene: String): AuthOfficialData

    suspend fun postAuthResult(data: AuthOfficialReult)
}
