/*
 * Turns the repository's supply report call into a Result, so callers branch on Success or Failure
 * instead of catching exceptions.
 */
package com.bravolin.abm_driver.domain.supply.interactions

import com.bravolin.abm_driver.data.DriverRepository
import com.bravolin.abm_driver.domain.supply.entity.SupplyDTO
import com.bravolin.abm_driver.platform.arq.Result

class ReportSupplyUseCase(private val repository: DriverRepository) {
    suspend fun execute(supplyDTO: SupplyDTO): Result<Boolean> {
        return try {
            repository.reportSupply(supplyDTO)
            // True only means that reportSupply returned without throwing.
            Result.Success(true)
        } catch (ex: Exception) {
            Result.Failure(ex)
        }

    }
}
