/*
 * Turns a login request into either a created session plus navigation, or an error dialog. The
 * request goes to the login use case. On success, the returned Session goes to the session use
 * case before the screen is told to navigate home.
 */
package com.bravolin.abm_driver.presentation.login

import com.bravolin.abm_driver.domain.login.entity.LoginRequestDTO
import com.bravolin.abm_driver.domain.login.interactions.DoLoginUseCase
import com.bravolin.abm_driver.domain.session.entity.Session
import com.bravolin.abm_driver.domain.session.interactions.CreateSessionUseCase
import com.bravolin.abm_driver.platform.arq.BaseViewModel
import com.bravolin.abm_driver.platform.arq.Result
import com.bravolin.abm_driver.platform.arq.UserInteraction

internal class LoginViewModel(
    private val doLoginUseCase: DoLoginUseCase,
    private val createSessionUseCase: CreateSessionUseCase
) : BaseViewModel() {

    override suspend fun handleUserInteraction(interaction: UserInteraction) {
        // Only RequestDoLogin has a branch, so any other interaction is silently ignored.
        when(interaction) {
            is LoginInteraction.RequestDoLogin -> requestDoLogin(interaction.loginRequestDTO)
        }
    }

    private suspend fun requestDoLogin(loginRequestDTO: LoginRequestDTO) {
        // On Failure no session is created, and the dialog gets the throwable's message, which may
        // be null.
        when (val result = doLoginUseCase.execute(loginRequestDTO)) {
            is Result.Success -> createUserSession(result.result)
            is Result.Failure -> sendCommand(LoginCommand.ShowLoginErrorDialog(result.throwable.message))
        }
    }

    private suspend fun createUserSession(session: Session) {
        // Navigation is sent only after this call returns, and any value it returns is not
        // checked.
        createSessionUseCase.execute(session)
        sendCommand(LoginCommand.NavigateToHomeAndFinish)
    }
}
