/*
 * Notification item from GetNotificationsUseCase; both fields are nullable and id is left untyped.
 */
package com.bravolin.abm_driver.domain.notification.entity

data class NotificationDTO(
    val id: Any?,
    val mensagem: String?,
)
