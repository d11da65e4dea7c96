/*
 * Stores a session through the repository and reports the outcome as a Result instead of throwing.
 */
package com.bravolin.abm_driver.domain.session.interactions

import com.bravolin.abm_driver.data.DriverRepository
import com.bravolin.abm_driver.domain.session.entity.Session
import com.bravolin.abm_driver.platform.arq.Result

class CreateSessionUseCase(
    private val repository: DriverRepository
) {
    /**
     * Success always carries true; any Exception from createSession becomes a Failure holding it,
     * so callers branch on the Result type, not the Boolean.
     */
    suspend fun execute(session: Session): Result<Boolean> {
        return try {
            repository.createSession(session)
            Result.Success(true)
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
