/*
 * Holds a line's initial point with the same fields as FinalPointDTO; as separate types, neither
 * can stand in for the other.
 */
package com.bravolin.abm_driver.domain.lines.entity

data class InitialPointDTO (
    val latitude: Double?,
    val longitude: Double?,
    val endereco: String?,
    val horario: String?,
    val encontrou : String?,
    val nome: String?,
    val passageiro: String?,
    val posicao: String?,
    val estado: String?,
    val cidade: String?,
    val bairro: String?,
    val pontoDeParada: Boolean?
)
