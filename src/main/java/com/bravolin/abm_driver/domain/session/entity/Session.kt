/*
 * Session returned by DoLoginUseCase on success; user and both tokens are nullable.
 */
package com.bravolin.abm_driver.domain.session.entity

data class Session(
    val user: User?,
    val token: String?,
    val refreshToken: String?,
)
