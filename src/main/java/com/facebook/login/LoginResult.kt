package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * The result of a login attempt.
 *
 * @property accessToken The access token retrieved from a successful Facebook Login.
 * @property authenticationToken The authentication token, if any.
 * @property recentlyGrantedPermissions The permissions which were recently granted for this
 *   application.
 * @property recentlyDeniedPermissions The permissions which were recently denied for this
 *   application.
 */
data class LoginResult
@JvmOverloads
constructor(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken? = null,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
)
