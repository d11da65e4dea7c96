/*
 * Declares the one interaction the notifications screen sends its view model.
 */
package com.bravolin.abm_driver.presentation.driver.notifications

import com.bravolin.abm_driver.platform.arq.UserInteraction

sealed class NotificationsInteraction : UserInteraction {
    object GetUserNotifications : NotificationsInteraction()
}
