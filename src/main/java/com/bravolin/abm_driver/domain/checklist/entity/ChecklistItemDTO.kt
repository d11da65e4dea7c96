/*
 * Pairs a required Int id and three Booleans with a nullable name and ItemChecklistDTO list.
 */
package com.bravolin.abm_driver.domain.checklist.entity

data class ChecklistItemDTO (
    val id: Int,
    val itemCheckListList: List<ItemChecklistDTO>?,
    val nomeCheckList: String?,
    val saidaRetorno: Boolean,
    val saida: Boolean,
    val retorno: Boolean
)
