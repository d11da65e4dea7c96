/*
 * Loads the current session and the user's notifications for the header and exposes each as an
 * observable ComponentState. Requests arrive through handleUserInteraction, which sends each of
 * the two header interactions to its use case. The use case's Result then becomes a Success or
 * Error in the matching LiveData. Both states start as Initializing until their first result
 * arrives.
 */
package com.bravolin.abm_driver.platform.components.header

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravolin.abm_driver.domain.notification.entity.NotificationDTO
import com.bravolin.abm_driver.domain.notification.interactions.GetNotificationsUseCase
import com.bravolin.abm_driver.domain.session.entity.Session
import com.bravolin.abm_driver.domain.session.interactions.GetCurrentSessionUseCase
import com.bravolin.abm_driver.platform.arq.BaseViewModel
import com.bravolin.abm_driver.platform.arq.ComponentState
import com.bravolin.abm_driver.platform.arq.Result
import com.bravolin.abm_driver.platform.arq.UserInteraction

class MainHeaderViewModel(
    private val getCurrentSessionUseCase: GetCurrentSessionUseCase,
    private val getNotificationsUseCase: GetNotificationsUseCase
) : BaseViewModel() {

    private val _currentSession = MutableLiveData<ComponentState<Session>>(ComponentState.Initializing)
    val currentSession: LiveData<ComponentState<Session>> = _currentSession

    private val _userNotifications = MutableLiveData<ComponentState<List<NotificationDTO>>>(
        ComponentState.Initializing)
    val userNotifications: LiveData<ComponentState<List<NotificationDTO>>> =
        _userNotifications

    /**
     * Any interaction other than these two matches no branch and is ignored.
     */
    override suspend fun handleUserInteraction(interaction: UserInteraction) {
        when (interaction) {
            is MainHeaderInteraction.GetCurrentSession -> handleGetCurrentSession()
            is MainHeaderInteraction.GetUserNotifications -> handleGetUserNotifications()
        }
    }

    private suspend fun handleGetUserNotifications() {
        // A Failure keeps its throwable in the Error state. Result kinds other than Success and
        // Failure leave the previous state in place.
        val result = getNotificationsUseCase.execute()
        when (result) {
            is Result.Success -> {
                this._userNotifications.value = ComponentState.Success(result.result )
            }
            is Result.Failure -> this._userNotifications.value = ComponentState.Error(result.throwable)
            else -> {}
        }
    }

    private suspend fun handleGetCurrentSession() {
        // This uses the same mapping as the notifications: Success carries the session, Failure
        // becomes Error, and any other result changes nothing.
        val result = getCurrentSessionUseCase.execute()
        when (result) {
            is Result.Success -> {
                this._currentSession.value = ComponentState.Success(result.result)
            }
            is Result.Failure -> this._currentSession.value = ComponentState.Error(result.throwable)
            else -> {}
        }
    }

}
