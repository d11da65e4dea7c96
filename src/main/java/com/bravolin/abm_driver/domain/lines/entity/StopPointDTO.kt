/*
 * Holds one stop point with its order, type, address parts, time, coordinates, notes and passenger
 * list; every one of the eighteen fields is nullable, so any may be absent.
 */
package com.bravolin.abm_driver.domain.lines.entity

data class StopPointDTO(
    val id: Number?,
    val ordem: Number?,
    val descricao: String?,
    val tipoPonto: PointType?,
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
    val passageiros: List<Any>?
)
