/*
 * Holds one line's full detail record as plain nullable values, nesting its stop points as
 * StopPointDTO items and its route drawing as RouteDesignDTO items.
 */
package com.bravolin.abm_driver.domain.lines.entity

/**
 * Every property is nullable, including list elements in diasSemana and passageiros, so readers
 * must handle absent values themselves.
 */
data class LineDetailDTO (
    val id: Number?,
    val idPai: Number?,
    val descricao: String?,
    val cor: String?,
    val codigoLinha: Number?,
    val veiculoDesativado: String?,
    val resultDirections: String?,
    val sentidoIDA: Boolean?,
    val diasSemana: List<Int?>?,
    val automatico: String?,
    val nomeMotorista: String?,
    val ativa: Boolean?,
    val tipoRota: String?,
    val raio: String?,
    val horarioVeiculoLigado: String?,
    val deletada: Boolean?,
    val pontosDeParada: List<StopPointDTO>?,
    val passageiros: List<Any?>?,
    val desenhoRota: List<RouteDesignDTO>?
)
