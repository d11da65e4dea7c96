/*
 * Input for DoLoginUseCase.execute; fcmToken may be omitted and defaults to null.
 */
package com.bravolin.abm_driver.domain.login.entity

data class LoginRequestDTO(
    val email: String,
    val password: String,
    val fcmToken: String? = null,
)
