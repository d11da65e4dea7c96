/*
 * Loads the detail of one line by its id through the repository and returns it wrapped as a
 * Success.
 */
package com.bravolin.abm_driver.domain.lines.interactions

import com.bravolin.abm_driver.data.DriverRepository
import com.bravolin.abm_driver.domain.lines.entity.LineDetailDTO
import com.bravolin.abm_driver.platform.arq.Result

class GetLineDetailUseCase(
    private val repository: DriverRepository
) {
    /**
     * Any thrown Exception comes back as
     * Failure.
     */
    suspend fun execute(lineId: Number): Result<LineDetailDTO> {
        // The id is passed on unchanged with no check here, so any validation of it rests with the
        // repository.
        return try {
            Result.Success(repository.getLineDetail(lineId))
        } catch (e: Exception) {
            // Throwables that are not Exceptions, such as Errors, are not caught and still reach
            // the caller.
            Result.Failure(e)
        }
    }
}
