/*
 * Combines a required IdDto in usuario with nullable veiculo, idVeiculo and placa.
 */
package com.bravolin.abm_driver.domain.checklist.entity

data class StartChecklistDTO (
    val usuario: IdDto,
    val veiculo: String?,
    val idVeiculo: Number?,
    val placa: String?
)
