/*
 * One-shot commands the supply view model sends: toggle the sending spinner, report success and
 * navigate back, or report an error.
 */
package com.bravolin.abm_driver.presentation.driver.supply

import com.bravolin.abm_driver.platform.arq.ViewCommand

sealed class SupplyCommand: ViewCommand {
    object SuccessSupplyAndNavigateBack: SupplyCommand()
    object ErrorSupply: SupplyCommand()
    data class ShowSendingSupplyLoading(val show: Boolean): SupplyCommand()
}
