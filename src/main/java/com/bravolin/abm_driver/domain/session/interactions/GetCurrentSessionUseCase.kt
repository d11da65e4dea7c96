/*
 * Reads the current session from the repository and wraps it in a Result, so callers branch on
 * Success or Failure.
 */
package com.bravolin.abm_driver.domain.session.interactions

import com.bravolin.abm_driver.data.DriverRepository
import com.bravolin.abm_driver.domain.session.entity.Session
import com.bravolin.abm_driver.platform.arq.Result

class GetCurrentSessionUseCase(
    private val repository: DriverRepository
) {
    /**
     * Exceptions come back as Failure, not
     * thrown.
     */
    suspend fun execute(): Result<Session> {
        return try {
            // Whatever getCurrentSession returns is wrapped as is; catching only Exception lets
            // Errors and other Throwables propagate.
            val session = repository.getCurrentSession()
            Result.Success(session)
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
