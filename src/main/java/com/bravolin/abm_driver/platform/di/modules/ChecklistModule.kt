/*
 * Declares the checklist bindings: one view model built from four use cases, each taking a
 * repository that is not bound in this module.
 */
package com.bravolin.abm_driver.platform.di.modules

import com.bravolin.abm_driver.domain.checklist.interactions.AnswerCheklistUseCase
import com.bravolin.abm_driver.domain.checklist.interactions.GetChecklistListUseCase
import com.bravolin.abm_driver.domain.checklist.interactions.GetDriverVehiclesUseCase
import com.bravolin.abm_driver.domain.checklist.interactions.StartCheklistUseCase
import com.bravolin.abm_driver.presentation.driver.checklist.ChecklistViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

class ChecklistModule {
    /**
     * Each get() resolves by the parameter's type, so a missing binding fails only when the view
     * model is first requested.
     */
    val module = module {
        viewModel {
            ChecklistViewModel(
                getChecklistListUseCase = get(),
                startCheklistUseCase = get(),
                getDriverVehiclesUseCase = get(),
                answerCheklistUseCase = get()
            )
        }

        // A factory creates a new instance on every lookup, so each ChecklistViewModel gets its
        // own use cases.
        factory {
            AnswerCheklistUseCase(repository = get())
        }

        factory {
            GetChecklistListUseCase(repository = get())
        }

        factory {
            StartCheklistUseCase(repository = get())
        }

        factory {
            GetDriverVehiclesUseCase(repository = get())
        }
    }
}
