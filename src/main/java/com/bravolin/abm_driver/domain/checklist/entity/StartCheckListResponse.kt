/*
 * Carries an optional id and a non-null list of StartCheckListItem entries.
 */
package com.bravolin.abm_driver.domain.checklist.entity

data class StartCheckListResponse (
    val id: Int?,
    val respostaCheckListList: List<StartCheckListItem>
)
