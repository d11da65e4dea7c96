/*
 * Looks up one vehicle's record, including its odometer, by id through the repository and returns
 * it as a Result.
 */
package com.bravolin.abm_driver.domain.checklist.interactions

import com.bravolin.abm_driver.data.DriverRepository
import com.bravolin.abm_driver.domain.checklist.entity.VehicleDTO
import com.bravolin.abm_driver.platform.arq.Result

class GetDriverVehicleOdometroUseCase(
    private val repository: DriverRepository
) {
    /**
     * Any Exception from the repository lookup is
     * returned as Failure.
     */
    suspend fun execute(idVehicle: Number): Result<VehicleDTO> {
        return try {
            val vehicle = repository.getDriverVehicleOdometro(idVehicle)
            // The repository's VehicleDTO is passed through unchanged, so any of its fields may
            // still be null.
            Result.Success(vehicle)
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
