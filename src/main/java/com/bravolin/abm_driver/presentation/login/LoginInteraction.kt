/*
 * Declares the only user interaction the login screen sends: a login request wrapping a
 * LoginRequestDTO.
 */
package com.bravolin.abm_driver.presentation.login

import com.bravolin.abm_driver.domain.login.entity.LoginRequestDTO
import com.bravolin.abm_driver.platform.arq.UserInteraction

sealed class LoginInteraction : UserInteraction {
    data class RequestDoLogin(val loginRequestDTO: LoginRequestDTO) : LoginInteraction()
}
