/*
 * Models a user record as a data class in which every field is nullable, so any value may be
 * absent; telefone, passageiro, empresa and linhasMotoristaT are typed Any? with no fixed shape.
 */
package com.bravolin.abm_driver.domain.session.entity

data class User(
    val id: Number?,
    val idAntigo: Number?,
    val idMotorista: String?,
    val nome: String?,
    val cpf: String?,
    val telefone: Any?,
    val bloqueado: String?,
    val apyKey: String?,
    val secretKey: String?,
    val roles: List<Roles>?,
    val login: Login?,
    val passageiro: Any?,
    val empresa: Any?,
    val refreshToken: String?,
    val codigoReset: String?,
    val fcmToken: String?,
    val minhasLinhas: List<String>?,
    val linhasMotoristaT: Any?
)
