/*
 * Fetches the driver's lines from the repository and wraps the outcome in a Result, so callers get
 * a value instead of a thrown exception.
 */
package com.bravolin.abm_driver.domain.lines.interactions

import com.bravolin.abm_driver.data.DriverRepository
import com.bravolin.abm_driver.domain.lines.entity.LineDTO
import com.bravolin.abm_driver.platform.arq.Result

class GetDriverLinesUseCase(
    private val repository: DriverRepository
) {
    suspend fun execute(): Result<List<LineDTO>> {
        return try {
            Result.Success(repository.getDriverLines())
        } catch (e: Exception) {
            // Any Exception from the repository call becomes a Failure holding it; Throwables that
            // are not Exceptions, such as Errors, still propagate.
            Result.Failure(e)
        }
    }
}
