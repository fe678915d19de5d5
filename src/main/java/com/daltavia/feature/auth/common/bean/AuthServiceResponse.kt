/*
 * Answer of v3/rc/auths/real_name_auth_service: the service to use, if any.
 */
package com.daltavia.feature.auth.common.bean

import service.AuthService

data class AuthServiceResponse(val service: AuthService? = null)
