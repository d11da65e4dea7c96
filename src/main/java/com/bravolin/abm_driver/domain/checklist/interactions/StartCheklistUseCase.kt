/*
 * Starts the checklist with the given id for a chosen vehicle through the repository and hands
 * back the start response as a Result.
 */
package com.bravolin.abm_driver.domain.checklist.interactions

import com.bravolin.abm_driver.data.DriverRepository
import com.bravolin.abm_driver.domain.checklist.entity.StartCheckListResponse
import com.bravolin.abm_driver.domain.checklist.entity.VehicleDTO
import com.bravolin.abm_driver.platform.arq.Result

class StartCheklistUseCase(
    private val repository: DriverRepository
) {
    /**
     * The response is wrapped as-is,
     * exceptions become Failure.
     */
    suspend fun execute(vehicle: VehicleDTO, checklistId: Int): Result<StartCheckListResponse> {
        return try {
            // The VehicleDTO object itself is passed, so the repository receives whatever odometro
            // value it holds when this call is made.
            val response = repository.startChecklist(vehicle, checklistId)
            Result.Success(response)
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
