/*
 * Fetches the checklist list from the repository and wraps it in a Result.
 */
package com.bravolin.abm_driver.domain.checklist.interactions

import com.bravolin.abm_driver.data.DriverRepository
import com.bravolin.abm_driver.domain.checklist.entity.ChecklistItemDTO
import com.bravolin.abm_driver.platform.arq.Result

class GetChecklistListUseCase(
    private val repository: DriverRepository
) {
    suspend fun execute(): Result<List<ChecklistItemDTO>> {
        return try {
            val items = repository.getChecklistList()
            Result.Success(items)
        } catch (e: Exception) {
            // Any Exception thrown during the fetch is returned as Failure instead of reaching the
            // caller.
            Result.Failure(e)
        }
    }
}
