/*
 * These are the two argument-free requests the header sends to its view model: load the session
 * and load the notifications.
 */
package com.bravolin.abm_driver.platform.components.header

import com.bravolin.abm_driver.platform.arq.UserInteraction

sealed class MainHeaderInteraction : UserInteraction {
    object GetCurrentSession : MainHeaderInteraction()
    object GetUserNotifications : MainHeaderInteraction()
}
