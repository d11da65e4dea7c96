/*
 * Loads the vehicle list from the repository and wraps it in a Result.
 */
package com.bravolin.abm_driver.domain.checklist.interactions

import com.bravolin.abm_driver.data.DriverRepository
import com.bravolin.abm_driver.domain.checklist.entity.VehicleDTO
import com.bravolin.abm_driver.platform.arq.Result

class GetDriverVehiclesUseCase(
    private val repository: DriverRepository
) {
    suspend fun execute(): Result<List<VehicleDTO>> {
        return try {
            val vehicles = repository.getDriverVehicles()
            Result.Success(vehicles)
        } catch (e: Exception) {
            // Exceptions are caught here, so callers check for Failure instead of catching.
            Result.Failure(e)
        }
    }
}
