/*
 * Holds one nullable, reassignable resposta string, referenced by
 * ItemChecklistDTO.respostaCheckList.
 */
package com.bravolin.abm_driver.domain.checklist.entity

data class ResponseChecklist (
    var resposta: String?
)
