/*
 * Defines the two one-shot commands the login view model sends to its screen.
 */
package com.bravolin.abm_driver.presentation.login

import com.bravolin.abm_driver.platform.arq.ViewCommand

sealed class LoginCommand : ViewCommand {
    object NavigateToHomeAndFinish : LoginCommand()
    data class ShowLoginErrorDialog(val error: String?) : LoginCommand()
}
