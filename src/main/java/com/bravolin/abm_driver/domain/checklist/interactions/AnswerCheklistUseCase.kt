/*
 * Sends checklist answers, optional photo parts and a required signature part to the repository,
 * and reports the outcome as a Result.
 */
package com.bravolin.abm_driver.domain.checklist.interactions

import com.bravolin.abm_driver.data.DriverRepository
import com.bravolin.abm_driver.domain.checklist.entity.AnswerChecklistDTO
import com.bravolin.abm_driver.platform.arq.Result
import okhttp3.MultipartBody

class AnswerCheklistUseCase(
    private val repository: DriverRepository
) {
    suspend fun execute(
        checklistStartId: Int,
        answer: AnswerChecklistDTO,
        photos: List<MultipartBody.Part>?,
        signature: MultipartBody.Part
    ): Result<Boolean> {
        return try {
            repository.answerChecklist(checklistStartId, answer, photos, signature)
            // The value is fixed, so callers learn only that no exception was thrown.
            Result.Success(true)
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
