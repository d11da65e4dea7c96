/*
 * Groups three nullable strings with a nullable list of ItemChecklistDTO entries.
 */
package com.bravolin.abm_driver.domain.checklist.entity

data class AnswerChecklistDTO (
    val comentario: String?,
    val manutencao: String?,
    val itemCheckLists: List<ItemChecklistDTO>?,
    val email: String?
)
