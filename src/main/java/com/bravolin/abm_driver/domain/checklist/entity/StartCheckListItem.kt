/*
 * Links an optional id and answer string to a required ItemChecklistDTO.
 */
package com.bravolin.abm_driver.domain.checklist.entity

data class StartCheckListItem (
    val id: Int?,
    val resposta: String?,
    val itemCheckList: ItemChecklistDTO
)
