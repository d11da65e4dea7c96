/*
 * Describes one line with its initial and final points; only diasSemana is non-null, and copy()
 * shares that mutable list.
 */
package com.bravolin.abm_driver.domain.lines.entity

data class LineDTO (
    val id: Number?,
    val descricao: String?,
    val codigoLinha: Number?,
    val diasSemana: MutableList<Int>,
    val pontoInicial: InitialPointDTO?,
    val pontoFinal: FinalPointDTO?,
    val pontoDeParadaDTO: String?,
    val empresa: String?
)
