/*
 * Login record with all fields nullable; id is typed as Number?.
 */
package com.bravolin.abm_driver.domain.session.entity

data class Login(
    val id: Number?,
    val email: String?,
    val senha: String?,
)
