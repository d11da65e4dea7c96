/*
 * Holds the notifications list state for the screen. A GetUserNotifications interaction runs the
 * use case and publishes the outcome as a ComponentState through read-only LiveData. Observers
 * first see Initializing, then Success carrying the list or Error carrying the throwable.
 */
package com.bravolin.abm_driver.presentation.driver.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bravolin.abm_driver.domain.notification.entity.NotificationDTO
import com.bravolin.abm_driver.domain.notification.interactions.GetNotificationsUseCase
import com.bravolin.abm_driver.platform.arq.BaseViewModel
import com.bravolin.abm_driver.platform.arq.ComponentState
import com.bravolin.abm_driver.platform.arq.Result
import com.bravolin.abm_driver.platform.arq.UserInteraction

class NotificationsViewModel(
    private val getNotificationsUseCase: GetNotificationsUseCase
) : BaseViewModel() {

    /**
     * Starts as Initializing so observers receive a state before any load finishes.
     */
    private val _userNotifications: MutableLiveData<ComponentState<List<NotificationDTO>>> =
        MutableLiveData(ComponentState.Initializing)
    val userNotifications: LiveData<ComponentState<List<NotificationDTO>>> = _userNotifications

    /**
     * Every interaction this view model reacts to is routed here by type.
     */
    override suspend fun handleUserInteraction(interaction: UserInteraction) {
        when (interaction) {
            is NotificationsInteraction.GetUserNotifications -> handleGetUserNotifications()
        }
    }

    private suspend fun handleGetUserNotifications() {
        val userNotifications = getNotificationsUseCase.execute()
        // A Result that is neither Success nor Failure leaves the published state unchanged.
        if (userNotifications is Result.Success)
            _userNotifications.value = ComponentState.Success(userNotifications.result)
        else if (userNotifications is Result.Failure)
            _userNotifications.value = ComponentState.Error(userNotifications.throwable)
    }
}
