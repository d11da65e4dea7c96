/*
 * Nullable vehicle record; only the odometer can change after construction.
 */
package com.bravolin.abm_driver.domain.checklist.entity

data class VehicleDTO(
    val idBaseCliente: Number?,
    val placa: String?,
    val veiculo: String?,
    var odometro: Number?
)
