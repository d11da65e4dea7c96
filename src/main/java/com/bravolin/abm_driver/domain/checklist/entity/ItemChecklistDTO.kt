/*
 * Describes one item: nullable id (any Number), title, option strings, and two flags.
 */
package com.bravolin.abm_driver.domain.checklist.entity

data class ItemChecklistDTO (
    val id: Number?,
    val titulo: String?,
    val mutiplaEscolha: Boolean,
    val obrigatorio: Boolean,
    val itens: List<String>?,
    var respostaCheckList: ResponseChecklist?
)
