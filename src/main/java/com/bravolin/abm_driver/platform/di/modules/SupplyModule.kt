/*
 * Declares Koin bindings for the supply screen: one view model built from three injected
 * dependencies, plus two use cases.
 */
package com.bravolin.abm_driver.platform.di.modules

import com.bravolin.abm_driver.domain.checklist.interactions.GetDriverVehicleOdometroUseCase
import com.bravolin.abm_driver.domain.supply.interactions.ReportSupplyUseCase
import com.bravolin.abm_driver.presentation.driver.supply.SupplyViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

class SupplyModule {

    val module = module {
        viewModel { SupplyViewModel(get(), get(), get()) }

        // factory builds a new instance on every resolution, so use cases are never shared.
        factory { ReportSupplyUseCase(get()) }

        factory { GetDriverVehicleOdometroUseCase(get()) }
    }

}
