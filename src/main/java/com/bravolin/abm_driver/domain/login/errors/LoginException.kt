/*
 * Sealed set of login failures, so a when over them can be exhaustive; UnauthorizedException is
 * one shared object.
 */
package com.bravolin.abm_driver.domain.login.errors

sealed class LoginException(reason: String): Exception(reason) {

    object UnauthorizedException : LoginException("E-mail ou senha incorretos.")
}
