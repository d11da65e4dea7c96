/*
 * Carries one supply report as plain nullable fields; ReportSupplyUseCase hands it whole to
 * DriverRepository.reportSupply.
 */
package com.bravolin.abm_driver.domain.supply.entity

data class SupplyDTO(
    val odometro: Number?,
    val idVeiculo: Number?,
    val veiculo: String?,
    val placa: String?,
    val capacidadeTanqueAntes: Number?,
    val capacidadeTanqueApos: Number?,
    val valorAbastecimento: Number?,
    val quantidadeLitros: Number?,
    val tipoCombustivel: String?,
    val pagamento: String?
)
