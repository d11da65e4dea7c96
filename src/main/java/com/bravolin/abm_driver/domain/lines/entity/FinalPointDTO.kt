/*
 * Holds a line's final point: nullable latitude and longitude, nine nullable string fields and a
 * nullable pontoDeParada flag.
 */
package com.bravolin.abm_driver.domain.lines.entity

data class FinalPointDTO (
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
