/*
 * Fetches the notification list from DriverRepository and returns it as a Result, turning any
 * thrown Exception into Failure.
 */
package com.bravolin.abm_driver.domain.notification.interactions

import com.bravolin.abm_driver.data.DriverRepository
import com.bravolin.abm_driver.domain.notification.entity.NotificationDTO
import com.bravolin.abm_driver.platform.arq.Result
import com.bravolin.abm_driver.platform.arq.Result.Failure
import com.bravolin.abm_driver.platform.arq.Result.Success

class GetNotificationsUseCase(private val repository: DriverRepository) {

    suspend fun execute(): Result<List<NotificationDTO>> {
        val response = try {
            repository.getNotifications()
        } catch (e: Exception) {
            return Failure(e)
        }

        return Success(response)
    }
}
