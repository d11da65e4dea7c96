/*
 * Describes one ordered point of a route drawing: address parts, a time, notes, coordinates and a
 * list of passenger strings.
 */
package com.bravolin.abm_driver.domain.lines.entity

/**
 * Coordinates are nullable Doubles, while id and ordem accept any Number subtype.
 */
data class RouteDesignDTO (
    val id: Number?,
    val ordem: Number?,
    val descricao: String?,
    val tipoPonto: String?,
    val rua: String?,
    val numero: String?,
    val complemento: String?,
    val bairro: String?,
    val cidade: String?,
    val estado: String?,
    val pais: String?,
    val horario: String?,
    val endereco: String?,
    val notas: String?,
    val latitude: Double?,
    val longitude: Double?,
    val outroDia: Boolean?,
    val passageiros: List<String>?
)
