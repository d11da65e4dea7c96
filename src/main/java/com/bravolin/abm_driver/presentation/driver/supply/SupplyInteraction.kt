/*
 * Requests the supply view model dispatches on: load the driver's vehicles, load one vehicle's
 * odometer by id, or report a filled-in supply.
 */
package com.bravolin.abm_driver.presentation.driver.supply

import com.bravolin.abm_driver.domain.supply.entity.SupplyDTO
import com.bravolin.abm_driver.platform.arq.UserInteraction

sealed class SupplyInteraction: UserInteraction {
     object GetVehicles: SupplyInteraction()
     data class GetVehicleOdometro(val idVehicle: Number): SupplyInteraction()
     data class ReportSupply(val supplyDTO: SupplyDTO): SupplyInteraction()
}
