/*
 * User actions on the checklist screens: loading vehicles and checklists, starting a checklist for
 * a chosen vehicle, selecting an item, and submitting answers.
 */
package com.bravolin.abm_driver.presentation.driver.checklist

import com.bravolin.abm_driver.domain.checklist.entity.AnswerChecklistDTO
import com.bravolin.abm_driver.domain.checklist.entity.ChecklistItemDTO
import com.bravolin.abm_driver.domain.checklist.entity.VehicleDTO
import com.bravolin.abm_driver.platform.arq.UserInteraction
import okhttp3.MultipartBody

sealed class ChecklistInteraction : UserInteraction {
    object GetVehicles : ChecklistInteraction()
    object GetChecklistList : ChecklistInteraction()
    data class StartChecklist(val vehicle: VehicleDTO) : ChecklistInteraction()
    data class SetSelectedChecklistItem(val item: ChecklistItemDTO) : ChecklistInteraction()
    /**
     * Answers come with photos and a signature already built as multipart parts for an upload. The
     * signature is required, while photos may be an empty list.
     */
    data class AnswerChecklist(
        val answer: AnswerChecklistDTO,
        val photos: List<MultipartBody.Part>,
        val signature: MultipartBody.Part
    ) : ChecklistInteraction()
}
